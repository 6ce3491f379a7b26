/*
 * Holds the single navigation argument of the route details screen, a long stored under the key
 * "map_item_id", in a raw HashMap of boxed values. Instances come from a Bundle, a
 * SavedStateHandle, the map constructor or the Builder, and toBundle and toSavedStateHandle write
 * them back. Both readers and both writers fall back to 0L when the key is missing, so an instance
 * read from either source always carries the key.
 */
package com.dalsatix.activities.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.ErrorLogger;

public class RouteDetailsArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  public final HashMap arguments = new HashMap();

  public RouteDetailsArgs() {
  }

  @SuppressWarnings("unchecked")
  public RouteDetailsArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to argumentsMap do not show up in this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RouteDetailsArgs fromBundle(@NonNull Bundle bundle) {
    RouteDetailsArgs __result = new RouteDetailsArgs();
    // A missing key stores 0L, so getMapItemId on the result never meets an absent entry.
    if (ErrorLogger.bundleContainsKey(RouteDetailsArgs.class, bundle, "map_item_id")) {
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
  public static RouteDetailsArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    RouteDetailsArgs __result = new RouteDetailsArgs();
    if (savedStateHandle.contains("map_item_id")) {
      long mapItemId;
      mapItemId = savedStateHandle.get("map_item_id");
      __result.arguments.put("map_item_id", mapItemId);
    } else {
      __result.arguments.put("map_item_id", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getMapItemId() {
    // The cast unboxes the stored Object, so the value must be a Long; an Integer placed through
    // the map constructor throws ClassCastException.
    return (long) arguments.get("map_item_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Mirrors fromBundle's default, so a round trip through a Bundle always produces the key.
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
      __result.set( "map_item_id", 0L);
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
    RouteDetailsArgs that = (RouteDetailsArgs) object;
    // Key presence is compared before the values are.
    if (arguments.containsKey("map_item_id") != that.arguments.containsKey("map_item_id")) {
      return false;
    }
    if (getMapItemId() != that.getMapItemId()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int: for 4294967298, the id shifted right by 32 is 1, the XOR
    // leaves 3 in the low bits, and the result is 31 + 3 = 34.
    result = 31 * result + (int)(getMapItemId() ^ (getMapItemId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "RouteDetailsArgs{"
        + "mapItemId=" + getMapItemId()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RouteDetailsArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteDetailsArgs build() {
      // The constructor copies the builder's map, so setter calls made after build() leave the
      // built args unchanged.
      RouteDetailsArgs result = new RouteDetailsArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMapItemId(long mapItemId) {
      this.arguments.put("map_item_id", mapItemId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getMapItemId() {
      return (long) arguments.get("map_item_id");
    }
  }
}
