/*
 * Holds the navigation arguments for the layer search screen as name-to-value entries in one map,
 * with a single required boolean, showCustomSourceCategory. fromBundle and fromSavedStateHandle
 * read that value and throw IllegalArgumentException when it is absent. toBundle and
 * toSavedStateHandle write it back only if the map holds it. Builder either copies an existing
 * instance's map or seeds the value, and build() passes its map to the copying constructor.
 */
package com.dalsatix.activities.mapmenu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class LayerSearchFragmentArgs implements NavArgs {
  /**
   * Keys are argument names and values are boxed objects, so every read casts and unboxes. The map
   * is public and mutable.
   */
  public final HashMap arguments = new HashMap();

  public LayerSearchFragmentArgs() {
  }

  public LayerSearchFragmentArgs(HashMap argumentsMap) {
    // This is a shallow copy into this instance's own map, so later puts on the source map, such
    // as a Builder's, do not reach this object.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LayerSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LayerSearchFragmentArgs __result = new LayerSearchFragmentArgs();
    // The key check goes through StringHelpers.bundleContainsKey. When it reports false, the
    // argument counts as missing and no default is used.
    if (StringHelpers.bundleContainsKey(LayerSearchFragmentArgs.class, bundle, "showCustomSourceCategory")) {
      boolean showCustomSourceCategory;
      showCustomSourceCategory = bundle.getBoolean("showCustomSourceCategory");
      __result.arguments.put("showCustomSourceCategory", showCustomSourceCategory);
    } else {
      throw new IllegalArgumentException("Required argument \"showCustomSourceCategory\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LayerSearchFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LayerSearchFragmentArgs __result = new LayerSearchFragmentArgs();
    if (savedStateHandle.contains("showCustomSourceCategory")) {
      boolean showCustomSourceCategory;
      // The result is auto-unboxed, so a key that is stored with a null value throws
      // NullPointerException here instead of the IllegalArgumentException below.
      showCustomSourceCategory = savedStateHandle.get("showCustomSourceCategory");
      __result.arguments.put("showCustomSourceCategory", showCustomSourceCategory);
    } else {
      throw new IllegalArgumentException("Required argument \"showCustomSourceCategory\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getShowCustomSourceCategory() {
    // On an instance made with the no-arg constructor the key is absent, get returns null, and the
    // unboxing cast throws NullPointerException. equals, hashCode and toString call this getter
    // too.
    return (boolean) arguments.get("showCustomSourceCategory");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance without the key produces an empty Bundle rather than an error.
    if (arguments.containsKey("showCustomSourceCategory")) {
      boolean showCustomSourceCategory = (boolean) arguments.get("showCustomSourceCategory");
      __result.putBoolean("showCustomSourceCategory", showCustomSourceCategory);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("showCustomSourceCategory")) {
      boolean showCustomSourceCategory = (boolean) arguments.get("showCustomSourceCategory");
      __result.set("showCustomSourceCategory", showCustomSourceCategory);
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
    LayerSearchFragmentArgs that = (LayerSearchFragmentArgs) object;
    // Presence is compared before the value, so two instances differ when only one of them holds
    // the key.
    if (arguments.containsKey("showCustomSourceCategory") != that.arguments.containsKey("showCustomSourceCategory")) {
      return false;
    }
    if (getShowCustomSourceCategory() != that.getShowCustomSourceCategory()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, true gives 31 * 1 + 1 = 32 and false gives 31.
    result = 31 * result + (getShowCustomSourceCategory() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LayerSearchFragmentArgs{"
        + "showCustomSourceCategory=" + getShowCustomSourceCategory()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LayerSearchFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean showCustomSourceCategory) {
      this.arguments.put("showCustomSourceCategory", showCustomSourceCategory);
    }

    @NonNull
    public LayerSearchFragmentArgs build() {
      LayerSearchFragmentArgs result = new LayerSearchFragmentArgs(arguments);
      return result;
    }

    public boolean getShowCustomSourceCategory() {
      return (boolean) arguments.get("showCustomSourceCategory");
    }

    @NonNull
    public Builder setShowCustomSourceCategory(boolean showCustomSourceCategory) {
      this.arguments.put("showCustomSourceCategory", showCustomSourceCategory);
      return this;
    }
  }
}
