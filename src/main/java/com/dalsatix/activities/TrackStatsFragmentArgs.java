/*
 * Holds one long track id as a navigation argument, stored in a map under the key track_id.
 * Objects are read from a Bundle or SavedStateHandle, or assembled with the Builder, and written
 * back with toBundle and toSavedStateHandle. Each of those four read and write paths substitutes 0
 * when the key is absent. equals, hashCode and toString all go through getTrackId.
 */
package com.dalsatix.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class TrackStatsFragmentArgs implements NavArgs {
  /**
   * Public and mutable, and shared by every accessor; it holds a boxed Long under track_id, which
   * the casts to long unbox.
   */
  public final HashMap arguments = new HashMap();

  public TrackStatsFragmentArgs() {
  }

  public TrackStatsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static TrackStatsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TrackStatsFragmentArgs __result = new TrackStatsFragmentArgs();
    if (StringHelpers.bundleContainsKey(TrackStatsFragmentArgs.class, bundle, "track_id")) {
      __result.arguments.put("track_id", bundle.getLong("track_id"));
    } else {
      // An absent key becomes 0, so objects created here always hold an entry.
      __result.arguments.put("track_id", 0L);
    }
    return __result;
  }

  @NonNull
  public static TrackStatsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TrackStatsFragmentArgs __result = new TrackStatsFragmentArgs();
    if (savedStateHandle.contains("track_id")) {
      __result.arguments.put("track_id", savedStateHandle.<Long>get("track_id").longValue());
    } else {
      __result.arguments.put("track_id", 0L);
    }
    return __result;
  }

  public long getTrackId() {
    // Unboxing needs a track_id entry; reading a missing one throws NullPointerException.
    return (long) arguments.get("track_id");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("track_id")) {
      long trackId = (long) arguments.get("track_id");
      __result.putLong("track_id", trackId);
    } else {
      __result.putLong("track_id", 0L);
    }
    return __result;
  }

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
    TrackStatsFragmentArgs that = (TrackStatsFragmentArgs) object;
    // Objects differ when only one of them holds a track_id entry; otherwise the unboxed ids are
    // compared.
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
    // Folds the high and low 32 bits of the id together: for id 4294967297 (high word 1, low word
    // 1) the xor gives 4294967296, whose int cast is 0, so the result is 31.
    result = 31 * result + (int)(getTrackId() ^ (getTrackId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "TrackStatsFragmentArgs{"
        + "trackId=" + getTrackId()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull TrackStatsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public TrackStatsFragmentArgs build() {
      // The new args copy the builder's map, so later setter calls on the builder do not change
      // them.
      TrackStatsFragmentArgs result = new TrackStatsFragmentArgs(arguments);
      return result;
    }

    public long getTrackId() {
      return (long) arguments.get("track_id");
    }

    @NonNull
    public Builder setTrackId(long trackId) {
      this.arguments.put("track_id", trackId);
      return this;
    }
  }
}
