/*
 * Holds one navigation argument, the long "map_item_id", in a raw HashMap and converts it to and
 * from a Bundle or a SavedStateHandle. The two static from* methods store 0 when the key is
 * absent. toBundle and toSavedStateHandle also write 0 when the map lacks it, so a round trip
 * always leaves the key present. Builder keeps its own map, and build passes it to the map
 * constructor, which copies the entries again.
 */
package com.dalsatix.activities.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class FolderDetailsArgs implements NavArgs {
    /**
     * Every accessor reads this shared map, and the only key used is "map_item_id", which holds a
     * boxed Long.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty, so getMapItemId would unbox null and throw until the key has been put.
     */
    public FolderDetailsArgs() {
    }

    public FolderDetailsArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static FolderDetailsArgs fromBundle(@NonNull Bundle bundle) {
        FolderDetailsArgs __result = new FolderDetailsArgs();
        if (StringHelpers.bundleContainsKey(FolderDetailsArgs.class, bundle, "map_item_id")) {
            __result.arguments.put("map_item_id", bundle.getLong("map_item_id"));
        } else {
            __result.arguments.put("map_item_id", 0L);
        }
        return __result;
    }

    @NonNull
    public static FolderDetailsArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        FolderDetailsArgs __result = new FolderDetailsArgs();
        if (savedStateHandle.contains("map_item_id")) {
            long mapItemId = savedStateHandle.get("map_item_id");
            __result.arguments.put("map_item_id", mapItemId);
        } else {
            __result.arguments.put("map_item_id", 0L);
        }
        return __result;
    }

    public long getMapItemId() {
        // The cast goes through Long and then unboxes, so it needs the key to be present;
        // fromBundle and fromSavedStateHandle always put it.
        return (long) arguments.get("map_item_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("map_item_id")) {
            long mapItemId = (long) arguments.get("map_item_id");
            __result.putLong("map_item_id", mapItemId);
        } else {
            __result.putLong("map_item_id", 0L);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("map_item_id")) {
            long mapItemId = (long) arguments.get("map_item_id");
            __result.set("map_item_id", mapItemId);
        } else {
            __result.set("map_item_id", (Long) 0L);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FolderDetailsArgs that = (FolderDetailsArgs) object;
        // Presence is compared first, so an instance without the key never equals one that holds
        // it, even when that one holds 0.
        if (arguments.containsKey("map_item_id") != that.arguments.containsKey("map_item_id")) {
            return false;
        }
        return getMapItemId() == that.getMapItemId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XORing its high and low halves, as Long.hashCode
        // does. For example, id 5 gives 31 + 5 = 36, and id 4294967296 (2^32) gives 31 + 1 = 32.
        result = 31 * result + (int)(getMapItemId() ^ (getMapItemId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "FolderDetailsArgs{"
                + "mapItemId=" + getMapItemId()
                + "}";
    }

    public static final class Builder {
        public final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Starts from a shallow copy of the other instance's entries, so calling setMapItemId here
         * leaves that instance unchanged.
         */
        public Builder(@NonNull FolderDetailsArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public FolderDetailsArgs build() {
            FolderDetailsArgs result = new FolderDetailsArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setMapItemId(long mapItemId) {
            this.arguments.put("map_item_id", mapItemId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public long getMapItemId() {
            // Like the outer getter, this throws if setMapItemId was never called, because a new
            // Builder's map is empty.
            return (long) arguments.get("map_item_id");
        }
    }
}
