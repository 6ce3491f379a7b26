/*
 * Sort toggle handler for a saved list. When a button becomes checked, its option string becomes
 * the fragment's sort column. The button states are then refreshed, and the choice is stored in
 * settings under the fragment's sort key.
 */
package app.hilt.fragment;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.ui.buttons.ButtonStateUpdater;

import java.util.ArrayList;

import org.slf4j.Logger;

public final class ToggleSelectionListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final BaseSavedListFragment fragment;
    public final ToggleState toggleState;

    public ToggleSelectionListener(BaseSavedListFragment baseSavedListFragment, ToggleState toggleState) {
        this.fragment = baseSavedListFragment;
        this.toggleState = toggleState;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int i, boolean z) {
        BaseSavedListFragment baseSavedListFragment = this.fragment;
        ToggleState toggleState = this.toggleState;
        Logger logger = BaseSavedListFragment.logger;
        // Unchecked events are ignored. The checked id is used directly as an index into options,
        // so button ids must run 0 to n-1 in option order. Example: id 1 selects the second
        // option.
        if (z) {
            String str = (String) ((ArrayList) toggleState.options).get(i);
            baseSavedListFragment.sortColumn = str;
            ButtonStateUpdater.forFragment(baseSavedListFragment).update(baseSavedListFragment);
            String str2 = baseSavedListFragment.sortKey;
            // With no sort key, the new column still applies but nothing is saved.
            if (str2 != null) {
                baseSavedListFragment.getSettingsController().putInt(i, str2);
            }
        }
    }
}
