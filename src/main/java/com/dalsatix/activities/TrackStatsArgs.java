/*
 * Carries one navigation argument, the long track_id, in a raw map and converts it to and from a
 * Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle always store the key, using 0L
 * when the source lacks it. The no-argument constructor and an empty Builder leave the map without
 * the key. The getters unbox the stored value, so a missing key yields null and the cast throws
 * NullPointerException. The Builder copies entries in and build copies them again, so the builder
 * and the built object keep separate maps.
 */
package com.dalsatix.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.TextBuilder;
import unnamed.StringHelpers;

public class TrackStatsArgs implements NavArgs {
    /**
     * Holds boxed Longs keyed by argument name. The raw type accepts any value, but every reader
     * casts to long, so anything other than a Long fails with ClassCastException on read.
     */
    public final HashMap arguments = new HashMap();

    public TrackStatsArgs() {
    }

    @SuppressWarnings("unchecked")
    public TrackStatsArgs(HashMap argumentsMap) {
        // putAll copies the entries into this object's own map, so the caller's map can change
        // afterwards without affecting this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static TrackStatsArgs fromBundle(@NonNull Bundle bundle) {
        TrackStatsArgs __result = new TrackStatsArgs();
        // If the key is absent, 0L is stored in its place, so getTrackId on the result does not
        // throw.
        if (StringHelpers.bundleContainsKey(TrackStatsArgs.class, bundle, "track_id")) {
            long trackId;
            trackId = bundle.getLong("track_id");
            __result.arguments.put("track_id", trackId);
        } else {
            __result.arguments.put("track_id", 0L);
        }
        return __result;
    }

    @NonNull
    public static TrackStatsArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        TrackStatsArgs __result = new TrackStatsArgs();
        if (savedStateHandle.contains("track_id")) {
            long trackId;
            // The value is unboxed on assignment, so a null stored under track_id throws
            // NullPointerException here.
            trackId = savedStateHandle.get("track_id");
            __result.arguments.put("track_id", trackId);
        } else {
            __result.arguments.put("track_id", 0L);
        }
        return __result;
    }

    public long getTrackId() {
        return (long) arguments.get("track_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // 0L is written when the key is absent, so the Bundle always has track_id and fromBundle
        // on it returns an equal value.
        if (arguments.containsKey("track_id")) {
            long trackId = (long) arguments.get("track_id");
            __result.putLong("track_id", trackId);
        } else {
            __result.putLong("track_id", 0L);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("track_id")) {
            long trackId = (long) arguments.get("track_id");
            __result.set("track_id", trackId);
        } else {
            __result.set("track_id", 0L);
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
        TrackStatsArgs that = (TrackStatsArgs) object;
        // Two instances are equal only if they agree on the key's presence and then on its value.
        if (arguments.containsKey("track_id") != that.arguments.containsKey("track_id")) {
            return false;
        }
        if (getTrackId() != that.getTrackId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Xors the high 32 bits of the id into the low 32 bits and keeps the low int. For trackId
        // 0x100000005 that gives 4, so the result is 31 * 1 + 4 = 35.
        result = 31 * result + (int) (getTrackId() ^ (getTrackId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return TextBuilder.newBuilder("TrackStatsArgs{trackId=")
                .append(getTrackId())
                .append("}")
                .toString();
    }

    public static final class Builder {
        public final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull TrackStatsArgs original) {
            // Copies the original's entries so the setters change this builder and never the
            // original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public TrackStatsArgs build() {
            TrackStatsArgs result = new TrackStatsArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTrackId(long trackId) {
            this.arguments.put("track_id", trackId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public long getTrackId() {
            return (long) arguments.get("track_id");
        }
    }
}
