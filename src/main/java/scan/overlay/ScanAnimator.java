/*
 * Holds animation state and a round-capped, anti-aliased paint for a scan overlay tied to the
 * capture activity. setActive sets the active flag only when the scan controller is not paused.
 * startAnimation and stopAnimation toggle animating and record or clear the start time.
 */
package scan.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

public class ScanAnimator {

    public static final float HALF = 0.5f;

    public final CaptureExtendActivity activity;
    public final Paint paint = new Paint();

    public final float density;
    public final float strokeWidth;

    public boolean active;
    public boolean finished;
    public boolean animating;
    public long startTime;

    public ScanAnimator(CaptureExtendActivity activity) {
        super();
        this.activity = activity;
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        density = getContext().getResources().getDisplayMetrics().density;
        // The stroke width is density plus half a pixel (density 2.0 gives 2.5 px) and is fixed at
        // construction.
        strokeWidth = density + HALF;
        paint.setStrokeWidth(strokeWidth);
    }

    public void onStop() {
    }

    public final Context getContext() {
        return activity;
    }

    public void setActive(boolean active) {
        // Turning off, or asking to turn on while paused, also clears finished.
        if (active && !activity.getScanController().isPaused()) {
            this.active = true;
        } else {
            this.active = false;
            finished = false;
        }
    }

    public void draw(Canvas canvas) {

    }

    public final void drawFrame(Canvas canvas, long startTime) {

    }

    public void startAnimation(boolean showPciture) {
        // Repeat calls while already animating keep the first start time.
        if (showPciture && !this.animating) {
            animating = true;
            startTime = System.currentTimeMillis();
        }
    }

    public void stopAnimation() {
        if (animating) {
            this.animating = false;
            this.startTime = 0;
        }
    }

}
