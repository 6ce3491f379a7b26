/*
 * Holds the admin and write flags passed to the user-access options screen and converts them to
 * and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle require both keys
 * and throw IllegalArgumentException naming the first one missing, so every instance they return
 * carries both. toBundle and toSavedStateHandle write back whichever keys are present. Builder
 * copies an existing map, or creates a new one, so the flags can be edited.
 */
package com.dalsatix.activities.sharing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.ErrorLogger;

public class UserAccessOptionsFragmentArgs implements NavArgs {
  /**
   * Values are boxed Booleans that the getters unbox. Reading a key that was never put throws
   * NullPointerException, so an instance made with the empty constructor must be filled before it
   * is read.
   */
  public final HashMap argumentValues = new HashMap();

  public UserAccessOptionsFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later changes to the caller's map, such as a Builder's, do not
   * reach this object.
   */
  public UserAccessOptionsFragmentArgs(HashMap argumentValues) {
    this.argumentValues.putAll(argumentValues);
  }

  @NonNull
  public static UserAccessOptionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UserAccessOptionsFragmentArgs __result = new UserAccessOptionsFragmentArgs();
    // A missing admin key throws before write is checked, so a bundle that lacks both keys reports
    // admin.
    if (ErrorLogger.bundleContainsKey(UserAccessOptionsFragmentArgs.class, bundle, "admin")) {
      boolean admin = bundle.getBoolean("admin");
      __result.argumentValues.put("admin", admin);
    } else {
      throw new IllegalArgumentException("Required argument \"admin\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("write")) {
      boolean write = bundle.getBoolean("write");
      __result.argumentValues.put("write", write);
    } else {
      throw new IllegalArgumentException("Required argument \"write\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static UserAccessOptionsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    UserAccessOptionsFragmentArgs __result = new UserAccessOptionsFragmentArgs();
    if (savedStateHandle.contains("admin")) {
      // Assigning the stored value to a primitive unboxes it. If the key is present but holds
      // null, this throws NullPointerException instead of the IllegalArgumentException below.
      boolean admin = savedStateHandle.get("admin");
      __result.argumentValues.put("admin", admin);
    } else {
      throw new IllegalArgumentException("Required argument \"admin\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("write")) {
      boolean write = savedStateHandle.get("write");
      __result.argumentValues.put("write", write);
    } else {
      throw new IllegalArgumentException("Required argument \"write\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getAdmin() {
    return (boolean) argumentValues.get("admin");
  }

  public boolean getWrite() {
    return (boolean) argumentValues.get("write");
  }

  @NonNull
  public Bundle toBundle() {
    // Returns a new Bundle on every call. fromBundle(toBundle()) therefore rebuilds an equal
    // instance whenever both keys are present.
    Bundle __result = new Bundle();
    if (argumentValues.containsKey("admin")) {
      boolean admin = (boolean) argumentValues.get("admin");
      __result.putBoolean("admin", admin);
    }
    if (argumentValues.containsKey("write")) {
      boolean write = (boolean) argumentValues.get("write");
      __result.putBoolean("write", write);
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Builds a new SavedStateHandle using the same key names, so fromSavedStateHandle can read it
    // back.
    SavedStateHandle __result = new SavedStateHandle();
    if (argumentValues.containsKey("admin")) {
      boolean admin = (boolean) argumentValues.get("admin");
      __result.set("admin", admin);
    }
    if (argumentValues.containsKey("write")) {
      boolean write = (boolean) argumentValues.get("write");
      __result.set("write", write);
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
    UserAccessOptionsFragmentArgs that = (UserAccessOptionsFragmentArgs) object;
    // For each flag, presence is compared and then value. Unlike the navigation action, there is
    // no action id to compare.
    if (argumentValues.containsKey("admin") != that.argumentValues.containsKey("admin")) {
      return false;
    }
    if (getAdmin() != that.getAdmin()) {
      return false;
    }
    if (argumentValues.containsKey("write") != that.argumentValues.containsKey("write")) {
      return false;
    }
    if (getWrite() != that.getWrite()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same chain with multiplier 31 but no action id. For admin=false and write=true:
    // 31*1+0=31, then 31*31+1=962.
    result = 31 * result + (getAdmin() ? 1 : 0);
    result = 31 * result + (getWrite() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UserAccessOptionsFragmentArgs{"
        + "admin=" + getAdmin()
        + ", write=" + getWrite()
        + "}";
  }

  /**
   * A mutable staging map. build copies it into a new args object, so the builder can keep
   * changing and be reused without altering results it already built.
   */
  public static final class Builder {
    public final HashMap argumentValues = new HashMap();

    public Builder(@NonNull UserAccessOptionsFragmentArgs original) {
      this.argumentValues.putAll(original.argumentValues);
    }

    /**
     * Both flags are required up front, so every instance this builder produces carries both keys
     * unless entries are removed from the public map.
     */
    public Builder(boolean admin, boolean write) {
      this.argumentValues.put("admin", admin);
      this.argumentValues.put("write", write);
    }

    @NonNull
    public UserAccessOptionsFragmentArgs build() {
      UserAccessOptionsFragmentArgs result = new UserAccessOptionsFragmentArgs(argumentValues);
      return result;
    }

    @NonNull
    public Builder setAdmin(boolean admin) {
      this.argumentValues.put("admin", admin);
      return this;
    }

    @NonNull
    public Builder setWrite(boolean write) {
      this.argumentValues.put("write", write);
      return this;
    }

    public boolean getAdmin() {
      return (boolean) argumentValues.get("admin");
    }

    public boolean getWrite() {
      return (boolean) argumentValues.get("write");
    }
  }
}
