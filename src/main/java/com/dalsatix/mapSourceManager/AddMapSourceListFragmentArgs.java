/*
 * Carries the single required navigation argument CATEGORY_TITLE for AddMapSourceListFragment in
 * an untyped HashMap. fromBundle and fromSavedStateHandle rebuild it from saved navigation state
 * and throw IllegalArgumentException when the key is missing or holds null. toBundle and
 * toSavedStateHandle write it back, and Builder creates or modifies a copy. equals and hashCode
 * depend only on that one entry.
 */
package com.dalsatix.mapSourceManager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddMapSourceListFragmentArgs implements NavArgs {
  /**
   * Keyed by CATEGORY_TITLE; empty for an instance from the no-argument constructor, in which case
   * getCATEGORYTITLE returns null.
   */
  public final HashMap arguments = new HashMap();

  public AddMapSourceListFragmentArgs() {
  }

  public AddMapSourceListFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the caller's map, such as a Builder's, do not
    // reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AddMapSourceListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddMapSourceListFragmentArgs __result = new AddMapSourceListFragmentArgs();
    // Sets the loader the Bundle uses to unparcel its values, before any key is read.
    bundle.setClassLoader(AddMapSourceListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("CATEGORY_TITLE")) {
      String cATEGORYTITLE;
      cATEGORYTITLE = bundle.getString("CATEGORY_TITLE");
      // A key that is present but holds null is refused just like a missing key, so instances
      // parsed here always hold a non-null title.
      if (cATEGORYTITLE == null) {
        throw new IllegalArgumentException("Argument \"CATEGORY_TITLE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("CATEGORY_TITLE", cATEGORYTITLE);
    } else {
      throw new IllegalArgumentException("Required argument \"CATEGORY_TITLE\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AddMapSourceListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AddMapSourceListFragmentArgs __result = new AddMapSourceListFragmentArgs();
    if (savedStateHandle.contains("CATEGORY_TITLE")) {
      String cATEGORYTITLE;
      cATEGORYTITLE = savedStateHandle.get("CATEGORY_TITLE");
      if (cATEGORYTITLE == null) {
        throw new IllegalArgumentException("Argument \"CATEGORY_TITLE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("CATEGORY_TITLE", cATEGORYTITLE);
    } else {
      throw new IllegalArgumentException("Required argument \"CATEGORY_TITLE\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCATEGORYTITLE() {
    return (String) arguments.get("CATEGORY_TITLE");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The entry is written only when present, so an empty instance produces an empty Bundle rather
    // than a null value under the key; toSavedStateHandle follows the same rule.
    if (arguments.containsKey("CATEGORY_TITLE")) {
      String cATEGORYTITLE = (String) arguments.get("CATEGORY_TITLE");
      __result.putString("CATEGORY_TITLE", cATEGORYTITLE);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("CATEGORY_TITLE")) {
      String cATEGORYTITLE = (String) arguments.get("CATEGORY_TITLE");
      __result.set("CATEGORY_TITLE", cATEGORYTITLE);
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
    AddMapSourceListFragmentArgs that = (AddMapSourceListFragmentArgs) object;
    // Presence is compared first, so an empty instance never equals one holding a title.
    if (arguments.containsKey("CATEGORY_TITLE") != that.arguments.containsKey("CATEGORY_TITLE")) {
      return false;
    }
    if (getCATEGORYTITLE() != null ? !getCATEGORYTITLE().equals(that.getCATEGORYTITLE()) : that.getCATEGORYTITLE() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with no title the result is 31*1+0 = 31; otherwise it is 31 plus the String's hash.
    result = 31 * result + (getCATEGORYTITLE() != null ? getCATEGORYTITLE().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddMapSourceListFragmentArgs{"
        + "CATEGORYTITLE=" + getCATEGORYTITLE()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    public Builder(@NonNull AddMapSourceListFragmentArgs original) {
      // Starts from a copy of the given instance's entries, and build copies again, so one Builder
      // can produce several independent instances.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String cATEGORYTITLE) {
      if (cATEGORYTITLE == null) {
        throw new IllegalArgumentException("Argument \"CATEGORY_TITLE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("CATEGORY_TITLE", cATEGORYTITLE);
    }

    @NonNull
    public AddMapSourceListFragmentArgs build() {
      AddMapSourceListFragmentArgs result = new AddMapSourceListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCATEGORYTITLE(@NonNull String cATEGORYTITLE) {
      if (cATEGORYTITLE == null) {
        throw new IllegalArgumentException("Argument \"CATEGORY_TITLE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("CATEGORY_TITLE", cATEGORYTITLE);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCATEGORYTITLE() {
      return (String) arguments.get("CATEGORY_TITLE");
    }
  }
}
