/*
 * Holds the two String arguments of the profile webview fragment, the label key and the menu URL
 * key, in a raw HashMap. fromBundle and fromSavedStateHandle read both keys in and throw
 * IllegalArgumentException when either one is missing or null. toBundle and toSavedStateHandle
 * write back only the keys that are present. Builder starts from a copy of existing args or from
 * two checked strings. build passes its map to the map-taking constructor, which copies the
 * entries.
 */
package com.dalsatix.community.globalProfile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class ProfileMenuWebviewFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map, and the static readers fill it directly. Until a key is put, its
   * getter returns null.
   */
  public ProfileMenuWebviewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public ProfileMenuWebviewFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the source map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileMenuWebviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileMenuWebviewFragmentArgs __result = new ProfileMenuWebviewFragmentArgs();
    // Whether the label key is present is decided by StringHelpers.bundleContainsKey. The URL key
    // below uses Bundle.containsKey directly.
    if (StringHelpers.bundleContainsKey(ProfileMenuWebviewFragmentArgs.class, bundle, "profileLabelKey")) {
      String profileLabelKey;
      // getString returns null for a stored null and for a value that is not a String. Either case
      // is then rejected as null.
      profileLabelKey = bundle.getString("profileLabelKey");
      if (profileLabelKey == null) {
        throw new IllegalArgumentException("Argument \"profileLabelKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("profileLabelKey", profileLabelKey);
    } else {
      // A missing key throws; there is no default value to fall back on.
      throw new IllegalArgumentException("Required argument \"profileLabelKey\" is missing and does not have an android:defaultValue");
    }
    // Checked only after the label key passed, so a bundle lacking both keys reports the label
    // key.
    if (bundle.containsKey("profileMenuUrlKey")) {
      String profileMenuUrlKey;
      profileMenuUrlKey = bundle.getString("profileMenuUrlKey");
      if (profileMenuUrlKey == null) {
        throw new IllegalArgumentException("Argument \"profileMenuUrlKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("profileMenuUrlKey", profileMenuUrlKey);
    } else {
      throw new IllegalArgumentException("Required argument \"profileMenuUrlKey\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProfileMenuWebviewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProfileMenuWebviewFragmentArgs __result = new ProfileMenuWebviewFragmentArgs();
    if (savedStateHandle.contains("profileLabelKey")) {
      String profileLabelKey;
      // get is generic, so a stored value that is not a String fails this assignment with
      // ClassCastException, not with the IllegalArgumentException below.
      profileLabelKey = savedStateHandle.get("profileLabelKey");
      if (profileLabelKey == null) {
        throw new IllegalArgumentException("Argument \"profileLabelKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("profileLabelKey", profileLabelKey);
    } else {
      throw new IllegalArgumentException("Required argument \"profileLabelKey\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("profileMenuUrlKey")) {
      String profileMenuUrlKey;
      profileMenuUrlKey = savedStateHandle.get("profileMenuUrlKey");
      if (profileMenuUrlKey == null) {
        throw new IllegalArgumentException("Argument \"profileMenuUrlKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("profileMenuUrlKey", profileMenuUrlKey);
    } else {
      throw new IllegalArgumentException("Required argument \"profileMenuUrlKey\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getProfileLabelKey() {
    return (String) arguments.get("profileLabelKey");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getProfileMenuUrlKey() {
    return (String) arguments.get("profileMenuUrlKey");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Absent keys are skipped, so args made with the no-argument constructor give an empty Bundle.
    if (arguments.containsKey("profileLabelKey")) {
      String profileLabelKey = (String) arguments.get("profileLabelKey");
      __result.putString("profileLabelKey", profileLabelKey);
    }
    if (arguments.containsKey("profileMenuUrlKey")) {
      String profileMenuUrlKey = (String) arguments.get("profileMenuUrlKey");
      __result.putString("profileMenuUrlKey", profileMenuUrlKey);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A fresh handle holding only the present keys, under the same names that fromSavedStateHandle
    // reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("profileLabelKey")) {
      String profileLabelKey = (String) arguments.get("profileLabelKey");
      __result.set("profileLabelKey", profileLabelKey);
    }
    if (arguments.containsKey("profileMenuUrlKey")) {
      String profileMenuUrlKey = (String) arguments.get("profileMenuUrlKey");
      __result.set("profileMenuUrlKey", profileMenuUrlKey);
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
    ProfileMenuWebviewFragmentArgs that = (ProfileMenuWebviewFragmentArgs) object;
    // Compares presence and then value for each key in turn. Unlike the action classes, there is
    // no action id to compare.
    if (arguments.containsKey("profileLabelKey") != that.arguments.containsKey("profileLabelKey")) {
      return false;
    }
    if (getProfileLabelKey() != null ? !getProfileLabelKey().equals(that.getProfileLabelKey()) : that.getProfileLabelKey() != null) {
      return false;
    }
    if (arguments.containsKey("profileMenuUrlKey") != that.arguments.containsKey("profileMenuUrlKey")) {
      return false;
    }
    if (getProfileMenuUrlKey() != null ? !getProfileMenuUrlKey().equals(that.getProfileMenuUrlKey()) : that.getProfileMenuUrlKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For label hash a and URL hash b, the result is 31 * (31 + a) + b. A null key contributes 0.
    result = 31 * result + (getProfileLabelKey() != null ? getProfileLabelKey().hashCode() : 0);
    result = 31 * result + (getProfileMenuUrlKey() != null ? getProfileMenuUrlKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileMenuWebviewFragmentArgs{"
        + "profileLabelKey=" + getProfileLabelKey()
        + ", profileMenuUrlKey=" + getProfileMenuUrlKey()
        + "}";
  }

  public static final class Builder {
    /**
     * The Builder's own map. build copies it, so further setter calls after build do not change
     * args that were already built.
     */
    public final HashMap arguments = new HashMap();

    public Builder(@NonNull ProfileMenuWebviewFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String profileLabelKey, @NonNull String profileMenuUrlKey) {
      // The label key is checked before the URL key, so when both are null the error names the
      // label key.
      if (profileLabelKey == null) {
        throw new IllegalArgumentException("Argument \"profileLabelKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileLabelKey", profileLabelKey);
      if (profileMenuUrlKey == null) {
        throw new IllegalArgumentException("Argument \"profileMenuUrlKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileMenuUrlKey", profileMenuUrlKey);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProfileMenuWebviewFragmentArgs build() {
      // No presence check happens here. A builder made from args that lacked a key produces args
      // that lack it too.
      ProfileMenuWebviewFragmentArgs result = new ProfileMenuWebviewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public ProfileMenuWebviewFragmentArgs.Builder setProfileLabelKey(
        @NonNull String profileLabelKey) {
      if (profileLabelKey == null) {
        throw new IllegalArgumentException("Argument \"profileLabelKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileLabelKey", profileLabelKey);
      return this;
    }

    @NonNull
    public ProfileMenuWebviewFragmentArgs.Builder setProfileMenuUrlKey(
        @NonNull String profileMenuUrlKey) {
      if (profileMenuUrlKey == null) {
        throw new IllegalArgumentException("Argument \"profileMenuUrlKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileMenuUrlKey", profileMenuUrlKey);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProfileLabelKey() {
      return (String) arguments.get("profileLabelKey");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProfileMenuUrlKey() {
      return (String) arguments.get("profileMenuUrlKey");
    }
  }
}
