/*
 * Function0 for the waypoint icon tab, whose kind selects the action. 0 pops the back stack, 1
 * copies the view model's pending selections into its live data and then pops, and any other value
 * returns the three tab titles.
 */
package app.fragments;

import android.graphics.Bitmap;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.locations.WaypointIcon;
import com.dalsatix.saveObjectFragments.WaypointIconTabFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel;

public final class WaypointIconTabLambda implements Function0 {
    public final WaypointIconTabFragment fragment;
    public final int kind;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        WaypointIconTabFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                NavHostFragment.findNavController(fragment).popBackStack();
                return Unit.INSTANCE;
            }
            case 1: {
                EditWaypointViewModel iconViewModel = fragment.getIconViewModel();
                WaypointIcon selectedIcon = iconViewModel.getSelectedIcon();
                // Each copy is skipped on null, which leaves the earlier live-data value in place.
                if (selectedIcon != null) {
                    // setValue delivers synchronously and must run on the main thread. The bitmap
                    // and pair below use postValue, so they arrive on a later main-thread pass,
                    // possibly after the pop.
                    iconViewModel.getIconLiveData().setValue(selectedIcon);
                }
                Bitmap selectedImage = iconViewModel.getBitmap();
                if (selectedImage != null) {
                    iconViewModel.getCurrentIconImage().postValue(selectedImage);
                }
                Pair pendingLocation = iconViewModel.getPendingLocation();
                if (pendingLocation != null) {
                    iconViewModel.getCurrentIconImageMapstyle().postValue(pendingLocation);
                }
                NavHostFragment.findNavController(fragment).popBackStack();
                return Unit.INSTANCE;
            }
            default: {
                // The titles come from string resources in the fixed order
                // icon_accessibility_label, emoji_tab_title, colors.
                return kotlin.collections.CollectionsKt.listOf(new String[]{fragment.getString(R.string.icon_accessibility_label),
                        fragment.getString(R.string.emoji_tab_title), fragment.getString(R.string.colors)});
            }
        }
    }

    public WaypointIconTabLambda(WaypointIconTabFragment waypointIconTabFragment, int kind) {
        this.kind = kind;
        this.fragment = waypointIconTabFragment;
    }
}
