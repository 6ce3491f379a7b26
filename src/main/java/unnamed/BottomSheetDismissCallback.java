/*
 * Bottom sheet callback that calls dismiss() on the held h instance once the sheet reaches the
 * hidden state; slide progress is ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {

    /**
     * Set once in the constructor and never replaced.
     */
    public final zendesk.belvedere.h dialog;

    public BottomSheetDismissCallback(final zendesk.belvedere.h dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onSlide(final View bottomSheet, final float slideOffset) {
        // Not used
    }

    @Override
    public void onStateChanged(final View bottomSheet, final int newState) {
        // Only STATE_HIDDEN triggers dismiss(); collapsed, expanded, dragging and settling leave
        // it untouched.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss();
        }
    }
}
