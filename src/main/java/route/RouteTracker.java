/*
 * Tracks per-step spans, each pairing a start and an end value, plus a default span keyed -1 whose
 * range comes from RouteConfig. Callers update a step's span with updateSpan; updateCurrentStep
 * invalidates every span at or before the new step and restores later spans to the configured
 * default range. INVALID_VALUE in either field marks a span as used up: updates to it are refused
 * and its getters read 0. Each successful update calls touch, which sets touched and stamps
 * lastUpdateTime, while updateCurrentStep clears touched again.
 */
package route;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Map;

public final class RouteTracker {
    public static final int INVALID_VALUE = Integer.MIN_VALUE;
    public final RouteConfig config;
    @NonNull
    public final Span defaultSpan;
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, Span> spans = new HashMap<>();
    public volatile int currentStep = -1;
    public long lastUpdateTime;
    public boolean touched;

    public RouteTracker(RouteConfig config) {
        this.config = config;
        // 优先使用秒数配置，否则按分钟换算成秒
        int duration = config.defaultSeconds;
        // For example defaultSeconds 0 with defaultMinutes 5 gives a start of 300, while
        // defaultSeconds 90 gives 90 whatever the minutes.
        if (duration > 0) {
            defaultSpan = new Span(-1, duration, config.defaultDistance);
        } else {
            defaultSpan = new Span(-1, config.defaultMinutes * 60,
                    config.defaultDistance);
        }
    }

    /**
     * Returns false without touching when no span exists for key or it is invalid; otherwise
     * distance goes to end and duration to start.
     */
    public boolean updateSpan(int key, int duration, int distance) {
        Span span = spans.get(key);
        if (span == null || span.isInvalid()) {
            return false;
        }
        touch();
        Span.setEnd(span, distance);
        Span.setStart(span, duration);
        return true;
    }

    public void updateCurrentStep(int step) {
        // touched is cleared first so isTouched reports only updates made after this step change.
        touched = false;
        currentStep = step;
        // Example with step 3 and spans keyed 2, 3 and 5: spans 2 and 3 become invalid and span 5
        // gets the default range; a later call with a smaller step revives invalidated spans,
        // since setRange overwrites both fields.
        for (Map.Entry<Integer, Span> entry : spans.entrySet()) {
            Span span = entry.getValue();
            if (span == null) {
                continue;
            }
            // 当前及之前的step，起止值都设为INVALID_VALUE
            if (entry.getKey() <= currentStep) {
                Span.setStart(span, INVALID_VALUE);
                Span.setEnd(span, INVALID_VALUE);
            } else {
                // Seconds if configured, otherwise minutes times 60, as in the constructor.
                span.setRange(config.defaultSeconds > 0 ? config.defaultSeconds : config.defaultMinutes * 60,
                        config.defaultDistance);
            }
        }
    }

    public Span getSpanAt(int step) {
        return spans.get(step);
    }

    public void clear() {
        spans.clear();
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public boolean isTouched() {
        return touched;
    }

    /**
     * Same refusal rule as updateSpan, applied to the default span: delta goes to start and lefts
     * to end.
     */
    public boolean updateDefaultSpan(int delta, int lefts) {
        if (defaultSpan.isInvalid()) {
            return false;
        }

        touch();
        Span.setStart(defaultSpan, delta);
        Span.setEnd(defaultSpan, lefts);
        return true;
    }

    public Span getDefaultSpan() {
        return defaultSpan;
    }

    public void resetDefaultSpan() {
        // Seconds if configured, otherwise minutes times 60, as in the constructor.
        int duration = config.defaultSeconds;
        defaultSpan.setRange(duration > 0 ? duration : config.defaultMinutes * 60,
                config.defaultDistance);

    }

    /**
     * lastUpdateTime is stamped on every call, even when touched was already set.
     */
    public final void touch() {
        if (!touched) {
            touched = true;
        }
        lastUpdateTime = HWSystem.currentTime();
    }

    public static class Span {
        public final int key;
        public int start;
        public int end;

        public Span(int key, int start, int end) {
            this.key = key;
            this.start = start;
            this.end = end;
        }

        public static int setEnd(Span span, int end) {
            span.end = end;
            return end;
        }

        public static int setStart(Span span, int start) {
            span.start = start;
            return start;
        }

        public void setRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        /**
         * Either field alone at INVALID_VALUE is enough to make the span invalid.
         */
        public boolean isInvalid() {
            return start == INVALID_VALUE || end == INVALID_VALUE;
        }

        public int getIndex() {
            return key;
        }

        /**
         * Invalid spans read as 0 from both getters, so only isInvalid tells them apart from spans
         * holding zeros.
         */
        public int getStart() {
            return isInvalid() ? 0 : start;
        }

        public int getEnd() {
            return isInvalid() ? 0 : end;
        }
    }
}
