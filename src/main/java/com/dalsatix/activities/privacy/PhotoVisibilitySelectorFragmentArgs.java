/*
 * Holds the single required navigation argument, selected_public, for the photo visibility
 * selector. The value lives in a raw HashMap keyed by the argument name. fromBundle and
 * fromSavedStateHandle fill that map and throw IllegalArgumentException if the key is absent.
 * toBundle and toSavedStateHandle copy the value out only when the key is present. Builder starts
 * either from a boolean or from another instance's map, and build() copies its map into a new
 * object.
 */
package com.dalsatix.activities.privacy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class PhotoVisibilitySelectorFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the argument name; the value is stored as a boxed Boolean.
   */
  public final HashMap arguments = new HashMap();

  public PhotoVisibilitySelectorFragmentArgs() {
  }

  public PhotoVisibilitySelectorFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to argumentsMap do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PhotoVisibilitySelectorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PhotoVisibilitySelectorFragmentArgs __result = new PhotoVisibilitySelectorFragmentArgs();
    // The presence test goes through StringHelpers.bundleContainsKey, not Bundle.containsKey. A
    // missing key throws, because the argument has no default.
    if (StringHelpers.bundleContainsKey(PhotoVisibilitySelectorFragmentArgs.class, bundle, "selected_public")) {
      boolean selectedPublic;
      selectedPublic = bundle.getBoolean("selected_public");
      __result.arguments.put("selected_public", selectedPublic);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_public\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PhotoVisibilitySelectorFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    PhotoVisibilitySelectorFragmentArgs __result = new PhotoVisibilitySelectorFragmentArgs();
    if (savedStateHandle.contains("selected_public")) {
      boolean selectedPublic;
      // The stored object is unboxed to boolean on assignment.
      selectedPublic = savedStateHandle.get("selected_public");
      __result.arguments.put("selected_public", selectedPublic);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_public\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getSelectedPublic() {
    // Casts and unboxes the stored value. Every instance from fromBundle, fromSavedStateHandle or
    // Builder(boolean) holds the key.
    return (boolean) arguments.get("selected_public");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance made with the no-argument constructor has no key, and then an empty Bundle is
    // returned.
    if (arguments.containsKey("selected_public")) {
      boolean selectedPublic = (boolean) arguments.get("selected_public");
      __result.putBoolean("selected_public", selectedPublic);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Same rule as toBundle: the key is written only if this instance holds it.
    if (arguments.containsKey("selected_public")) {
      boolean selectedPublic = (boolean) arguments.get("selected_public");
      __result.set("selected_public", selectedPublic);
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
    PhotoVisibilitySelectorFragmentArgs that = (PhotoVisibilitySelectorFragmentArgs) object;
    // Instances differ if only one of them holds the key; otherwise their boolean values are
    // compared.
    if (arguments.containsKey("selected_public") != that.arguments.containsKey("selected_public")) {
      return false;
    }
    if (getSelectedPublic() != that.getSelectedPublic()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getSelectedPublic() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads the value through getSelectedPublic, e.g.
    // PhotoVisibilitySelectorFragmentArgs{selectedPublic=true}.
    return "PhotoVisibilitySelectorFragmentArgs{"
        + "selectedPublic=" + getSelectedPublic()
        + "}";
  }

  public static final class Builder {
    /**
     * The Builder's own map, separate from any instance it was created from or builds.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PhotoVisibilitySelectorFragmentArgs original) {
      // Copies the entries, so setSelectedPublic on this Builder leaves original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean selectedPublic) {
      this.arguments.put("selected_public", selectedPublic);
    }

    @NonNull
    public PhotoVisibilitySelectorFragmentArgs build() {
      // The constructor copies the map again, so later setter calls on this Builder do not change
      // an object already built.
      PhotoVisibilitySelectorFragmentArgs result = new PhotoVisibilitySelectorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedPublic(boolean selectedPublic) {
      // Overwrites any earlier value; returns this so calls can be chained.
      this.arguments.put("selected_public", selectedPublic);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getSelectedPublic() {
      return (boolean) arguments.get("selected_public");
    }
  }
}
