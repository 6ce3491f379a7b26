/*
 * Navigation directions for the waypoint-edit to folder-picker action, carrying one long parentId
 * that getArguments copies into a Bundle.
 */
package app.fragments;

import android.os.Bundle;

import com.dalsatix.android.gaiagps.pro.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class WaypointEditToFolderPickerArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public WaypointEditToFolderPickerArgs(long parentId) {
        this.arguments.put("parentId", parentId);
    }

    public final long getParentId() {
        // Unboxes the Long stored by the constructor; a removed key makes this throw
        // NullPointerException.
        return (Long) this.arguments.get("parentId");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && WaypointEditToFolderPickerArgs.class == o.getClass()) {
            WaypointEditToFolderPickerArgs other = (WaypointEditToFolderPickerArgs) o;
            // Unequal when only one side holds the key; otherwise the two parentId values are
            // compared.
            if (this.arguments.containsKey("parentId") != other.arguments.containsKey("parentId")) {
                return false;
            }
            return getParentId() == other.getParentId();
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_waypointEditDrawer_to_folderPickerDrawer;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("parentId")) {
            bundle.putLong("parentId", (Long) this.arguments.get("parentId"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Long hash fold, then the action id literal. For example, parentId -1 folds to 0 because
        // the high and low halves cancel, giving 31*31+2131296440 = 2131297401.
        return (((int) (getParentId() ^ (getParentId() >>> 32))) + 31) * 31 + 2131296440;
    }

    @Override
    public final String toString() {
        return "ActionWaypointEditDrawerToFolderPickerDrawer(actionId=2131296440){parentId=" + getParentId() + "}";
    }
}
