/*
 * Navigation directions for the name-and-save to folder-picker action, carrying one long parentId
 * that getArguments copies into a Bundle.
 */
package app.fragments;

import android.os.Bundle;

import com.dalsatix.android.gaiagps.pro.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class NameAndSaveToFolderPickerArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public NameAndSaveToFolderPickerArgs(long parentId) {
        this.arguments.put("parentId", parentId);
    }

    public final long getParentId() {
        // Unboxes the Long the constructor stored. If the key were removed from the public map,
        // unboxing null would throw NullPointerException.
        return (Long) this.arguments.get("parentId");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && NameAndSaveToFolderPickerArgs.class == o.getClass()) {
            NameAndSaveToFolderPickerArgs other = (NameAndSaveToFolderPickerArgs) o;
            // Instances differ if only one has the key; otherwise the unboxed values decide.
            if (this.arguments.containsKey("parentId") != other.arguments.containsKey("parentId")) {
                return false;
            }
            return getParentId() == other.getParentId();
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_nameAndSaveDrawer_to_folderPickerDrawer;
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
        // Folds the long as Long.hashCode does, then mixes in the action id literal also shown in
        // toString. For example, parentId 5 gives (5+31)*31+2131296399 = 2131297515.
        return (((int) (getParentId() ^ (getParentId() >>> 32))) + 31) * 31 + 2131296399;
    }

    @Override
    public final String toString() {
        return "ActionNameAndSaveDrawerToFolderPickerDrawer(actionId=2131296399){parentId=" + getParentId() + "}";
    }
}
