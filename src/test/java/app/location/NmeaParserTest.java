/*
 * Checks NmeaParser. getHdop gives the HDOP of the newest stored GGA sentence only while the last
 * location equals that sentence's position converted from WGS-84 to GCJ-02, and −1 otherwise. Only
 * the six newest sentences are kept, and the converter shifts points inside China only.
 */
package app.location;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import g1.GeoTransform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HDOP of the newest GGA sentence, only when its (WGS-84 to GCJ-02) position is the last location. */
@RunWith(RobolectricTestRunner.class)
public class NmeaParserTest {

    /**
     * 3954.0000 N is 39° 54′, or 39.9, and 11624.0000 E is 116° 24′, or 116.4. The HDOP field is
     * 0.9.
     */
    private static final String GGA = "$GPGGA,080000.00,3954.0000,N,11624.0000,E,1,08,0.9,50.0,M,,M,,*47";

    /**
     * Converts the same way the parser does, so a location built here matches a GGA position
     * exactly.
     */
    private static Location at(double lng, double lat) {
        double[] gcj = GeoTransform.transform(lng, lat);
        Location location = new Location("gps");
        location.setLongitude(gcj[0]);
        location.setLatitude(gcj[1]);
        return location;
    }

    @Test
    public void hdopOfMatchingFix() {
        NmeaParser parser = new NmeaParser(RuntimeEnvironment.getApplication());
        parser.onNmeaSentence(GGA, 1L);
        parser.onNmeaSentence("$GPRMC,080000.00,A,3954.0000,N,11624.0000,E,0.0,0.0,010120,,,A*00", 2L);
        parser.setLastLocation(at(116.4, 39.9));
        assertEquals(0.9f, parser.getHdop(), 0f);
        // Only the GGA sentence is stored; the RMC sentence is not added.
        assertEquals(1, parser.messages.size());

        // A location 0.01° of longitude away no longer matches the stored fix, so HDOP falls back
        // to −1.
        parser.setLastLocation(at(116.41, 39.9));
        assertEquals(-1f, parser.getHdop(), 0f);

        parser.clear();
        assertEquals(-1f, parser.getHdop(), 0f);
    }

    @Test
    public void convertsInsideChinaOnly() {
        double[] beijing = GeoTransform.transform(116.4, 39.9);
        // Inside China, Beijing moves by about +0.0062° in longitude and +0.0014° in latitude.
        assertEquals(116.4062, beijing[0], 1e-3);
        assertEquals(39.9014, beijing[1], 1e-3);
        double[] paris = GeoTransform.transform(2.35, 48.85);
        // Paris lies outside China, so both coordinates come back unchanged.
        assertEquals(2.35, paris[0], 0);
        assertEquals(48.85, paris[1], 0);
    }

    @Test
    public void keepsSixNewestSentences() {
        NmeaParser parser = new NmeaParser(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 8; i++) {
            // Eight sentences with timestamps 0 to 7 leave the six newest, 2 to 7.
            parser.onNmeaSentence(GGA, i);
        }
        // The cut-off "$GP" sentence is not stored, so the newest entry stays at timestamp 7.
        parser.onNmeaSentence("$GP", 9L);
        assertEquals(6, parser.messages.size());
        assertEquals(7L, parser.getLatestMessage().getTimestamp());
    }
}
