/*
 * Opens the map display preferences as a cancelable dialog tagged "mapoptions" on a long press.
 */
package com.dalsatix.mapviews.behaviors;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.support2.MapDisplayPreferencesFragment;
import app.ui2.NavigationDialogFragment;

public final class MapOptionsLongClickListener implements View.OnLongClickListener {
    public final MainMapBehavior host;

    public MapOptionsLongClickListener(MainMapBehavior host) {
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View v) {
        MapDisplayPreferencesFragment mapDisplayPreferencesFragment = new MapDisplayPreferencesFragment();
        NavigationDialogFragment navigationDialogFragment = new NavigationDialogFragment();
        navigationDialogFragment.contentFragment = mapDisplayPreferencesFragment;
        navigationDialogFragment.cancelable = true;
        // The cancelable flag is stored on the fragment, and is also pushed to its Dialog only
        // when one already exists.
        Dialog dialog = navigationDialogFragment.dialog;
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        FragmentManager fragmentManager = host.mapApplication.mainActivity.getSupportFragmentManager();
        navigationDialogFragment.show(new androidx.fragment.app.a_2(fragmentManager), "mapoptions");
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }
}
