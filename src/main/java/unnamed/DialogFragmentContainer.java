/*
 * A FragmentContainer that looks up views in a wrapped container first and, when that container
 * has no view, in the dialog fragment instead.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentContainer;

public final class DialogFragmentContainer extends FragmentContainer {
    public final FragmentContainer dialogContainer;
    public final DialogFragment dialogFragment;

    public DialogFragmentContainer(DialogFragment dialogFragment, FragmentContainer fragmentContainer) {
        this.dialogFragment = dialogFragment;
        this.dialogContainer = fragmentContainer;
    }

    @Override // androidx.fragment.app.FragmentContainer
    public final View onFindViewById(int i) {
        FragmentContainer fragmentContainer = this.dialogContainer;
        // The wrapped container wins whenever it reports a view. Otherwise the id is resolved
        // through the dialog fragment, whose result may be null.
        if (fragmentContainer.onHasView()) {
            return fragmentContainer.onFindViewById(i);
        }
        return this.dialogFragment.onFindViewById(i);
    }

    @Override // androidx.fragment.app.FragmentContainer
    public final boolean onHasView() {
        // Reports a view if either source has one, matching the two lookup paths used in
        // onFindViewById.
        return this.dialogContainer.onHasView() || this.dialogFragment.onHasView();
    }
}
