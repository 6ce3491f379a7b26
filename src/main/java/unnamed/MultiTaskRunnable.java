package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.OverScroller;

import androidx.work.impl.foreground.SystemForegroundService;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

/**
 * The MultiTaskRunnable class allows to choose by the use of an assigned type
 * which of several tasks needs to be run in a runnable.
 */
public final class MultiTaskRunnable implements Runnable {
  /**
   * Selects the task that run() performs: 0 forwards a resize to the callback, 1 starts the
   * foreground service, and 2 steps the fling.
   */
  public final int mType;
  public final Object target;
  public int firstValue;
  public final Object argument;
  /**
   * For type 2, firstValue and secondValue hold the last scroller position. They start at 0
   * because the fling constructor leaves them unset.
   */
  public int secondValue;

  /**
   * Creates a runnable that forwards an activity resize to the given callback.
   *
   * @param snapshot the callback holder to notify
   * @param height the new height
   * @param width the new width
   * @param ir the extras passed along with the resize
   */
  public MultiTaskRunnable(CustomTabsCallbackStub snapshot, int height, int width, Bundle ir) {
    mType = 0;
    target = (Object)snapshot;
    firstValue = height;
    secondValue = width;
    argument = (Object)ir;
  }

  /**
   * Creates a runnable that moves the given service into the foreground.
   *
   * @param composer the service to start in the foreground
   * @param val the notification id
   * @param n the notification to show
   * @param first the foreground service type, used from API 29 on
   */
  public MultiTaskRunnable(SystemForegroundService composer, int val,
                           Notification n, int first) {
    mType = 1;
    target = (Object)composer;
    firstValue = val;
    secondValue = first;
    argument = (Object)n;
  }

  /**
   * Creates a runnable that drives a fling animation of the given attacher.
   *
   * @param snapshot the attacher whose matrix is translated
   * @param context the context used to create the scroller
   */
  public MultiTaskRunnable(PhotoViewAttacher snapshot, Context context) {
    mType = 2;
    target = (Object)snapshot;
    argument = (Object)(new OverScroller(context));
  }

  /*
   * This method is the one which runs the different tasks.
   */
  @Override
  public final void run() {
    int type = mType;
    Object composer = target;
    Object ir = argument;
    switch (type) {
      case 0:
        ((CustomTabsCallbackStub)composer).callback.onActivityResized(firstValue, secondValue, (Bundle)ir);
        break;
      case 1:
        int val = secondValue;
        // The startForeground overload that takes a service type exists only from API 29. Older
        // versions use the two-argument call and ignore secondValue.
        if (Build.VERSION.SDK_INT >= 29) {
          ((SystemForegroundService)composer).startForeground(firstValue, (Notification)ir, val);
        } else {
          ((SystemForegroundService)composer)
              .startForeground(firstValue, (Notification)ir);
        }

        break;
      // Covers type 2 and any other value, all of which are treated as a fling step.
      default:
        OverScroller oscroller = (OverScroller) ir;
        // Returning without reposting ends the frame loop once the fling is over.
        if (oscroller.isFinished()) {
          return;
        }

        if (oscroller.computeScrollOffset()) {
          int currentX = oscroller.getCurrX();
          int currentY = oscroller.getCurrY();
          // firstValue and secondValue hold the previous scroll position
          int snapshot = firstValue - currentX;
          int width = secondValue - currentY;
          firstValue = currentX;
          secondValue = currentY;
          ((PhotoViewAttacher)composer).m.postTranslate((float)snapshot, (float)width);
          ((PhotoViewAttacher)composer).a();
          ((PhotoViewAttacher)composer).h.postOnAnimation(this);
        }
    }
  }
}
