/*
 * Carries the area details screen's one navigation argument, map_item_id, in a raw HashMap and
 * converts it to and from a Bundle or a SavedStateHandle. Both readers store 0L when the key is
 * absent, and both writers emit 0L when the map lacks it, so any conversion result holds the key.
 * Builder copies an existing map, updates it and hands it to the map constructor, which copies it
 * again. Equality and hash code depend only on map_item_id.
 */
package com.dalsatix.activities.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AreaDetailsArgs implements NavArgs {
  /**
   * getMapItemId unboxes this entry, so it throws NullPointerException on an instance made by the
   * empty constructor or by a Builder that never set the id; equals, hashCode and toString all go
   * through it.
   */
  public final HashMap values = new HashMap();

  public AreaDetailsArgs() {
  }

  public AreaDetailsArgs(@NonNull HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  public static AreaDetailsArgs fromBundle(@NonNull Bundle bundle) {
    AreaDetailsArgs __result = new AreaDetailsArgs();
    // Makes the Bundle unparcel values with this app's class loader before any key is read.
    bundle.setClassLoader(AreaDetailsArgs.class.getClassLoader());
    if (bundle.containsKey("map_item_id")) {
      long mapItemId;
      mapItemId = bundle.getLong("map_item_id");
      __result.values.put("map_item_id", mapItemId);
    } else {
      // A missing key becomes 0L, so every instance returned here holds the entry.
      __result.values.put("map_item_id", 0L);
    }
    return __result;
  }

  @NonNull
  public static AreaDetailsArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AreaDetailsArgs __result = new AreaDetailsArgs();
    if (savedStateHandle.contains("map_item_id")) {
      long mapItemId;
      //noinspection ConstantConditions
      mapItemId = savedStateHandle.get("map_item_id");
      __result.values.put("map_item_id", mapItemId);
    } else {
      __result.values.put("map_item_id", 0L);
    }
    return __result;
  }

  public long getMapItemId() {
    return (long) this.values.get("map_item_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (this.values.containsKey("map_item_id")) {
      long mapItemId = (long) this.values.get("map_item_id");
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
    if (this.values.containsKey("map_item_id")) {
      long mapItemId = (long) this.values.get("map_item_id");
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
    AreaDetailsArgs that = (AreaDetailsArgs) object;
    // Two instances differ when only one of them holds the key, before the values themselves are
    // compared.
    if (this.values.containsKey("map_item_id") != that.values.containsKey("map_item_id")) {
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
    // Folds the 64-bit id into an int by XORing its high and low halves; for id 1L << 32 the XOR
    // is 0x100000001, which casts to 1, so the hash is 31 * 1 + 1 = 32.
    result = 31 * result + (int)(getMapItemId() ^ (getMapItemId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "AreaDetailsArgs{"
        + "mapItemId=" + getMapItemId()
        + "}";
  }

  public static final class Builder {
    public final HashMap values = new HashMap();

    public Builder() {
    }

    /**
     * Copies the original's entries, so setters on this builder leave the original unchanged.
     */
    public Builder(@NonNull AreaDetailsArgs original) {
      this.values.putAll(original.values);
    }

    @NonNull
    public AreaDetailsArgs build() {
      AreaDetailsArgs result = new AreaDetailsArgs(values);
      return result;
    }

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
