/*
 * Carries the single mapPresetId argument of a destination and converts it between a Bundle, a
 * SavedStateHandle and the public arguments map. fromBundle and fromSavedStateHandle require the
 * key to be present and throw IllegalArgumentException otherwise, yet accept a null value under
 * it, matching the nullable getter. toBundle and toSavedStateHandle write the key back only when
 * the map holds it. The Builder collects a value in its own map and copies it into a new instance
 * on build.
 */
package com.dalsatix;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class MapPresetDetailsGraphArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty, so getMapPresetId returns null and toBundle yields an empty Bundle,
   * which fromBundle would reject.
   */
  public MapPresetDetailsGraphArgs() {
  }

  @SuppressWarnings("unchecked")
  public MapPresetDetailsGraphArgs(HashMap argumentsMap) {
    // Copies the entries with putAll, so later changes to the passed map, such as further Builder
    // setter calls, do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapPresetDetailsGraphArgs fromBundle(@NonNull Bundle bundle) {
    MapPresetDetailsGraphArgs __result = new MapPresetDetailsGraphArgs();
    // Presence is checked by StringHelpers.bundleContainsKey with this class, the bundle and the
    // key; a missing key is an error because the argument has no default.
    if (StringHelpers.bundleContainsKey(MapPresetDetailsGraphArgs.class, bundle, "mapPresetId")) {
      String mapPresetId;
      // The key is known to exist here, so a null result means a null was stored, and it is kept
      // as is.
      mapPresetId = bundle.getString("mapPresetId");
      __result.arguments.put("mapPresetId", mapPresetId);
    } else {
      throw new IllegalArgumentException("Required argument \"mapPresetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapPresetDetailsGraphArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MapPresetDetailsGraphArgs __result = new MapPresetDetailsGraphArgs();
    if (savedStateHandle.contains("mapPresetId")) {
      String mapPresetId;
      mapPresetId = savedStateHandle.get("mapPresetId");
      __result.arguments.put("mapPresetId", mapPresetId);
    } else {
      throw new IllegalArgumentException("Required argument \"mapPresetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMapPresetId() {
    return (String) arguments.get("mapPresetId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Without the key the Bundle stays empty instead of carrying an explicit null.
    if (arguments.containsKey("mapPresetId")) {
      String mapPresetId = (String) arguments.get("mapPresetId");
      __result.putString("mapPresetId", mapPresetId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mapPresetId")) {
      String mapPresetId = (String) arguments.get("mapPresetId");
      __result.set("mapPresetId", mapPresetId);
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
    MapPresetDetailsGraphArgs that = (MapPresetDetailsGraphArgs) object;
    // Only the argument is compared, since this class has no action id.
    if (arguments.containsKey("mapPresetId") != that.arguments.containsKey("mapPresetId")) {
      return false;
    }
    if (getMapPresetId() != null ? !getMapPresetId().equals(that.getMapPresetId()) : that.getMapPresetId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null id gives 31 * 1 + 0 = 31; otherwise 31 plus the string's hash, wrapping on overflow.
    result = 31 * result + (getMapPresetId() != null ? getMapPresetId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapPresetDetailsGraphArgs{"
        + "mapPresetId=" + getMapPresetId()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MapPresetDetailsGraphArgs original) {
      // Copies the original's entries, so building from this Builder never changes the original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@Nullable String mapPresetId) {
      this.arguments.put("mapPresetId", mapPresetId);
    }

    @NonNull
    public MapPresetDetailsGraphArgs build() {
      MapPresetDetailsGraphArgs result = new MapPresetDetailsGraphArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMapPresetId(@Nullable String mapPresetId) {
      this.arguments.put("mapPresetId", mapPresetId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMapPresetId() {
      return (String) arguments.get("mapPresetId");
    }
  }
}
