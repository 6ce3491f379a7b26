/*
 * Multi-choice click listener that keeps the fragment's collection i in step with the checked
 * entries of l. It also records in j whether any click has changed i.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.preference.MultiSelectListPreferenceDialogFragment;

public final class MultiSelectClickListener implements DialogInterface.OnMultiChoiceClickListener {
    public final MultiSelectListPreferenceDialogFragment fragment;

    public MultiSelectClickListener(MultiSelectListPreferenceDialogFragment multiSelectListPreferenceDialogFragment) {
        this.fragment = multiSelectListPreferenceDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked) {
            MultiSelectListPreferenceDialogFragment multiSelectListPreferenceDialogFragment = this.fragment;
            // j is OR-ed with add's result, so once true it stays true. For example, if l[2] is
            // "b" and i already holds "b", checking row 2 makes add return false and j keeps its
            // previous value.
            multiSelectListPreferenceDialogFragment.j = multiSelectListPreferenceDialogFragment.i.add(multiSelectListPreferenceDialogFragment.l[which].toString()) | multiSelectListPreferenceDialogFragment.j;
            return;
        }
        MultiSelectListPreferenceDialogFragment multiSelectListPreferenceDialogFragment2 = this.fragment;
        // Unchecking removes the same string, and j turns true only if the removal actually
        // changed i.
        multiSelectListPreferenceDialogFragment2.j = multiSelectListPreferenceDialogFragment2.i.remove(multiSelectListPreferenceDialogFragment2.l[which].toString()) | multiSelectListPreferenceDialogFragment2.j;
    }
}
