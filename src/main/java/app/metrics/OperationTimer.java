/*
 * Measures repeated operations: each start/stop pair adds the elapsed wall-clock milliseconds to a
 * running total and logs the count, the last cost and the average under the tag.
 */
package app.metrics;

import com.didi.sdk.logging.LoggerFactory;

import xq.LogWriter;

public final class OperationTimer {
    public final boolean enabled;
    public long operationCount;
    public long averageTime;
    public long startTime;
    public long totalTime;
    public final LogWriter logger;
    public String tag;

    public OperationTimer(String tag) {
        this.logger = LoggerFactory.getLogger("TimeStat");
        this.enabled = true;

        this.tag=tag;

    }

    public long getAverageTime() {
        return this.averageTime;
    }

    public void start() {
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Meant to follow start; without one, startTime is 0 and the cost is the whole epoch time. The
     * average uses integer division, so costs of 10 and 15 ms give 25 / 2 = 12.
     */
    public long stop() {
        long now = System.currentTimeMillis();
        long cost = now - this.startTime;
        totalTime+=cost;
        ++operationCount;
        averageTime=totalTime/operationCount;
        logger.log(tag+": total operation: "+operationCount+", process time: "+cost+"ms, avg time: "+averageTime+"ms");
        return cost;

    }
}
