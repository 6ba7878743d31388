/*
 * Turns measured transfers into a bandwidth estimate in kilobits per second, smooths it with a
 * shared EwmaEstimator and classifies it into a ConnectionQuality band. A change of band is not
 * applied at once. recordTransfer first marks a candidate band, then counts further samples in
 * stableCount. It commits the candidate and notifies listeners only once the count reaches
 * SWITCH_COUNT and the estimate has left the current band by the hysteresis margin. A single
 * instance is reached through getInstance.
 */
package app.network;

import connectionclass.ConnectionQuality;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class NetworkQualityMonitor {

    /**
     * Using SMOOTHING_FACTOR before its declaration is legal because it is a compile-time static
     * final constant.
     */
    public EwmaEstimator bandwidthEwma = new EwmaEstimator(SMOOTHING_FACTOR);


    public volatile boolean isSwitching = false;

    /**
     * Stays null until the first switch begins; a fresh reference is created each time a switch
     * starts.
     */
    public AtomicReference<ConnectionQuality> candidateQuality;

    public AtomicReference<ConnectionQuality> currentQuality = new AtomicReference<>(ConnectionQuality.UNKNOWN);

    public interface QualityListener {
        void onQualityChanged(ConnectionQuality quality);

    }

    // Configuration.
    public static final double SMOOTHING_FACTOR = 0.05; //滑动窗口为 20 个样本数

    public static final int POOR_MAX = 150;
    public static final int MODERATE_HIGH = 550;
    public static final int GOOD_MAX = 2000;

    /**
     * Band edges are widened before a change counts: MODERATE's 150–550 becomes 120–687.5.
     */
    public static final double HYSTERESIS_LOW = 0.8;
    public static final double HYSTERESIS_HIGH = 1.25;
    public static final double SWITCH_COUNT = 5;

    public static final long MIN_SAMPLE_INTERVAL = 20;

    /**
     * Samples below 10 kbit/s are dropped before reaching the estimator.
     */
    public static final long MIN_BANDWIDTH_SAMPLE = 10;

    public static final int BYTES_TO_BITS = 8;

    public ArrayList<QualityListener> listeners = new ArrayList<>();

    public int stableCount; // 在处于连接质量概率波动状态下，稳定在某连接质量下的次数

    /**
     * Reads currentQuality again for each listener; callers inside recordTransfer already hold the
     * monitor lock.
     */
    public final void notifyListeners() {
        for (int i = 0, size = listeners.size(); i < size; i++) {
            QualityListener listener = listeners.get(i);
            ConnectionQuality quality = currentQuality.get();
            listener.onQualityChanged(quality);
        }
    }


    /**
     * Bytes per millisecond times 8 gives kbit/s. For example, 5000 bytes in 100 ms gives 400,
     * which is MODERATE. A zero duration is skipped to avoid dividing by zero.
     */
    public synchronized void recordTransfer(long bytes, long durationMs) {
        if (durationMs == 0) {
            return;
        }
        double bandwidth = 1.0 * bytes / durationMs * BYTES_TO_BITS;

        if (bandwidth < MIN_BANDWIDTH_SAMPLE) {
            return;
        }

        bandwidthEwma.addSample(bandwidth);

        if (isSwitching) {
            stableCount++;

            // If the smoothed band drifts away from the candidate, the pending switch is
            // abandoned.
            if (getQuality() != candidateQuality.get()) {
                isSwitching = false;
                stableCount = 1;
            }

            // Even after enough samples, the switch is committed only when the estimate is outside
            // the hysteresis-widened current band.
            if (stableCount >= SWITCH_COUNT) {
                if (isBandwidthOutOfRange()) {
                    isSwitching = false;
                    stableCount = 1;
                    currentQuality.set(candidateQuality.get());
                    notifyListeners();
                }
            }
        } else if (currentQuality.get() != getQuality()) {
            isSwitching = true;
            candidateQuality = new AtomicReference<>(getQuality());
        }
    }


    /**
     * For GOOD (550–2000), an estimate of 2300 is above the band but under 2500, so it returns
     * false. An estimate of 2600 returns true. UNKNOWN always counts as out of range, so the first
     * classified band can be committed.
     */
    public final boolean isBandwidthOutOfRange() {
        if (bandwidthEwma == null) {
            return false;
        }
        ConnectionQuality quality = currentQuality.get();
        double lowBandwidth, highBandwidth;
        switch (quality) {
            case POOR:
                lowBandwidth = 0;
                highBandwidth = POOR_MAX;
                break;
            case MODERATE:
                lowBandwidth = POOR_MAX;
                highBandwidth = MODERATE_HIGH;
                break;
            case GOOD:
                lowBandwidth = MODERATE_HIGH;
                highBandwidth = GOOD_MAX;
                break;
            case EXCELLENT:
                lowBandwidth = GOOD_MAX;
                highBandwidth = Float.MAX_VALUE;
                break;
            default:
                // reach here only when quality == ConnectionQuality.UNKNOWN
                return true; // assume out of range, return
        }

        double lowThreshold = lowBandwidth * HYSTERESIS_LOW;
        double highThreshold = highBandwidth * HYSTERESIS_HIGH;

        double bandwidth = bandwidthEwma.getEstimate();
        if (bandwidth > highBandwidth) {
            if (bandwidth > highThreshold) {
                return true;
            }
        } else if (bandwidth < lowBandwidth) {
            if (bandwidth < lowThreshold) {
                return true;
            }
        }
        return false;
    }

    public synchronized double getBandwidthEstimate() {
        return bandwidthEwma == null ? -1.0 : bandwidthEwma.getEstimate();
    }

    /**
     * Lower bounds are inclusive, so 150 is MODERATE. The -1 of an empty estimator maps to
     * UNKNOWN.
     */
    public final ConnectionQuality classify(double bandwidth) {
        if (bandwidth < 0.0) {
            return ConnectionQuality.UNKNOWN;
        } else if (bandwidth < POOR_MAX) {
            return ConnectionQuality.POOR;
        } else if (bandwidth < MODERATE_HIGH) {
            return ConnectionQuality.MODERATE;
        } else if (bandwidth < GOOD_MAX) {
            return ConnectionQuality.GOOD;
        }
        return ConnectionQuality.EXCELLENT;
    }

    public synchronized void removeListener(QualityListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public synchronized ConnectionQuality getQuality() {
        if (bandwidthEwma == null) {
            return ConnectionQuality.UNKNOWN;
        }
        return classify(bandwidthEwma.getEstimate());

    }

    /**
     * Returns the current quality so a new listener has a starting value without waiting for a
     * change.
     */
    public synchronized ConnectionQuality addListener(QualityListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this.currentQuality.get();
    }

    public synchronized void reset() {
        if (bandwidthEwma != null) {
            bandwidthEwma.reset();
        }
        currentQuality.set(ConnectionQuality.UNKNOWN);
    }

    /**
     * The holder class is initialised, creating the instance, only on the first getInstance call.
     */
    public static class InstanceHolder {
        public static final NetworkQualityMonitor INSTANCE = new NetworkQualityMonitor();
    }

    private NetworkQualityMonitor() {
    }

    public static NetworkQualityMonitor getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
