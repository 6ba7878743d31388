/*
 * Declares the callbacks a touch handler can receive, one method per recognised gesture, carrying
 * either touch coordinates, movement deltas, velocities, an angle, or a scale value. Every method
 * returns a boolean except onTouchEnd.
 */
package app.gesture;

import android.graphics.PointF;

public abstract interface GestureListener
{
  public abstract boolean onDown(float x, float y);

  public abstract boolean onLongPress(float x, float y);

  public abstract boolean onUp(float x, float y);

  public abstract boolean onSingleTap(float x, float y);

  public abstract boolean onDoubleTap(float x, float y);

  public abstract boolean onFling(float velocityX, float velocityY);

  public abstract boolean onScroll(float distanceX, float distanceY);

  public abstract boolean onMultiDrag(float dx, float dy);

  public abstract boolean onDoubleTouch(float x, float y);

  public abstract boolean onRotate(float angle);

  public abstract boolean onHoldMove(float x, float y);

  /**
   * The only callback with no return value and no arguments.
   */
  public abstract void onTouchEnd();

  public abstract boolean onDrag(float dx, float dy);

  public abstract boolean onRotateAndScale(PointF l1, PointF l2, double r, double a);

  public abstract boolean onScaleBegin();

  public abstract boolean onScale(float focusX, float focusY);

  public abstract boolean onScaleEnd();

  public abstract boolean onPinch(float scale);

  public abstract boolean onPinchDelta(PointF l1, PointF l2, float delta);
}
