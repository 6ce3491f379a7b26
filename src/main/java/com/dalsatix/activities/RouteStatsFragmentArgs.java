/*
 * Carries the one navigation argument of the route stats screen, a long track ID, between a
 * Bundle, a SavedStateHandle and a typed getter. The values live in a raw HashMap under the key
 * "track_id"; fromBundle and fromSavedStateHandle fill it, putting 0L when the key is absent.
 * toBundle and toSavedStateHandle write the value back, also using 0L when no value is present.
 * The nested Builder copies and edits the same map and hands it to the map constructor through
 * build().
 */
package com.dalsatix.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class RouteStatsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; a value here is a boxed Long.
   */
  public final HashMap arguments = new HashMap();

  public RouteStatsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public RouteStatsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static RouteStatsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RouteStatsFragmentArgs __result = new RouteStatsFragmentArgs();
    // The key check goes through StringHelpers, passing this class, rather than
    // bundle.containsKey.
    if (StringHelpers.bundleContainsKey(RouteStatsFragmentArgs.class, bundle, "track_id")) {
      long trackId;
      trackId = bundle.getLong("track_id");
      __result.arguments.put("track_id", trackId);
    }
    else {
      // A missing argument becomes 0L, so after fromBundle, getTrackId() always has a value to
      // return.
      __result.arguments.put("track_id", 0L);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RouteStatsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RouteStatsFragmentArgs __result = new RouteStatsFragmentArgs();
    if (savedStateHandle.contains("track_id")) {
      long trackId;
      // The stored value is unboxed into a long, so a key present with a null value throws
      // NullPointerException here.
      trackId = savedStateHandle.get("track_id");
      __result.arguments.put("track_id", trackId);
    }
    else {
      __result.arguments.put("track_id", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getTrackId() {
    // Requires the key to be present; after fromBundle or fromSavedStateHandle it always is, but
    // an object from the no-arg constructor or an empty Builder has no entry, and unboxing null
    // throws NullPointerException.
    return (long) arguments.get("track_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("track_id")) {
      long trackId = (long) arguments.get("track_id");
      __result.putLong("track_id", trackId);
    }
    else {
      // Mirrors the default in fromBundle, so a bundle written here always carries track_id and
      // round-trips through fromBundle unchanged.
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
    }
    else {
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
    RouteStatsFragmentArgs that = (RouteStatsFragmentArgs) object;
    // Two args differ if only one of them holds the key, even before the values are compared.
    if (arguments.containsKey("track_id") != that.arguments.containsKey("track_id")) {
      return false;
    }
    if (getTrackId() != that.getTrackId()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit ID into 32 bits by XORing the high half into the low half; for trackId 5,
    // result is 31*1 + 5 = 36, and for trackId 1L<<32 the fold gives 1, so result is 32.
    result = 31 * result + (int) (getTrackId() ^ (getTrackId() >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "RouteStatsFragmentArgs{"
        + "trackId=" + getTrackId()
        + "}";
  }

  /**
   * Mutable counterpart to the args class, used to set or change the track ID before freezing it
   * with build().
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RouteStatsFragmentArgs original) {
      // Starts from a copy of the original's entries, so setting values on the builder leaves the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public RouteStatsFragmentArgs build() {
      // The args constructor copies the map, so the builder can keep being changed and reused
      // after build() without affecting the result.
      RouteStatsFragmentArgs result = new RouteStatsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTrackId(long trackId) {
      this.arguments.put("track_id", trackId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getTrackId() {
      // Like the outer getter, this throws NullPointerException if setTrackId has not been called
      // and the builder was made empty.
      return (long) arguments.get("track_id");
    }
  }
}
