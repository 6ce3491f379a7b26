/*
 * Holds the one navigation argument "mapPresetId" for the map preset details screen in a raw map,
 * and reads it from or writes it to a Bundle or SavedStateHandle. Both static readers require the
 * key to be present and throw IllegalArgumentException when it is missing, but they accept a null
 * value. toBundle and toSavedStateHandle write the key only if the map has it. Builder either
 * copies an existing instance's map or seeds a new one, and build hands that map to the map-taking
 * constructor, which copies the entries. Equality and the hash depend only on the stored id.
 */
package com.dalsatix.activities.mapmenu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class MapPresetDetailsFragmentArgs implements NavArgs {
  /**
   * This map is the only state. Keys are argument names and values are stored untyped, so each
   * getter casts on read.
   */
  public final HashMap arguments = new HashMap();

  public MapPresetDetailsFragmentArgs() {}

  public MapPresetDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapPresetDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MapPresetDetailsFragmentArgs __result = new MapPresetDetailsFragmentArgs();
    // Presence of the key is checked apart from its value, so a key mapped to null passes this
    // test and gives a null id instead of the exception.
    if (StringHelpers.bundleContainsKey(MapPresetDetailsFragmentArgs.class, bundle, "mapPresetId")) {
      String mapPresetId;
      mapPresetId = bundle.getString("mapPresetId");
      __result.arguments.put("mapPresetId", mapPresetId);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"mapPresetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapPresetDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MapPresetDetailsFragmentArgs __result = new MapPresetDetailsFragmentArgs();
    // As in fromBundle, only the key has to exist; a stored null is copied through.
    if (savedStateHandle.contains("mapPresetId")) {
      String mapPresetId;
      mapPresetId = savedStateHandle.get("mapPresetId");
      __result.arguments.put("mapPresetId", mapPresetId);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"mapPresetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMapPresetId() {
    // Returns null both when the key is absent and when it maps to null. equals tells these two
    // cases apart through containsKey.
    return (String) arguments.get("mapPresetId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is absent nothing is written, and fromBundle would then throw on the resulting
    // empty Bundle.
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
    MapPresetDetailsFragmentArgs that = (MapPresetDetailsFragmentArgs) object;
    // Key presence is compared first because getMapPresetId gives null for both an absent key and
    // a stored null.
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
    // Example: a null id gives 31 * 1 + 0 = 31; otherwise 31 plus the string's hash.
    result = 31 * result + (getMapPresetId() != null ? getMapPresetId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapPresetDetailsFragmentArgs{"
        + "mapPresetId=" + getMapPresetId()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MapPresetDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String mapPresetId) {
      // The key is always stored here, even for null, so instances built from this constructor
      // always contain it.
      this.arguments.put("mapPresetId", mapPresetId);
    }

    @NonNull
    public MapPresetDetailsFragmentArgs build() {
      // The constructor copies the entries into the new instance's own map, so later
      // setMapPresetId calls on this Builder do not change an instance already built.
      MapPresetDetailsFragmentArgs result = new MapPresetDetailsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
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
