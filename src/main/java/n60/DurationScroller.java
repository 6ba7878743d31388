/*
 * Scroller whose scrolls always last the configured duration, 300 ms by default, with a linear
 * interpolator unless another is given.
 */
package n60;

import android.content.Context;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    public int duration = 300;

    public DurationScroller(Context context) {
        this(context, new LinearInterpolator());
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Ignores the caller's duration argument and uses the field instead, so setDuration is the
     * only way to change timing.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        startScroll(startX, startY, dx, dy, this.duration);
    }
}
