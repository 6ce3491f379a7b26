/*
 * Reacts to the start and end of a view-property animation using the owner's fields. On start,
 * owner.v is made visible and its parent, if it is a View, is asked to reapply window insets. On
 * end, owner.v is put back to full opacity and owner.y is detached and cleared.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class ActionModeFinishListener extends ViewPropertyAnimatorListenerAdapter {
    public final androidx.appcompat.app.e owner;

    public ActionModeFinishListener(androidx.appcompat.app.e owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(View view) {
        final androidx.appcompat.app.e owner = this.owner;
        owner.v.setAlpha(1.f);
        // The listener is removed before the reference is dropped, so owner.y sends no further
        // callbacks to this object.
        owner.y.setListener(null);
        owner.y = null;
    }

    @Override
    public final void onAnimationStart(View view) {
        final androidx.appcompat.app.e owner = this.owner;
        owner.v.setVisibility(View.VISIBLE);
        if (owner.v.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View) owner.v.getParent());
        }
    }
}
