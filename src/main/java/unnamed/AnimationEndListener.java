/*
 * When an animation ends, passes owner to the static a method of v, then runs the optional
 * completion callback, so that call always comes before completion.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
  public final com.onesignal.v owner;

  public final CompletionCallback completion;

  public AnimationEndListener(com.onesignal.v owner, CompletionCallback completion) {
    this.owner = owner;
    this.completion = completion;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    com.onesignal.v.a(owner);

    if (completion != null) {
      completion.onComplete();
    }
  }
}
