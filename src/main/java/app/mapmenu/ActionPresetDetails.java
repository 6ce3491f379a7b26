/*
 * Describes a navigation to the preset-details destination that carries one mapPresetId string.
 * The constructor stores the id in argumentsMap, and getArguments copies it into a Bundle. equals
 * and hashCode compare only that stored id and the fixed action id, so two directions with the
 * same id are interchangeable.
 */
package app.mapmenu;

import android.os.Bundle;

import com.dalsatix.android.gaiagps.pro.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionPresetDetails implements NavDirections {
    public final HashMap<String, Object> argumentsMap = new HashMap();

    public ActionPresetDetails(String mapPresetId) {
        // No null check is made, so a null id is stored as is and later written into the Bundle as
        // null.
        this.argumentsMap.put("mapPresetId", mapPresetId);
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.argumentsMap.containsKey("mapPresetId")) {
            result.putString("mapPresetId", (String) this.argumentsMap.get("mapPresetId"));
        }
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_preset_details;
    }

    public String getMapPresetId() {
        return (String) this.argumentsMap.get("mapPresetId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionPresetDetails.class != object.getClass()) {
            return false;
        }
        ActionPresetDetails that = (ActionPresetDetails) object;
        if (this.argumentsMap.containsKey("mapPresetId") != that.argumentsMap.containsKey("mapPresetId")) {
            return false;
        }
        if (getMapPresetId() == null ? that.getMapPresetId() == null : getMapPresetId().equals(that.getMapPresetId())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: with a null id this is (31 + 0) * 31 + actionId, which is 961 + actionId.
        return (((1 * 31) + (getMapPresetId() != null ? getMapPresetId().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionPresetDetails(actionId=" + getActionId() + "){mapPresetId=" + getMapPresetId() + "}";
    }
}
