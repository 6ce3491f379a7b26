/*
 * Holds the navigation argument title for the main preferences screen in a raw HashMap and
 * converts it to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle read
 * title when it is present and reject a null value; when it is absent they store the default
 * "Settings". toBundle and toSavedStateHandle write back the stored title, or the same default.
 * Builder copies an existing map, setTitle replaces the title, and build wraps the map in a new
 * instance.
 */
package com.dalsatix.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class PreferenceMainFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; "title" is the only key that any method here reads or writes.
   */
  @SuppressWarnings("MismatchedReadAndWriteOfArray")
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public PreferenceMainFragmentArgs() {
  }

  /**
   * Copies the entries of argumentsMap, so a later put on that map, such as a Builder's, does not
   * reach this instance.
   */
  @SuppressWarnings("unchecked")
  public PreferenceMainFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PreferenceMainFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PreferenceMainFragmentArgs __result = new PreferenceMainFragmentArgs();
    // A key that is present with a null value is an error, while a missing key falls back to the
    // default. For example, a bundle without title yields getTitle() equal to "Settings".
    if (StringHelpers.bundleContainsKey(PreferenceMainFragmentArgs.class, bundle, "title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    }
    else {
      __result.arguments.put("title", "Settings");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PreferenceMainFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    PreferenceMainFragmentArgs __result = new PreferenceMainFragmentArgs();
    // Same rules as fromBundle, but presence is tested with the handle's own contains.
    if (savedStateHandle.contains("title")) {
      String title;
      title = savedStateHandle.get("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    }
    else {
      __result.arguments.put("title", "Settings");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    // Returns null when the map has no title key, for example on an instance built by a Builder on
    // which setTitle was never called.
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance without a stored title still writes "Settings" here. Reading that bundle back
    // with fromBundle therefore gives "Settings" rather than a missing title.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    else {
      __result.putString("title", "Settings");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.set("title", title);
    }
    else {
      __result.set("title", "Settings");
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
    PreferenceMainFragmentArgs that = (PreferenceMainFragmentArgs) object;
    // Key presence is compared before the values. A map holding title mapped to null thus differs
    // from one with no title key, even though getTitle returns null for both.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Only the title is used. The result is 31 * 1 + title.hashCode(), or 31 when getTitle is
    // null, which keeps it consistent with equals.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "PreferenceMainFragmentArgs{"
        + "title=" + getTitle()
        + "}";
  }

  /**
   * Mutable helper for making or editing arguments. build copies the map, so changing the Builder
   * afterwards does not affect instances it already built.
   */
  public static final class Builder {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PreferenceMainFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public PreferenceMainFragmentArgs build() {
      PreferenceMainFragmentArgs result = new PreferenceMainFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTitle(@NonNull String title) {
      // Checks for null at run time, because the @NonNull annotation on the parameter enforces
      // nothing by itself.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }
  }
}
