/*
 * Turns one GNSS measurements event into a single text record. The record starts with the current
 * wall-clock time and nine clock fields, separated by commas. A "|" follows, then one group of
 * fifteen comma-separated fields for each measurement, each group ended by ";". Optional fields
 * that the event reports as absent are written as 9999, so every record keeps the same column
 * positions. Any exception is passed to the shared VdrLogger, and the text built up to that point
 * is still returned.
 */
package vdr.locsdk;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.util.Collection;

public class GnssEventFormatter {

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String format(GnssMeasurementsEvent gnssMeasurementsEvent) {
        StringBuilder builder = new StringBuilder();
        try {
            // The timestamp is taken when this method runs, not from the event's clock.
            builder.append(System.currentTimeMillis()).append(",");
            GnssClock gnssClock = gnssMeasurementsEvent.getClock();
            // Each optional clock field follows the same pattern: the value if its has-check
            // passes, otherwise 9999, then a comma.
            if (gnssClock.hasBiasNanos()) {
                builder.append(gnssClock.getBiasNanos());
            } else {
                builder.append("9999");
            }
            builder.append(",");
            if (gnssClock.hasBiasUncertaintyNanos()) {
                builder.append(gnssClock.getBiasUncertaintyNanos());
            } else {
                builder.append("9999");
            }
            builder.append(",");
            if (gnssClock.hasDriftNanosPerSecond()) {
                builder.append(gnssClock.getDriftNanosPerSecond());
            } else {
                builder.append("9999");
            }
            builder.append(",");
            if (gnssClock.hasDriftUncertaintyNanosPerSecond()) {
                builder.append(gnssClock.getDriftUncertaintyNanosPerSecond());
            } else {
                builder.append("9999");
            }
            builder.append(",");
            if (gnssClock.hasFullBiasNanos()) {
                builder.append(gnssClock.getFullBiasNanos());
            } else {
                builder.append("9999");
            }
            builder.append(",");
            // The discontinuity count and, further on, the time in nanoseconds have no has-check,
            // so they are always written as reported.
            builder.append(gnssClock.getHardwareClockDiscontinuityCount());
            builder.append(",");
            if (gnssClock.hasLeapSecond()) {
                builder.append(gnssClock.getLeapSecond());
            } else {
                builder.append("9999");
            }
            builder.append(",");
            builder.append(gnssClock.getTimeNanos());
            builder.append(",");
            if (gnssClock.hasTimeUncertaintyNanos()) {
                builder.append(gnssClock.getTimeUncertaintyNanos());
            } else {
                builder.append("9999");
            }
            // The "|" separates the clock section from the measurements. An event with no
            // measurements ends right after it.
            builder.append("|");
            Collection<GnssMeasurement> measurements = gnssMeasurementsEvent.getMeasurements();
            // Every measurement adds its own ";"-terminated group, so two satellites give two
            // groups after "|", and the record ends with ";".
            for (GnssMeasurement measurement : measurements) {
                builder.append(measurement.getAccumulatedDeltaRangeMeters()).append(",");
                builder.append(measurement.getAccumulatedDeltaRangeState()).append(",");
                if (measurement.hasCarrierFrequencyHz()) {
                    builder.append(measurement.getCarrierFrequencyHz());
                } else {
                    builder.append("9999");
                }
                builder.append(",");
                if (measurement.hasSnrInDb()) {
                    builder.append(measurement.getSnrInDb());
                } else {
                    builder.append("9999");
                }
                builder.append(",");
                // From here to the end of the group, fields are appended with no presence check.
                builder.append(measurement.getAccumulatedDeltaRangeUncertaintyMeters());
                builder.append(",");
                builder.append(measurement.getCn0DbHz());
                builder.append(",");
                builder.append(measurement.getConstellationType());
                builder.append(",");
                builder.append(measurement.getMultipathIndicator());
                builder.append(",");
                builder.append(measurement.getPseudorangeRateMetersPerSecond());
                builder.append(",");
                builder.append(measurement.getPseudorangeRateUncertaintyMetersPerSecond());
                builder.append(",");
                builder.append(measurement.getReceivedSvTimeNanos());
                builder.append(",");
                builder.append(measurement.getReceivedSvTimeUncertaintyNanos());
                builder.append(",");
                builder.append(measurement.getState());
                builder.append(",");
                builder.append(measurement.getSvid());
                builder.append(",");
                builder.append(measurement.getTimeOffsetNanos());
                builder.append(";");
            }
        } catch (Exception e) {
            // The exception is wrapped in a new Throwable to get its stack trace as text. The
            // message reaches a listener only if one has been set on VdrLogger, and the returned
            // text stops at the field that failed.
            VdrLogger.getInstance().error("GNSSParser fail:" + Log.getStackTraceString(new Throwable(e)));
        }
        return builder.toString();
    }
}
