package com.dalsatix.activities;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * The contract for fragments shown inside a FragmentNavigationDialogFragment. Titleable also
 * applies to them.
 */
public interface DialogNavigationFragment extends Titleable {
    /** Set the dialog container */
    void setContainer(FragmentNavigationDialogFragment container);

    /** Inflate the container's toolbar menu */
    void inflateMenu(Toolbar toolbar);

    /** Handle menu item actions */
    boolean onOptionsItemSelected(MenuItem menuItem);
}
