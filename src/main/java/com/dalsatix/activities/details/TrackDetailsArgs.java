/*
 * Carries one long navigation argument, stored under the key "map_item_id" in a raw HashMap,
 * between a Bundle, a SavedStateHandle and typed code. fromBundle and fromSavedStateHandle read
 * the key and put 0L when it is absent. toBundle and toSavedStateHandle write it back with the
 * same 0L default. Builder copies or sets the map, and build wraps a copy of it in a new instance.
 * equals, hashCode and toString all read the value through getMapItemId.
 */
package com.dalsatix.activities.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TrackDetailsArgs implements NavArgs {
    /**
     * Holds boxed Long values keyed by argument name; instances from the no-argument constructor
     * start empty, so the key must be put before getMapItemId is called.
     */
    public final HashMap arguments = new HashMap();

    public TrackDetailsArgs() {
    }

    @SuppressWarnings("unchecked")
    public TrackDetailsArgs(HashMap argumentsMap) {
        // putAll copies the entries, so later puts into the passed map do not reach this
        // instance's map.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TrackDetailsArgs fromBundle(@NonNull Bundle bundle) {
        TrackDetailsArgs __result = new TrackDetailsArgs();
        bundle.setClassLoader(TrackDetailsArgs.class.getClassLoader());
        if (bundle.containsKey("map_item_id")) {
            long mapItemId;
            mapItemId = bundle.getLong("map_item_id");
            __result.arguments.put("map_item_id", mapItemId);
        } else {
            __result.arguments.put("map_item_id", 0L);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TrackDetailsArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        TrackDetailsArgs __result = new TrackDetailsArgs();
        if (savedStateHandle.contains("map_item_id")) {
            long mapItemId;
            // The cast unboxes through Long, so a stored value of another type throws
            // ClassCastException and a stored null throws NullPointerException.
            mapItemId = (long) savedStateHandle.get("map_item_id");
            __result.arguments.put("map_item_id", mapItemId);
        } else {
            __result.arguments.put("map_item_id", 0L);
        }
        return __result;
    }

    public long getMapItemId() {
        // Unboxing throws NullPointerException when the key was never put, such as on an instance
        // made empty or by a Builder whose setMapItemId was not called.
        return (long) arguments.get("map_item_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The else branch keeps the Bundle key present in every case, writing the same 0L default
        // that the two readers use.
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
            __result.set("map_item_id", 0L);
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
        TrackDetailsArgs that = (TrackDetailsArgs) object;
        if (arguments.containsKey("map_item_id") != that.arguments.containsKey("map_item_id")) {
            return false;
        }
        if (getMapItemId() != that.getMapItemId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Folds the 64-bit value into 32 bits by XOR of its high and low halves; for 1L<<32 the
        // halves are 1 and 0, giving 1, and the result is 31*1+1 = 32.
        __result = 31 * __result + (int)(getMapItemId() ^ (getMapItemId() >>> 32));
        return __result;
    }

    @Override
    public String toString() {
        return "TrackDetailsArgs{"
                + "mapItemId=" + getMapItemId()
                + "}";
    }

    public static final class Builder {
        /**
         * Starts as a copy of the original's entries when built from one; build copies it again,
         * so later setter calls on the Builder do not change instances it already built.
         */
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull TrackDetailsArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @NonNull
        public TrackDetailsArgs build() {
            TrackDetailsArgs result = new TrackDetailsArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setMapItemId(long mapItemId) {
            this.arguments.put("map_item_id", mapItemId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public long getMapItemId() {
            return (long) arguments.get("map_item_id");
        }
    }
}
