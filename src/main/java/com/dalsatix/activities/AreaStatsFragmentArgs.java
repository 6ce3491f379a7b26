/*
 * Carries one navigation argument, the track id, in a string-keyed map and converts it to and from
 * a Bundle or a SavedStateHandle. Both readers store 0 when the key is absent, and both writers
 * emit 0 when the map lacks it, so the receiving side always finds track_id. Builder copies an
 * existing instance's map, lets the id be changed, and build copies the map again into a new
 * instance. Equality and hashing depend only on the id and on whether its key is present.
 */
package com.dalsatix.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class AreaStatsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the argument name; values are boxed Long, so readers unbox them with a cast.
   */
  public final HashMap arguments = new HashMap();

  public AreaStatsFragmentArgs() {
  }

  public AreaStatsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the passed map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AreaStatsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AreaStatsFragmentArgs __result = new AreaStatsFragmentArgs();
    // A missing key yields a stored 0 rather than no entry, so getTrackId on the result does not
    // unbox null.
    if (StringHelpers.bundleContainsKey(AreaStatsFragmentArgs.class, bundle, "track_id")) {
      __result.arguments.put("track_id", bundle.getLong("track_id"));
    } else {
      __result.arguments.put("track_id", 0L);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AreaStatsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AreaStatsFragmentArgs __result = new AreaStatsFragmentArgs();
    if (savedStateHandle.contains("track_id")) {
      __result.arguments.put("track_id", savedStateHandle.<Long>get("track_id").longValue());
    } else {
      __result.arguments.put("track_id", 0L);
    }
    return __result;
  }

  public long getTrackId() {
    // Unboxing requires a stored entry; an instance from the empty constructor holds none, and
    // casting null to long throws NullPointerException.
    return (long) arguments.get("track_id");
  }

  @SuppressWarnings("unchecked")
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AreaStatsFragmentArgs that = (AreaStatsFragmentArgs) object;
    // Presence is compared before the value, so an instance holding the key never equals one
    // without it.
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
    // Folds the 64-bit id into an int by XOR of its high and low halves; for id 5 the term is 5
    // and the result is 31 * 1 + 5 = 36.
    result = 31 * result + (int) (getTrackId() ^ (getTrackId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "AreaStatsFragmentArgs{"
        + "trackId=" + getTrackId()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AreaStatsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AreaStatsFragmentArgs build() {
      // The constructor copies this map, so setting the id on the builder afterwards leaves the
      // built instance unchanged.
      AreaStatsFragmentArgs result = new AreaStatsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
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
