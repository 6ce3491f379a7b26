/*
 * Carries the one required string argument, "initialQuery", for the preset search results screen,
 * held in a raw HashMap keyed by argument name. An instance is read in from a Bundle or a
 * SavedStateHandle, which throw IllegalArgumentException when the key is missing or maps to null,
 * or it is assembled through the nested Builder, which rejects null the same way. toBundle and
 * toSavedStateHandle write the map back out. equals, hashCode and toString all read the value
 * through getInitialQuery.
 */
package com.dalsatix.activities.mapmenu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class MapPresetSearchResultsFragmentArgs implements NavArgs {
  /**
   * Public and mutable, so callers can change the entries after construction; every accessor below
   * reads this map rather than a typed field.
   */
  public final HashMap arguments = new HashMap();

  public MapPresetSearchResultsFragmentArgs() {} 

  public MapPresetSearchResultsFragmentArgs(HashMap argumentsMap) {
    // putAll copies the mappings into this instance's own map, so later puts on argumentsMap are
    // not seen here; Builder.build depends on this.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapPresetSearchResultsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MapPresetSearchResultsFragmentArgs __result = new MapPresetSearchResultsFragmentArgs();
    // Presence is checked before the value is read, so an absent key and a key stored with null
    // produce different error messages.
    if (StringHelpers.bundleContainsKey(MapPresetSearchResultsFragmentArgs.class, bundle, "initialQuery")) {
      String initialQuery;
      initialQuery = bundle.getString("initialQuery");
      // A key present with a null value passes the presence check above but is rejected here.
      if (initialQuery == null) {
        throw new IllegalArgumentException("Argument \"initialQuery\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("initialQuery", initialQuery);
    } else {
      throw new IllegalArgumentException("Required argument \"initialQuery\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static MapPresetSearchResultsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MapPresetSearchResultsFragmentArgs __result = new MapPresetSearchResultsFragmentArgs();
    // Same two checks as fromBundle, made through SavedStateHandle.contains and get.
    if (savedStateHandle.contains("initialQuery")) {
      String initialQuery;
      initialQuery = savedStateHandle.get("initialQuery");
      if (initialQuery == null) {
        throw new IllegalArgumentException("Argument \"initialQuery\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("initialQuery", initialQuery);
    } else {
      throw new IllegalArgumentException("Required argument \"initialQuery\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getInitialQuery() {
    // Returns null only when the map lacks the key, as with an instance made by the no-argument
    // constructor.
    return (String) arguments.get("initialQuery");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when present, so an empty instance yields an empty Bundle that
    // fromBundle would then reject.
    if (arguments.containsKey("initialQuery")) {
      String initialQuery = (String) arguments.get("initialQuery");
      __result.putString("initialQuery", initialQuery);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle; a round trip through fromSavedStateHandle succeeds only when the key was
    // present.
    if (arguments.containsKey("initialQuery")) {
      String initialQuery = (String) arguments.get("initialQuery");
      __result.set("initialQuery", initialQuery);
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
    MapPresetSearchResultsFragmentArgs that = (MapPresetSearchResultsFragmentArgs) object;
    // Compares key presence first, so an instance without the key never equals one that holds a
    // query.
    if (arguments.containsKey("initialQuery") != that.arguments.containsKey("initialQuery")) {
      return false;
    }
    if (getInitialQuery() != null ? !getInitialQuery().equals(that.getInitialQuery()) : that.getInitialQuery() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seeds with 1 and folds in the query hash with multiplier 31; with no query the result is 31
    // * 1 + 0 = 31.
    result = 31 * result + (getInitialQuery() != null ? getInitialQuery().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapPresetSearchResultsFragmentArgs{"
        + "initialQuery=" + getInitialQuery()
        + "}";
  }

  /**
   * Accumulates arguments in its own map and hands them over at build time.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    public Builder(@NonNull MapPresetSearchResultsFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String initialQuery) {
      if (initialQuery == null) {
        throw new IllegalArgumentException("Argument \"initialQuery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("initialQuery", initialQuery);
    }

    @NonNull
    public MapPresetSearchResultsFragmentArgs build() {
      // The constructor copies the map, so the builder can keep changing after build without
      // affecting instances already built.
      MapPresetSearchResultsFragmentArgs result = new MapPresetSearchResultsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setInitialQuery(@NonNull String initialQuery) {
      if (initialQuery == null) {
        // Keeps a null query out of the map, matching the check in the String constructor.
        throw new IllegalArgumentException("Argument \"initialQuery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("initialQuery", initialQuery);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getInitialQuery() {
      return (String) arguments.get("initialQuery");
    }
  }
}
