/*
 * Carries the one navigation argument of the map download details screen, the map item id, in a
 * map under the key "map_item_id", and converts it to and from a Bundle or a SavedStateHandle.
 * Each conversion reads a missing key as 0, so an absent id arrives as 0 rather than failing.
 * Builder copies an existing set of values, lets the id be set, and builds a new args object from
 * them.
 */
package com.dalsatix.activities.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class MapDownloadDetailsArgs implements NavArgs {
  /**
   * Keyed by "map_item_id"; getMapItemId needs the key present, which both factory methods and
   * Builder.setMapItemId ensure.
   */
  public final HashMap values = new HashMap();

  public MapDownloadDetailsArgs() {
  }

  public MapDownloadDetailsArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapDownloadDetailsArgs fromBundle(@NonNull Bundle bundle) {
    MapDownloadDetailsArgs __result = new MapDownloadDetailsArgs();
    // A bundle without the key yields id 0.
    if (StringHelpers.bundleContainsKey(MapDownloadDetailsArgs.class, bundle, "map_item_id")) {
      __result.values.put("map_item_id", bundle.getLong("map_item_id"));
    } else {
      __result.values.put("map_item_id", 0L);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapDownloadDetailsArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MapDownloadDetailsArgs __result = new MapDownloadDetailsArgs();
    // A handle without the key yields id 0, the same default fromBundle uses.
    if (savedStateHandle.contains("map_item_id")) {
      Long mapItemId = savedStateHandle.get("map_item_id");
      __result.values.put("map_item_id", mapItemId.longValue());
    } else {
      __result.values.put("map_item_id", 0L);
    }
    return __result;
  }

  public long getMapItemId() {
    return (long) values.get("map_item_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("map_item_id")) {
      long mapItemId = (long) values.get("map_item_id");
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
    if (values.containsKey("map_item_id")) {
      long mapItemId = (long) values.get("map_item_id");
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
    MapDownloadDetailsArgs that = (MapDownloadDetailsArgs) object;
    // Two args objects are equal when both have or both lack the id and the ids match.
    if (values.containsKey("map_item_id") != that.values.containsKey("map_item_id")) {
      return false;
    }
    if (getMapItemId() != that.getMapItemId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int, e.g. id 5 gives 31 * 1 + (5 ^ 0) = 36.
    result = 31 * result + (int)(getMapItemId() ^ (getMapItemId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "MapDownloadDetailsArgs{"
        + "mapItemId=" + getMapItemId()
        + "}";
  }

  public static final class Builder {
    public final HashMap values = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull MapDownloadDetailsArgs original) {
      // Starts from a copy of the original's values, so later setters leave that args object
      // unchanged.
      this.values.putAll(original.values);
    }

    @NonNull
    public MapDownloadDetailsArgs build() {
      MapDownloadDetailsArgs result = new MapDownloadDetailsArgs(values);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMapItemId(long mapItemId) {
      this.values.put("map_item_id", mapItemId);
      return this;
    }

    public long getMapItemId() {
      return (long) values.get("map_item_id");
    }
  }
}
