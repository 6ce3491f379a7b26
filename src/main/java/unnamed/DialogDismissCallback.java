/*
 * Watches fragment detaches on one FragmentManager and, when the first DialogFragment detaches,
 * stops watching and notifies the owner. Fragments of other types are ignored.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class DialogDismissCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final FragmentManager fragmentManager;
    public final com.onesignal.h1 owner;

    public DialogDismissCallback(com.onesignal.h1 owner, FragmentManager manager) {
        this.owner = owner;
        this.fragmentManager = manager;
    }

    @Override
    public final void onFragmentDetached(FragmentManager manager, Fragment fragment) {
        super.onFragmentDetached(manager, fragment);
        if (fragment instanceof DialogFragment) {
            // Unregistering before notifying makes this fire once, even if more dialogs detach
            // later.
            this.fragmentManager.unregisterFragmentLifecycleCallbacks(this);
            ((com.onesignal.m0) this.owner.a).c();
        }
    }
}
