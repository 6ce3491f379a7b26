package app.fragments;

import android.graphics.Bitmap;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.locations.WaypointIcon;
import com.dalsatix.saveObjectFragments.WaypointIconTabFragment;

import app.kotlin.DrawableUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.download2.WaypointEditViewModel;

/**
 * One Function0 class for three callbacks chosen by kind. 0 pops the back stack. 1 applies the
 * pending selections, then pops. Any other kind returns the tab titles.
 */
public final class WaypointIconTabLambda implements Function0 {
    public final WaypointIconTabFragment fragment;
    public final int kind;

    @Override
    public final Object invoke() {
        int i = this.kind;
        WaypointIconTabFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                int stability = WaypointIconTabFragment.stability;
                DrawableUtils.findNavController(fragment).popBackStack();
                return Unit.INSTANCE;
            }
            case 1: {
                int stability = WaypointIconTabFragment.stability;
                WaypointEditViewModel value = (WaypointEditViewModel) fragment.iconViewModel.getValue();
                WaypointIcon selectedIcon = value.selectedIcon;
                // Each pending selection is applied only when non-null, so unset ones leave the
                // earlier values in place.
                if (selectedIcon != null) {
                    value.icon = selectedIcon;
                }
                Bitmap selectedImage = value.bitmap;
                if (selectedImage != null) {
                    // postValue hands the update to the main thread, so this may run off it.
                    value.iconLive.postValue(selectedImage);
                }
                Pair pendingLocation = value.pendingLocation;
                if (pendingLocation != null) {
                    value.emojiLive.postValue(pendingLocation);
                }
                DrawableUtils.findNavController(fragment).popBackStack();
                return Unit.INSTANCE;
            }
            default: {
                int stability = WaypointIconTabFragment.stability;
                // Titles are listed in icon, emoji, colors order.
                return kotlin.collections.e0_2.h(new String[]{fragment.getString(R.string.icon_accessibility_label),
                        fragment.getString(R.string.emoji_tab_title), fragment.getString(R.string.colors)});
            }
        }
    }

    public WaypointIconTabLambda(WaypointIconTabFragment waypointIconTabFragment, int i) {
        this.kind = i;
        this.fragment = waypointIconTabFragment;
    }
}
