/*
 * Carries one navigation argument, map_item_id, a long, between a Bundle or SavedStateHandle and
 * typed code, holding it in the arguments map. fromBundle and fromSavedStateHandle always store
 * the key and use 0 when the source lacks it. toBundle and toSavedStateHandle likewise write 0
 * when the map lacks the key. The Builder fills a map of its own, and build copies that map into a
 * new instance.
 */
package com.dalsatix.activities.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class WaypointDetailsArgs implements NavArgs {
  /**
   * Keyed by argument name, with the id stored boxed as a Long, which the (long) casts below
   * unbox.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public WaypointDetailsArgs() {
  }

  /**
   * putAll copies the entries, so later changes to argumentsMap do not reach this instance.
   */
  @SuppressWarnings("unchecked")
  public WaypointDetailsArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WaypointDetailsArgs fromBundle(@NonNull Bundle bundle) {
    WaypointDetailsArgs __result = new WaypointDetailsArgs();
    if (StringHelpers.bundleContainsKey(WaypointDetailsArgs.class, bundle, "map_item_id")) {
      __result.arguments.put("map_item_id", bundle.getLong("map_item_id"));
    } else {
      __result.arguments.put("map_item_id", 0L);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public static WaypointDetailsArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WaypointDetailsArgs __result = new WaypointDetailsArgs();
    if (savedStateHandle.contains("map_item_id")) {
      // The stored value must be a non-null Long, because it is cast to Long and then unboxed.
      __result.arguments.put("map_item_id", ((Long) savedStateHandle.get("map_item_id")).longValue());
    } else {
      __result.arguments.put("map_item_id", 0L);
    }
    return __result;
  }

  /**
   * Needs the key to be present. fromBundle and fromSavedStateHandle always set it, but the
   * no-argument constructor and a Builder without setMapItemId leave it out. In that case get
   * returns null and unboxing throws NullPointerException.
   */
  @SuppressWarnings("unchecked")
  public long getMapItemId() {
    return (long) arguments.get("map_item_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key is written as 0, the same default the from methods use, so a round trip never
    // drops the argument.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WaypointDetailsArgs that = (WaypointDetailsArgs) object;
    // An instance holding the key never equals one without it, even before the ids are compared.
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
    int result = 1;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves. Id 5 gives 31*1+5 = 36,
    // and id 4294967296 (high half 1, low half 0) gives 31+1 = 32.
    result = 31 * result + (int)(getMapItemId() ^ (getMapItemId() >>> 32));
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "WaypointDetailsArgs{"
        + "mapItemId=" + getMapItemId()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters on this builder do not change the original.
     */
    public Builder(@NonNull WaypointDetailsArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public WaypointDetailsArgs build() {
      // The constructor copies the builder's map, so later setMapItemId calls do not alter an
      // instance that was already built.
      WaypointDetailsArgs result = new WaypointDetailsArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
