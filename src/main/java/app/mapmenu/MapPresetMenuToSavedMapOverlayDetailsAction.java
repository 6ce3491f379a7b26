/*
 * A navigation step to the saved overlay details screen that carries one MapSource argument.
 * getArguments decides how to put the source into the Bundle from the declared MapSource class,
 * and equals and hashCode compare the source null-safely.
 */
package app.mapmenu;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.maps.MapSource;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class MapPresetMenuToSavedMapOverlayDetailsAction implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    public MapPresetMenuToSavedMapOverlayDetailsAction(MapSource source) {
        // null is accepted; getArguments then takes the Parcelable branch and stores a null value.
        this.arguments.put("source", source);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.map_preset_menu_to_saved_map_overlay_details;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("source")) {
            MapSource source = (MapSource) this.arguments.get("source");
            // The test uses the declared class MapSource, not the runtime subclass. A null source
            // always goes in as a null Parcelable, and otherwise Parcelable is preferred over
            // Serializable.
            if (Parcelable.class.isAssignableFrom(MapSource.class) || source == null) {
                __result.putParcelable("source", Parcelable.class.cast(source));
            } else if (Serializable.class.isAssignableFrom(MapSource.class)) {
                __result.putSerializable("source", Serializable.class.cast(source));
            } else {
                // Thrown only when getArguments builds the Bundle, not when the action is
                // constructed.
                throw new UnsupportedOperationException(MapSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public final MapSource getSource() {
        return (MapSource) this.arguments.get("source");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MapPresetMenuToSavedMapOverlayDetailsAction that = (MapPresetMenuToSavedMapOverlayDetailsAction) object;
        if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
            return false;
        }
        // Null-safe: two actions with null sources are equal; otherwise MapSource.equals decides.
        if (getSource() == null ? that.getSource() == null : getSource().equals(that.getSource())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Worked example: a null source gives 31, and then 961 plus the fixed constant.
        int result = (1 * 31) + (getSource() != null ? getSource().hashCode() : 0);
        return (result * 31) + 2131297196;
    }

    @Override
    public final String toString() {
        return "MapPresetMenuToSavedMapOverlayDetails(actionId=" + getActionId() + "){source=" + getSource() + "}";
    }
}
