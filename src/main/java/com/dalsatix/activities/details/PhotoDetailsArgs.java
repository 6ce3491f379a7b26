/*
 * Carries the single map_item_id navigation argument for the photo details screen in a map and
 * converts it to and from a Bundle or SavedStateHandle. Both readers and both writers fall back to
 * 0 when the key is missing, so a round trip always yields a present id. Builder copies the map,
 * edits the copy, and builds a new args object from it.
 */
package com.dalsatix.activities.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PhotoDetailsArgs implements NavArgs {
  /**
   * Holds a boxed Long under the key map_item_id; getMapItemId unboxes it, so reading it before
   * the key is set throws NullPointerException.
   */
  public final HashMap values = new HashMap();

  public PhotoDetailsArgs() {
  }

  public PhotoDetailsArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  public static PhotoDetailsArgs fromBundle(@NonNull Bundle bundle) {
    PhotoDetailsArgs __result = new PhotoDetailsArgs();
    // The class loader is set on the bundle before any value is read from it.
    bundle.setClassLoader(PhotoDetailsArgs.class.getClassLoader());
    if (bundle.containsKey("map_item_id")) {
      long mapItemId;
      mapItemId = bundle.getLong("map_item_id");
      __result.values.put("map_item_id", mapItemId);
    } else {
      // A missing key becomes 0L, so getMapItemId on the result never meets an absent entry.
      __result.values.put("map_item_id", 0L);
    }
    return __result;
  }

  @NonNull
  public static PhotoDetailsArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    PhotoDetailsArgs __result = new PhotoDetailsArgs();
    if (savedStateHandle.contains("map_item_id")) {
      long mapItemId;
      mapItemId = savedStateHandle.get("map_item_id");
      __result.values.put("map_item_id", mapItemId);
    } else {
      __result.values.put("map_item_id", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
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
    PhotoDetailsArgs that = (PhotoDetailsArgs) object;
    if (values.containsKey("map_item_id") != that.values.containsKey("map_item_id")) {
      return false;
    }
    if (getMapItemId() != that.getMapItemId()) {
      return false;
    }
    return true;
  }

  /**
   * Mixes the high and low 32 bits of the id as Long.hashCode does, then applies the usual 31 *
   * result step; for id 5 this gives 5 ^ 0 = 5 and 31 * 1 + 5 = 36.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (int) (getMapItemId() ^ (getMapItemId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "PhotoDetailsArgs{"
        + "mapItemId=" + getMapItemId()
        + "}";
  }

  public static final class Builder {
    public final HashMap values;

    /**
     * Copies the original's map so builder edits leave the original untouched; build copies again
     * through putAll, so built args never share the builder's map.
     */
    public Builder(@NonNull PhotoDetailsArgs original) {
      this.values = new HashMap(original.values);
    }

    public Builder() {
      this.values = new HashMap();
    }

    @NonNull
    public PhotoDetailsArgs build() {
      PhotoDetailsArgs result = new PhotoDetailsArgs(values);
      return result;
    }

    @NonNull
    public Builder setMapItemId(long mapItemId) {
      this.values.put("map_item_id", mapItemId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getMapItemId() {
      return (long) values.get("map_item_id");
    }
  }
}
