/*
 * Turns touch events on a zoomable image view into drags and flings. onTouchEvent follows one
 * active pointer and translates the attacher's matrix once movement passes the touch slop. It also
 * decides whether the parent view may intercept the touch. On release it measures velocity and,
 * when fast enough, sets up and posts a fling runnable. Drags are skipped while the attacher's
 * scale detector reports a gesture in progress.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

public final class PhotoViewTouchHandler {
  public int activePointerId = MotionEvent.INVALID_POINTER_ID;
  /**
   * Recomputed at the end of every event and can be -1 when the pointer is not found; this is why
   * each coordinate read falls back to the primary pointer.
   */
  public int activePointerIndex = 0;
  public boolean isDragging;

  public float lastX;
  public float lastY;

  public final float touchSlop;
  public final float minFlingVelocity;

  /**
   * Obtained on each down and recycled on up or cancel, so it is null between gestures.
   */
  public VelocityTracker velocityTracker;

  public final ScaleGestureDetector scaleDetector;
  public final AttacherHolder attacherHolder;

  public PhotoViewTouchHandler(Context context, final AttacherHolder attacherHolder) {
    final ViewConfiguration configuration = ViewConfiguration.get(context);
    minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    touchSlop = configuration.getScaledTouchSlop();

    this.attacherHolder = attacherHolder;
    TouchScaleListener scaleListener = new TouchScaleListener(this);

    scaleDetector = new ScaleGestureDetector(context, scaleListener);
  }

  public final void onTouchEvent(MotionEvent event) {
    int action = event.getAction();
    // Masking strips the pointer index bits, so actions from secondary pointers match the plain
    // constants.
    switch (action & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        activePointerId = event.getPointerId(0);
        velocityTracker = VelocityTracker.obtain();
        if (null != velocityTracker) {
          velocityTracker.addMovement(event);
        }
        float x;
        try {
          x = event.getX(activePointerIndex);
        } catch (Exception e) {
          x = event.getX();
        }
        lastX = x;

        float y;
        try {
          y = event.getY(activePointerIndex);
        } catch (Exception e) {
          y = event.getY();
        }
        lastY = y;
        isDragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float x2;
        try {
          x2 = event.getX(activePointerIndex);
        } catch (Exception e) {
          x2 = event.getX();
        }

        float y2;
        try {
          y2 = event.getY(activePointerIndex);
        } catch (Exception e) {
          y2 = event.getY();
        }

        float dx = x2 - lastX, dy = y2 - lastY;

        // Once set, dragging stays on for the rest of the gesture. Example: dx 3 and dy 4 give a
        // distance of 5, which starts a drag when the slop is 5 or less.
        if (!isDragging) {
          // Use Pythagoras to see if drag length is larger than
          // touch slop
          isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
        }

        // lastX and lastY advance only while dragging, so before the slop is passed dx and dy stay
        // measured from the down position.
        if (isDragging) {
          PhotoViewAttacher attacher = attacherHolder.attacher;
          if (attacher.j.scaleDetector.isInProgress()) {
            // Skip any updates: Has a ScaleGestureDetector not
            // recognized the end of a scale yet?
          } else {
            // Translate an amount equal to the change in x and y
            // respectively
            if (attacher.x != null) {
              attacher.x.onDrag(dx, dy);
            }
            attacher.m.postTranslate(dx, dy);
            attacher.a();

            // Let the parent intercept the touch when the drag runs against an allowed edge
            ViewParent parent = attacher.h.getParent();
            // The parent may intercept only when f is set, no scale is running and g is clear.
            // Even then it needs z equal to 2, or z 0 with a move of at least one pixel to the
            // right, or z 1 with a move of at least one pixel to the left. In every other case the
            // parent is told not to intercept.
            if (attacher.f && !attacher.j.scaleDetector.isInProgress() && !attacher.g) {
              if ((attacher.z == 2
                      || (attacher.z == 0 && dx >= 1)
                      || (attacher.z == 1 && dx <= -1))
                  && parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
              }
            } else {
              if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
              }
            }
          }
          // Track the lastX and lastY
          lastX = x2;
          lastY = y2;
          // Feed the velocity tracker
          if (null != velocityTracker) velocityTracker.addMovement(event);
        }
        break;
      case MotionEvent.ACTION_UP:
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (isDragging) {
          if (null != velocityTracker) {
            // Track the lastX and lastY
            try {
              lastX = event.getX(activePointerIndex);
            } catch (Exception e) {
              lastX = event.getX();
            }
            try {
              lastY = event.getY(activePointerIndex);
            } catch (Exception e) {
              lastY = event.getY();
            }

            // Compute velocity in pixels per second
            velocityTracker.addMovement(event);
            velocityTracker.computeCurrentVelocity(1000);

            final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

            // If the velocity is at least minVelocity, perform a fling
            if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity)) {
              PhotoViewAttacher attacher = attacherHolder.attacher;
              MultiTaskRunnable flingRunnable =
                  new MultiTaskRunnable(attacher, attacher.h.getContext());
              attacher.y = flingRunnable;

              View imageView = attacher.h;
              int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
              int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
              // Negated because the scroll offset, taken as minus the rect's left and top, moves
              // opposite to the finger.
              int velocityX = (int) -vX;
              int velocityY = (int) -vY;
              RectF rect = attacher.getDisplayRect();
              if (rect != null) {
                // Scroll range: the overflow when the content is larger than the view, else pinned at the start
                int startX = Math.round(-rect.left);
                int minX;
                int maxX;
                // Example: content 1500 wide in a 1000-wide view with rect.left at -200 gives
                // startX 200, minX 0 and maxX 500. Content that fits pins both bounds to startX.
                if (viewWidth < rect.width()) {
                  minX = 0;
                  maxX = Math.round(rect.width() - viewWidth);
                } else {
                  minX = maxX = startX;
                }

                int startY = Math.round(-rect.top);
                int minY;
                int maxY;
                if (viewHeight < rect.height()) {
                  minY = 0;
                  maxY = Math.round(rect.height() - viewHeight);
                } else {
                  minY = maxY = startY;
                }

                flingRunnable.currentX = startX;
                flingRunnable.currentY = startY;
                // The fling is skipped only when both start positions already equal their
                // maximums; the runnable is still posted below either way.
                if (startX != maxX || startY != maxY) {
                  ((OverScroller) flingRunnable.scroller).fling(
                      startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                }
              }
              imageView.post(attacher.y);
            }
          }
        }

        // Recycle Velocity Tracker
        if (null != velocityTracker) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        // Recycle Velocity Tracker
        if (null != velocityTracker) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
        // Extracts the index of the pointer that lifted; for example, action 0x106 gives index 1.
        int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
          // This was our active pointer going up. Choose a new
          // active pointer and adjust accordingly.
          final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
          // Only indexes 0 and 1 are considered, so the replacement is whichever of those two did
          // not lift.
          activePointerId = event.getPointerId(newPointerIndex);
          lastX = event.getX(newPointerIndex);
          lastY = event.getY(newPointerIndex);
        }
        break;
    }

    // With no active pointer, 0 is looked up as a pointer id; the resulting index, possibly -1,
    // feeds the next event's coordinate reads.
    int pointerIndex = event.findPointerIndex(activePointerId == MotionEvent.INVALID_POINTER_ID ? 0 : activePointerId);
    activePointerIndex = pointerIndex;
  }
}
