/*
 * Navigation arguments for a parent-folder selection screen, kept in a raw HashMap under the key
 * "parentId". fromBundle is the only method here that fills the map, and it copies the long out of
 * a Bundle. getParentId, equals, hashCode and toString all read that key. On a map without it, the
 * cast in getParentId unboxes null and throws NullPointerException.
 */
package app.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class ParentFolderSelectionArgs implements androidx.navigation.NavArgs {

    public final HashMap values;

    public ParentFolderSelectionArgs(
    ) {
        this.values = new HashMap();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ParentFolderSelectionArgs fromBundle(@NonNull Bundle bundle) {
        ParentFolderSelectionArgs __result = new ParentFolderSelectionArgs();
        bundle.setClassLoader(ParentFolderSelectionArgs.class.getClassLoader());
        if (bundle.containsKey("parentId")) {
            long parentId;
            parentId = bundle.getLong("parentId");
            __result.values.put("parentId", parentId);
        } else {
            // There is no default, so a Bundle without "parentId" is rejected instead of producing
            // an instance with an empty map.
            throw new IllegalArgumentException("Required argument \"parentId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final long getParentId() {
        return (long) values.get("parentId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ParentFolderSelectionArgs that = (ParentFolderSelectionArgs) object;
            if (this.values.containsKey("parentId") != that.values.containsKey("parentId")) {
                return false;
            }
            if (getParentId() != that.getParentId()) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves. For example,
        // parentId 4294967297 has both halves equal to 1, which gives 0, so the result is 31.
        result = 31 * result + (int)(getParentId() ^ (getParentId() >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "ParentFolderSelectionFragmentArgs{"
                + "parentId=" + getParentId()
                + "}";
    }
}
