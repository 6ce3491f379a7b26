/*
 * A navigation step from the preset menu to the preset details screen, carrying a preset id
 * string. The id is stored in an argument map, copied into a Bundle by getArguments, and compared
 * null-safely by equals and hashCode.
 */
package app.mapmenu;

import android.os.Bundle;

import com.dalsatix.android.gaiagps.pro.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class MapPresetMenuToPresetDetailsAction implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    public MapPresetMenuToPresetDetailsAction(String mapPresetId) {
        // A null id is accepted and kept under its key, so getArguments puts a null string into
        // the Bundle.
        this.arguments.put("mapPresetId", mapPresetId);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.map_preset_menu_to_preset_details;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("mapPresetId")) {
            __result.putString("mapPresetId", (String) this.arguments.get("mapPresetId"));
        }
        return __result;
    }

    public final String getMapPresetId() {
        return (String) this.arguments.get("mapPresetId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MapPresetMenuToPresetDetailsAction that = (MapPresetMenuToPresetDetailsAction) object;
        if (this.arguments.containsKey("mapPresetId") != that.arguments.containsKey("mapPresetId")) {
            return false;
        }
        // Null-safe comparison: two null ids are equal, and a null id never equals a non-null one.
        if (getMapPresetId() == null ? that.getMapPresetId() == null : getMapPresetId().equals(that.getMapPresetId())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Worked example: a null id gives 31, and then 31 * 31 = 961 before the fixed constant is
        // added.
        int result = (1 * 31) + (getMapPresetId() != null ? getMapPresetId().hashCode() : 0);
        return (result * 31) + 2131297194;
    }

    @Override
    public final String toString() {
        return "MapPresetMenuToPresetDetails(actionId=" + getActionId() + "){mapPresetId=" + getMapPresetId() + "}";
    }
}
