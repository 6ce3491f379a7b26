/*
 * Navigation arguments carrying a single required boolean under the key "selected_public".
 * fromBundle copies it into the arguments map. The getter, equals, hashCode and toString all read
 * it back from that map.
 */
package app.privacy;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class PhotoVisibilitySelectorFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static PhotoVisibilitySelectorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PhotoVisibilitySelectorFragmentArgs __result = new
                PhotoVisibilitySelectorFragmentArgs();
        // Sets the bundle's class loader before any value is read.
        bundle.setClassLoader(PhotoVisibilitySelectorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selected_public")) {
            boolean selectedPublic;
            selectedPublic = bundle.getBoolean("selected_public");
            __result.arguments.put("selected_public", selectedPublic);
        } else {
            // A missing key fails immediately instead of falling back to a default.
            throw new IllegalArgumentException("Required argument \"selected_public\" is missing" + " and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getSelectedPublic() {
        // On an instance not built by fromBundle, the map is empty and unboxing null throws
        // NullPointerException.
        return (boolean) this.arguments.get("selected_public");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PhotoVisibilitySelectorFragmentArgs that = (PhotoVisibilitySelectorFragmentArgs) object;
        if (arguments.containsKey("selected_public") != that.arguments.containsKey("selected_public"))
            {
            return false;
        }
        // Only reached when both maps agree on whether the key is present.
        return getSelectedPublic() == that.getSelectedPublic();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // true gives 32 and false gives 31.
        result = 31 * result + (getSelectedPublic() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PhotoVisibilitySelectorFragmentArgs{"
            + "selectedPublic=" + getSelectedPublic()
            + "}";
    }
}
