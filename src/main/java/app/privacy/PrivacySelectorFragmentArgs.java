/*
 * Navigation arguments holding one required int under the key "selected_privacy_access_level".
 * fromBundle copies it into the map, and the getter, equals, hashCode and toString all read it
 * from there.
 */
package app.privacy;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class PrivacySelectorFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static PrivacySelectorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PrivacySelectorFragmentArgs __result = new PrivacySelectorFragmentArgs();
        // Sets the bundle's class loader before reading any value.
        bundle.setClassLoader(PrivacySelectorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selected_privacy_access_level")) {
            int selectedPrivacyAccessLevel;
            selectedPrivacyAccessLevel = bundle.getInt("selected_privacy_access_level");
            __result.arguments.put("selected_privacy_access_level", selectedPrivacyAccessLevel);
        } else {
            // A missing key throws instead of falling back to a default.
            throw new IllegalArgumentException("Required argument \"selected_privacy_access_level\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getPrivacyAccessLevel() {
        // If fromBundle did not fill the map, get returns null and the cast to int throws
        // NullPointerException.
        return (int) this.arguments.get("selected_privacy_access_level");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PrivacySelectorFragmentArgs that = (PrivacySelectorFragmentArgs) object;
        if (arguments.containsKey("selected_privacy_access_level") != that.arguments.containsKey("selected_privacy_access_level")) {
            return false;
        }
        // Only reached when both instances agree on whether the key is present.
        return getPrivacyAccessLevel() == that.getPrivacyAccessLevel();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, a level of 2 gives 31 + 2 = 33.
        result = 31 * result + getPrivacyAccessLevel();
        return result;
    }

    @Override
    public String toString() {
        return "PrivacySelectorFragmentArgs{"
            + "selectedPrivacyAccessLevel=" + getPrivacyAccessLevel()
            + "}";
    }
}
