// Stand-in for the maker's location SDK business helper: the last fix the location manager handed out.
package com.didichuxing.bigdata.dp.locsdk;

public class DIDILocBusinessHelper {

    private static final DIDILocBusinessHelper INSTANCE = new DIDILocBusinessHelper();

    public static DIDILocBusinessHelper fiftyfivevyqqghx() {
        return INSTANCE;
    }

    /** The last fix, or null before any; the stand-in keeps one coordinate system, so the argument is not read. */
    public DIDILocation fiftyfivestdjkxznq(int coordinateType) {
        return DIDILocationManager.lastLocation;
    }
}
