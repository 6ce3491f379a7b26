/*
 * Kotlin Function0 callback whose index chooses what happens when it is invoked. Index 0 sends the
 * fragment's selectedFolderId under "parent folder id" as a fragment result and then calls j() on
 * bo.f0_2.B(fragment). Every other index makes only that j() call, and both paths return Unit.
 */
package app.fragments;

import android.os.Bundle;

import com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ParentFolderSelectionInvoker implements Function0 {
    public final int index;
    public final ParentFolderSelectionFragment fragment;

    public ParentFolderSelectionInvoker(ParentFolderSelectionFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ParentFolderSelectionFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                Bundle bundle = a.a_2.e(new Pair[]{
                        new Pair("parent folder id", fragment.selectedFolderId)
                });
                // A listener registered under "folder selection key" on the parent fragment
                // manager receives this bundle, which is set before the j() call.
                fragment.getParentFragmentManager().setFragmentResult("folder selection key", bundle);
                bo.f0_2.B(fragment).j();
                return Unit.INSTANCE;
            }
            default: {
                int defaultValue = ParentFolderSelectionFragment.defaultValue;
                bo.f0_2.B(fragment).j();
                return Unit.INSTANCE;
            }
        }
    }
}
