/*
 * Dialog that scales a menu view in from zero when shown and back to zero when dismissed or
 * touched. show makes the window background transparent, starts the grow animation and then shows
 * the dialog. dismiss and a down touch start the shrink animation instead of closing at once. The
 * underlying Dialog.dismiss is reached only through superDismiss, which the static
 * dismissWithoutAnimation calls.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * An implementation of {@link Dialog} compatible with {@link BrowserActionsFallbackMenuView}.
 */
public final class BrowserActionsDialog extends Dialog {

    public final View menuView;

    public BrowserActionsDialog(Context context, BrowserActionsFallbackMenuView menuView) {
        super(context);
        this.menuView = menuView;
    }

    /** Dismisses the dialog without the exit animation. */
    public static void dismissWithoutAnimation(BrowserActionsDialog dialog) {
        dialog.superDismiss();
    }

    @Override
    public final void show() {
        // With a transparent window background, only the scaled menu view is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        animateToVisible(true);
        super.show();
    }

    @Override
    public final void dismiss() {
        // Starts only the shrink animation; the window itself stays open here.
        animateToVisible(false);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only the down action is consumed; every other action returns false and is left
        // unhandled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            animateToVisible(false);
            return true;
        }

        return false;
    }

    public final void animateToVisible(boolean visible) {
        // Showing goes from scale 0 to 1 over 250 ms; hiding goes from scale 1 to 0 over 150 ms.
        float target = visible ? 1.0f : 0.0f;
        float start = visible ? 0.0f : 1.0f;
        long duration = visible ? 250L : 150L;

        View view = menuView;
        // Setting the start scale first makes the animation begin from a known size rather than
        // from whatever scale the view currently has.
        view.setScaleX(start);
        view.setScaleY(start);
        view.animate()
                .scaleX(target)
                .scaleY(target)
                .setDuration(duration)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setListener(new VisibilityAnimationListener(this, visible, 0))
                .start();
    }

    private void superDismiss() {
        super.dismiss();
    }
}
