package unnamed;

import android.widget.CompoundButton;

import com.dalsatix.activities.MapMenuFragment;
import com.dalsatix.settings.TerrainFeature;

/**
 * Switch of the map menu's "render 3D" row: stores the new terrain state and reloads the layers of
 * every main map so the change shows at once.
 */
public final class Render3dToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MapMenuFragment fragment;
    public final TerrainFeature terrainFeature;

    public Render3dToggleListener(MapMenuFragment fragment, TerrainFeature terrainFeature) {
        this.fragment = fragment;
        this.terrainFeature = terrainFeature;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // getView re-checks the switch from the feature; an unchanged value does nothing.
        if (terrainFeature.getActivated() == isChecked) {
            return;
        }
        terrainFeature.setActivated(isChecked);
        fragment.reloadMapLayers();
    }
}
