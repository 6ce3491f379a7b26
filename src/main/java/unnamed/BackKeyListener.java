/*
 * Handles keys pressed in a navigation dialog so that back first unwinds the dialog's own child
 * fragment stack and closes the dialog only after that stack is empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dalsatix.activities.FragmentNavigationDialogFragment;

import org.slf4j.Logger;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final FragmentNavigationDialogFragment fragment;

    public BackKeyListener(FragmentNavigationDialogFragment fragmentNavigationDialogFragment) {
        this.fragment = fragmentNavigationDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Logger logger = FragmentNavigationDialogFragment.logger;
        // Only key-down of the back key is handled. Other events return false, so default
        // handling still applies.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        FragmentNavigationDialogFragment fragmentNavigationDialogFragment = this.fragment;
        // With no child entries, back dismisses the whole dialog. Otherwise one child entry is
        // popped. dismissAllowingStateLoss does not throw if state was already saved. Returning
        // true consumes the event, so the dialog's default back handling does not also run.
        if (fragmentNavigationDialogFragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
            fragmentNavigationDialogFragment.dismissAllowingStateLoss();
            return true;
        }
        fragmentNavigationDialogFragment.getChildFragmentManager().popBackStack();
        return true;
    }
}
