package unnamed;

import android.widget.CompoundButton;

import com.dalsatix.activities.MapMenuFragment;

/**
 * Switch of the map menu's "layered maps" row. The setting changes only with premium privileges
 * (the row's switch is disabled without them); the list is then rebuilt, because its sections are
 * chosen from the layered setting when the list is built.
 */
public final class LayeredMapsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MapMenuFragment fragment;

    public LayeredMapsToggleListener(MapMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (fragment.mapSourceController.getLayerMapsEnabled() == isChecked) {
            return;
        }
        if (!fragment.subscriptionController.getHasPremiumPrivileges()) {
            buttonView.setChecked(!isChecked);
            return;
        }
        fragment.mapSourceController.setLayerMapsEnabled(isChecked);
        fragment.setListContents(null);
        fragment.reloadMapLayers();
    }
}
