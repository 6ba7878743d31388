/*
 * Keeps a small rolling buffer of GGA sentences and uses the newest one to look up the HDOP for a
 * fix given through setLastLocation. onNmeaSentence filters and stores sentences. getHdop parses
 * the newest one into signed degrees, passes them through GeoTransform and returns its HDOP only
 * when that point matches lastLocation within 0.000001 degrees, else -1. clear empties both the
 * buffer and lastLocation, so a fix must be set again before the next lookup.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import g1.GeoTransform;

public class NmeaParser {
    public Context context = null;
    public CopyOnWriteArrayList<NmeaMessage> messages = new CopyOnWriteArrayList<>();
    public Location lastLocation;
    public static final int MAX_MESSAGES = 5;

    public NmeaParser(Context context) {
        this.context = context;
    }

    public static class NmeaMessage {
        public long callbackTime;
        public long timestamp;
        public String message;

        public NmeaMessage(long callbackTime, long timestamp, String message) {
            this.callbackTime = callbackTime;
            this.timestamp = timestamp;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public String toString() {
            return "NmeaMessage{" +
                "callbackTime=" + callbackTime +
                ", timestamp=" + timestamp +
                ", message='" + message + '\'' +
                '}';
        }
    }

    public void onNmeaSentence(String nmea, long timestamp) {
        if (nmea == null) return;
        // Only sentences starting with "$G" are kept; characters 3 to 5 of the first field give
        // the type, e.g. "$GPGGA" gives "GGA". A first field too short for that throws, and the
        // exception is swallowed.
        if(!nmea.startsWith("$G")) return;

        try {
            String[] splits = nmea.split(",");
            String sentenceType = splits[0];
            sentenceType = sentenceType.substring(3, 6);
            switch (sentenceType) {
                case "GGA":
                    addMessage(messages, nmea, timestamp);
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns -1 when no sentence is buffered, no fix is set, a coordinate field is empty, the
     * position does not match, or any parse fails; every exception ends in -1.
     */
    public float getHdop() {
        Location location = lastLocation;
        NmeaMessage entry = getLatestMessage();
        if (entry == null) {
            return -1;
        }
        String nmea = entry.getMessage();

        if (location == null) {
            return -1;
        }
        try {
            String[] splits = nmea.split(",");

            String strLatitude = splits[2];
            String strLongitude = splits[4];
            if (TextUtils.isEmpty(strLatitude) || TextUtils.isEmpty(strLongitude)) {
                return -1;
            }
            double latitude = nmeaToDegrees(Double.parseDouble(strLatitude));
            double longitude = nmeaToDegrees(Double.parseDouble(strLongitude));

            char latHemisphere = splits[3].charAt(0); //代表南北半球，南半球’S’(South)，北半球’N’(North)
            latitude = 'S' == latHemisphere ? (-latitude) : latitude;
            char lonHemisphere = splits[5].charAt(0); //代表东西半球，西半球’W’，东半球’E’
            longitude = 'W' == lonHemisphere ? (-longitude) : longitude;

            // The NMEA point goes through GeoTransform before the comparison, so lastLocation must
            // be in the coordinate system that transform produces.
            double[] latLon = GeoTransform.transform(longitude, latitude);
            latitude = latLon[1];
            longitude = latLon[0];
            double diffLatitude = Math.abs(latitude - location.getLatitude());
            double diffLongitude = Math.abs(longitude - location.getLongitude());

            double latitudeDelta = 0.000001;
            double longitudeDelta = 0.000001;
            // A match needs both differences below 0.000001 degrees; otherwise the newest sentence
            // is treated as unrelated to the fix, and field 8, GGA's HDOP, is not read.
            if (diffLatitude < latitudeDelta && diffLongitude < longitudeDelta) {
                String hdopField = splits[8];
                if (!TextUtils.isEmpty(hdopField)) {
                    return Float.parseFloat(hdopField);
                }
            }

        } catch (Exception e) {
        }
        return -1;
    }

    public synchronized void clear() {
        messages.clear();
        lastLocation = null;
    }

    public NmeaMessage getLatestMessage() {
        // A snapshot is taken so the length check and the last-element read come from one copy,
        // even if another thread adds or removes entries.
        NmeaMessage[] snapshot = messages.toArray(new NmeaMessage[0]);
        if(snapshot.length > 0) {
            return snapshot[snapshot.length - 1];
        }
        return null;
    }

    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    /**
     * Converts NMEA ddmm.mmmm into decimal degrees: 3953.1234 gives intPart 39 and fractional
     * minutes 53.1234, so 39 + 53.1234 / 60 = 39.88539.
     */
    public final double nmeaToDegrees(double coordinate) {
        int intPart = (int) (coordinate / 100);
        double fractionalPart = coordinate - intPart * 100;

        return intPart + (fractionalPart / 60);

    }

    /**
     * The oldest entry is removed only while the list holds more than MAX_MESSAGES, so it levels
     * off at MAX_MESSAGES + 1 = 6 entries. Each entry records the wall-clock receive time next to
     * the sentence timestamp.
     */
    public final void addMessage(CopyOnWriteArrayList<NmeaMessage> messages, String message, long timestamp) {
        if(messages.size()> MAX_MESSAGES) {
            messages.remove(0);
        }
        NmeaMessage nmeaMessage = new NmeaMessage(System.currentTimeMillis(), timestamp, message);
        messages.add(nmeaMessage);
    }
}
