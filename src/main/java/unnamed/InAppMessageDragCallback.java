/*
 * Drives the dragging of a message view. Any touched view is captured, held at a fixed x, and its
 * vertical position is clamped to one side of a rest y chosen by direction. The callbacks share
 * state through the owner's drag parameters, its dismissing flag and lastPosition. On release the
 * view settles back to rest, or to a dismiss target when the last drag position or the fling
 * velocity passes its threshold. The first such dismissal sets dismissing, fires the lifecycle
 * handler's will-dismiss event and calls f(null) on the message view.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.onesignal.OSInAppMessageLifecycleHandler;
import com.onesignal.OneSignal;

/* A {@link ViewDragHelper.Callback} covering the main logic for interaction between the Android
* UI system and user interactions with the IAM. */
public final class InAppMessageDragCallback extends ViewDragHelper.Callback {
  /**
   * Raw top from the last vertical clamp, stored before clamping, so a drag past rest on the wrong
   * side leaves it beyond restY.
   */
  public int lastPosition;
  public final DraggableMessageOwner owner;

  @Override
  public boolean tryCaptureView(View view, int pointerId) {
     return true;
  }

  @Override
  public int clampViewPositionHorizontal(View view, int left, int dx) {
     return this.owner.params.x;
  }

  @Override
  public int clampViewPositionVertical(View view, int top, int dy) {
     DragParams params = this.owner.params;
     if (params.dragDisabled) {
        return params.restY;
     }
     this.lastPosition = top;
     // With direction 1 the view may only move down from restY: with restY 100, top 80 returns 100
     // and top 150 returns 150. The other direction mirrors this upward. Reaching dragThresholdY
     // sets m on the listener's view.
     if (params.direction == 1) {
        if (top >= params.dragThresholdY) {
           BundleWrapper listener = this.owner.dragListener;
           if (listener != null) {
              ((com.onesignal.v) listener.messageView).m = true;
           }
        }
        if (top < params.restY) {
           return params.restY;
        }
     } else {
        if (top <= params.dragThresholdY) {
           BundleWrapper listener = this.owner.dragListener;
           if (listener != null) {
              ((com.onesignal.v) listener.messageView).m = true;
           }
        }
        if (top > params.restY) {
           return params.restY;
        }
     }
     return top;
  }

  @Override
  public void onViewReleased(View view, float xvel, float yvel) {
     int settleY = this.owner.params.restY;
     // Once dismissing is set, later releases skip these checks and settle at restY.
     if (!this.owner.dismissing) {
        if (this.owner.params.direction == 1) {
           if (this.lastPosition > this.owner.params.dismissThresholdY || yvel > this.owner.params.dismissVelocityY) {
              settleY = this.owner.params.dismissTargetY;
              this.owner.dismissing = true;
              BundleWrapper listener = this.owner.dragListener;
              if (listener != null) {
                 DismissListener dismissListener = ((com.onesignal.v) listener.messageView).t;
                 if (dismissListener != null) {
                    com.onesignal.m0 controller = OneSignal.r();
                    InAppMessageModel message = dismissListener.manager.message;
                    OSInAppMessageLifecycleHandler handler = controller.f;
                    // Without a lifecycle handler, the will-dismiss event is only logged.
                    if (handler == null) {
                       controller.a.verbose("OSInAppMessageController onMessageWillDismiss: inAppMessageLifecycleHandler is null");
                    } else {
                       handler.onWillDismissInAppMessage(message);
                    }
                 }
                 ((com.onesignal.v) listener.messageView).f(null);
              }
           }
        } else if (this.lastPosition < this.owner.params.dismissThresholdY || yvel < this.owner.params.dismissVelocityY) {
           settleY = this.owner.params.dismissTargetY;
           this.owner.dismissing = true;
           BundleWrapper listener = this.owner.dragListener;
           if (listener != null) {
              DismissListener dismissListener = ((com.onesignal.v) listener.messageView).t;
              if (dismissListener != null) {
                 com.onesignal.m0 controller = OneSignal.r();
                 InAppMessageModel message = dismissListener.manager.message;
                 OSInAppMessageLifecycleHandler handler = controller.f;
                 if (handler == null) {
                    controller.a.verbose("OSInAppMessageController onMessageWillDismiss: inAppMessageLifecycleHandler is null");
                 } else {
                    handler.onWillDismissInAppMessage(message);
                 }
              }
              ((com.onesignal.v) listener.messageView).f(null);
           }
        }
     }

     // This returns true while the view still has to move, so the owner is redrawn on the next
     // animation frame to keep settling.
     if (this.owner.dragHelper.settleCapturedViewAt(this.owner.params.x, settleY)) {
        ViewCompat.postInvalidateOnAnimation(this.owner);
     }

  }

  public InAppMessageDragCallback(DraggableMessageOwner owner) {
     super();
     this.owner = owner;
  }
}
