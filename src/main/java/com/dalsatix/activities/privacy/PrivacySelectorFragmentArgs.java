/*
 * Carries one navigation argument, the int selected privacy access level, stored as a boxed value
 * in a raw HashMap under the key "selected_privacy_access_level". Instances come from a Bundle,
 * from a SavedStateHandle or from the Builder, and can be turned back into either form. Both
 * static readers throw IllegalArgumentException when the key is absent, because the argument is
 * required and has no default. equals, hashCode and toString all read the value through the
 * getter.
 */
package com.dalsatix.activities.privacy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class PrivacySelectorFragmentArgs implements NavArgs {
  /**
   * Holds at most the one key. An instance made with the no-argument constructor has an empty map,
   * and its getter then fails when it unboxes the missing value.
   */
  public final HashMap arguments = new HashMap();

  public PrivacySelectorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public PrivacySelectorFragmentArgs(HashMap argumentsMap) {
    // putAll copies the mappings, so later changes to argumentsMap do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PrivacySelectorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PrivacySelectorFragmentArgs __result = new PrivacySelectorFragmentArgs();
    // The presence test goes through StringHelpers with this class passed in, and the int is read
    // only when that test reports the key present.
    if (StringHelpers.bundleContainsKey(PrivacySelectorFragmentArgs.class, bundle, "selected_privacy_access_level")) {
      int selectedPrivacyAccessLevel;
      // Bundle.getInt gives 0 when the stored value is not an int, so a wrong type yields 0 rather
      // than an error.
      selectedPrivacyAccessLevel = bundle.getInt("selected_privacy_access_level");
      __result.arguments.put("selected_privacy_access_level", selectedPrivacyAccessLevel);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_privacy_access_level\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PrivacySelectorFragmentArgs fromSavedStateHandle(@NonNull
      SavedStateHandle savedStateHandle) {
    PrivacySelectorFragmentArgs __result = new PrivacySelectorFragmentArgs();
    if (savedStateHandle.contains("selected_privacy_access_level")) {
      int selectedPrivacyAccessLevel;
      // The stored value is unboxed to int here, so it must be a non-null Integer or this
      // assignment throws.
      selectedPrivacyAccessLevel = savedStateHandle.get("selected_privacy_access_level");
      __result.arguments.put("selected_privacy_access_level", selectedPrivacyAccessLevel);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_privacy_access_level\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSelectedPrivacyAccessLevel() {
    return (int) arguments.get("selected_privacy_access_level");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is absent the Bundle comes back empty; no default value is written.
    if (arguments.containsKey("selected_privacy_access_level")) {
      int selectedPrivacyAccessLevel = (int) arguments.get("selected_privacy_access_level");
      __result.putInt("selected_privacy_access_level", selectedPrivacyAccessLevel);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("selected_privacy_access_level")) {
      int selectedPrivacyAccessLevel = (int) arguments.get("selected_privacy_access_level");
      // Mirrors toBundle: the value is written only when the map holds the key.
      __result.set("selected_privacy_access_level", selectedPrivacyAccessLevel);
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
    PrivacySelectorFragmentArgs that = (PrivacySelectorFragmentArgs) object;
    // Both instances must agree on whether the key is present before the two values are compared.
    if (arguments.containsKey("selected_privacy_access_level") != that.arguments.containsKey("selected_privacy_access_level")) {
      return false;
    }
    if (getSelectedPrivacyAccessLevel() != that.getSelectedPrivacyAccessLevel()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // The hash depends only on the value: a level of 2 gives 31 * 1 + 2 = 33.
    result = 31 * result + getSelectedPrivacyAccessLevel();
    return result;
  }

  @Override
  public String toString() {
    return "PrivacySelectorFragmentArgs{"
        + "selectedPrivacyAccessLevel=" + getSelectedPrivacyAccessLevel()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PrivacySelectorFragmentArgs original) {
      // Copies the original's mappings, so changes made through this builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int selectedPrivacyAccessLevel) {
      this.arguments.put("selected_privacy_access_level", selectedPrivacyAccessLevel);
    }

    @NonNull
    public PrivacySelectorFragmentArgs build() {
      // The constructor copies the builder's map, so later setter calls on the builder do not
      // change args that were already built.
      PrivacySelectorFragmentArgs result = new PrivacySelectorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSelectedPrivacyAccessLevel(int selectedPrivacyAccessLevel) {
      // Returns the builder so setter calls can be chained before build.
      this.arguments.put("selected_privacy_access_level", selectedPrivacyAccessLevel);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getSelectedPrivacyAccessLevel() {
      return (int) arguments.get("selected_privacy_access_level");
    }
  }
}
