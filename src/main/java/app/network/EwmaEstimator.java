/*
 * Keeps a running smoothed value as an exponentially weighted mean taken in log space, so it
 * behaves as a weighted geometric mean. An estimate of -1 means no sample has arrived yet.
 */
package app.network;

public class EwmaEstimator {
    public final double alpha;

    public final int windowSize;

    public double estimate = -1.0;

    public int sampleCount;

    public EwmaEstimator(double alpha) {
        this.alpha = alpha;
        this.windowSize = alpha == 0.0 ? Integer.MAX_VALUE
                : (int) Math.ceil(1.0 / alpha);
    }

    public void addSample(double value) {
        double beta = 1.0 - alpha;
        if (sampleCount > windowSize) {
            estimate = Math.exp(beta * Math.log(estimate) + alpha
                    * Math.log(value));
        } else if (sampleCount > 0) {
            // While warming up, older samples get less weight; with alpha 0.05 and one earlier
            // sample, factor is 0.95*1/2 = 0.475, so the new value gets weight 0.525.
            double factor = beta * sampleCount / (sampleCount + 1.0);
            estimate = Math.exp(factor * Math.log(estimate) + (1.0 - factor)
                    * Math.log(value));
        } else {
            estimate = value;
        }
        sampleCount++;
    }

    public void reset() {
        estimate = -1.0;
        sampleCount = 0;
    }

    public double getEstimate() {
        return estimate;
    }
}
