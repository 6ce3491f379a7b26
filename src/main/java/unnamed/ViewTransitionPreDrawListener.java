/*
 * Before each draw, schedules an animation-frame invalidation of the transition state view and,
 * while it still holds both a parent group and a child, ends the child's view transition,
 * invalidates the parent and clears both references so this cleanup runs once. Returning true lets
 * the draw proceed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

public final class ViewTransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final androidx.transition.k transitionState;

  public ViewTransitionPreDrawListener(androidx.transition.k transitionState) {
    this.transitionState = transitionState;
  }

  @Override // android.view.ViewTreeObserver.OnPreDrawListener
  public final boolean onPreDraw() {
    androidx.transition.k kVar = this.transitionState;
    ViewCompat.postInvalidateOnAnimation(kVar);
    ViewGroup viewGroup = kVar.a;
    if (viewGroup != null) {
      View view = kVar.b;
      if (view != null) {
        viewGroup.endViewTransition(view);
        ViewCompat.postInvalidateOnAnimation(kVar.a);
        kVar.a = null;
        kVar.b = null;
      }
    }
    return true;
  }
}
