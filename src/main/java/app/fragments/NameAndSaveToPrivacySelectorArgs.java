/*
 * Navigation directions for the name-and-save to privacy selector action, carrying one int access
 * level that getArguments copies into a Bundle under the same key.
 */
package app.fragments;

import android.os.Bundle;

import com.dalsatix.android.gaiagps.pro.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class NameAndSaveToPrivacySelectorArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public NameAndSaveToPrivacySelectorArgs(int selectedPrivacyAccessLevel) {
        this.arguments.put("selected_privacy_access_level", selectedPrivacyAccessLevel);
    }

    public final int getSelectedPrivacyAccessLevel() {
        // Unboxes the Integer the constructor stored; a missing key would throw
        // NullPointerException here.
        return (Integer) this.arguments.get("selected_privacy_access_level");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && NameAndSaveToPrivacySelectorArgs.class == o.getClass()) {
            NameAndSaveToPrivacySelectorArgs other = (NameAndSaveToPrivacySelectorArgs) o;
            // A mismatch in key presence makes the instances unequal before either value is
            // unboxed.
            if (this.arguments.containsKey("selected_privacy_access_level") != other.arguments.containsKey("selected_privacy_access_level")) {
                return false;
            }
            return getSelectedPrivacyAccessLevel() == other.getSelectedPrivacyAccessLevel();
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_nameAndSaveDrawer_to_privacySelectorFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // If the key has been removed, the level is left out and the returned Bundle is empty.
        if (this.arguments.containsKey("selected_privacy_access_level")) {
            bundle.putInt("selected_privacy_access_level", (Integer) this.arguments.get("selected_privacy_access_level"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The level is added to 31, multiplied by 31 and offset by the action id literal. For
        // example, level 2 gives 33*31+2131296401 = 2131297424; large levels simply wrap in int
        // arithmetic.
        return (getSelectedPrivacyAccessLevel() + 31) * 31 + 2131296401;
    }

    @Override
    public final String toString() {
        return "ActionNameAndSaveDrawerToPrivacySelectorFragment(actionId=2131296401){selectedPrivacyAccessLevel=" + getSelectedPrivacyAccessLevel() + "}";
    }
}
