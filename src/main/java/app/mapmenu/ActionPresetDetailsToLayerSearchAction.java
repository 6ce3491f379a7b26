/*
 * Describes a navigation step to the layer search screen that carries one boolean argument,
 * showCustomSourceCategory, which the constructor sets to true. Arguments live in a map.
 * getArguments copies them into a Bundle for the navigator, while equals, hashCode and toString
 * read the flag through isShowCustomSourceCategory.
 */
package app.mapmenu;

import android.os.Bundle;

import com.dalsatix.android.gaiagps.pro.R;

import java.util.HashMap;

import nav.NavDestination;

public final class ActionPresetDetailsToLayerSearchAction implements NavDestination {
    /**
     * Raw map keyed by argument name; the shown code only ever stores "showCustomSourceCategory",
     * always as a Boolean.
     */
    public final HashMap arguments = new HashMap<>();

    public ActionPresetDetailsToLayerSearchAction() {
        this.arguments.put("showCustomSourceCategory", Boolean.TRUE);
    }

    @Override // nav.NavDestination
    public final int getActionId() {
        return R.id.action_preset_details_to_layer_search;
    }

    @Override // nav.NavDestination
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // The constructor always adds the key, so the Bundle normally holds the flag; this check
        // only matters if the key is removed from the public map.
        if (this.arguments.containsKey("showCustomSourceCategory")) {
            __result.putBoolean("showCustomSourceCategory", ((Boolean) this.arguments.get("showCustomSourceCategory")).booleanValue());
        }
        return __result;
    }

    public final boolean isShowCustomSourceCategory() {
        // Unboxes directly, so a removed key throws NullPointerException here rather than yielding
        // false.
        return ((Boolean) this.arguments.get("showCustomSourceCategory")).booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionPresetDetailsToLayerSearchAction that = (ActionPresetDetailsToLayerSearchAction) object;
        // Equal when both maps agree on having the key and on the flag value; the action id is
        // fixed per class, so the class check already covers it.
        if (this.arguments.containsKey("showCustomSourceCategory") != that.arguments.containsKey("showCustomSourceCategory") || isShowCustomSourceCategory() != that.isShowCustomSourceCategory()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: a true flag gives 31 + 1 = 32, and then 32 * 31 = 992 before the fixed
        // constant is added; a false flag gives 31 and then 961.
        int result = (1 * 31) + (isShowCustomSourceCategory() ? 1 : 0);
        return (result * 31) + 2131296419;
    }

    @Override
    public final String toString() {
        return "ActionPresetDetailsToLayerSearch(actionId=" + getActionId() + "){showCustomSourceCategory=" + isShowCustomSourceCategory() + "}";
    }
}
