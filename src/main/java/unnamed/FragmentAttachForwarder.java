package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

// A FragmentOnAttachListener that forwards each attached fragment
// to the onAttachFragment of the fragment given at construction.
public final class FragmentAttachForwarder implements FragmentOnAttachListener {
    public final Fragment fragment;

    public FragmentAttachForwarder(Fragment f) {
        this.fragment = f;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragmentToForwardTo) {
        // The FragmentManager argument is ignored, and only the newly attached fragment is passed
        // on.
        this.fragment.onAttachFragment(fragmentToForwardTo);
    }
}
