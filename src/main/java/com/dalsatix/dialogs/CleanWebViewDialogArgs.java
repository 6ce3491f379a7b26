/*
 * Carries the one required string argument "url_key" for the clean web view dialog. The value is
 * kept in a raw HashMap, so it can be read from a Bundle or SavedStateHandle and written back to
 * either. fromBundle and fromSavedStateHandle check that the key is present and non-null before
 * they copy the value in. Builder lets callers create an instance or change a copy of one, and
 * build() copies its map into a new args object. equals and hashCode look only at the url_key
 * entry.
 */
package com.dalsatix.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringHelpers;

public class CleanWebViewDialogArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The shown code only ever writes the "url_key" entry, and every
   * getter and converter reads through this map.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public CleanWebViewDialogArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so later changes to a Builder's map
    // do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Leaves the map empty, so getUrlKey returns null and toBundle yields an empty Bundle until the
   * factory methods fill in url_key.
   */
  @SuppressWarnings("unchecked")
  public CleanWebViewDialogArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CleanWebViewDialogArgs fromBundle(@NonNull Bundle bundle) {
    CleanWebViewDialogArgs __result = new CleanWebViewDialogArgs();
    String urlKey;
    // A missing key and a key present with a null value both throw IllegalArgumentException,
    // because url_key has no default to fall back on.
    if (StringHelpers.bundleContainsKey(CleanWebViewDialogArgs.class, bundle, "url_key")) {
      urlKey = bundle.getString("url_key");
      if (urlKey == null) {
        throw new IllegalArgumentException("Argument \"url_key\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url_key", urlKey);
    } else {
      throw new IllegalArgumentException("Required argument \"url_key\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CleanWebViewDialogArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    CleanWebViewDialogArgs __result = new CleanWebViewDialogArgs();
    String urlKey;
    // Applies the same two checks as fromBundle, but reads from a SavedStateHandle, so a stored
    // null is also rejected here.
    if (savedStateHandle.contains("url_key")) {
      urlKey = savedStateHandle.get("url_key");
      if (urlKey == null) {
        throw new IllegalArgumentException("Argument \"url_key\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url_key", urlKey);
    } else {
      throw new IllegalArgumentException("Required argument \"url_key\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUrlKey() {
    // The cast is needed because the map is raw. Every shown writer stores a String under this
    // key.
    return (String) arguments.get("url_key");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only when present, so an empty instance produces an empty Bundle, which
    // fromBundle would then reject as missing url_key.
    if (arguments.containsKey("url_key")) {
      String urlKey = (String) arguments.get("url_key");
      __result.putString("url_key", urlKey);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("url_key")) {
      String urlKey = (String) arguments.get("url_key");
      __result.set("url_key", urlKey);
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
    CleanWebViewDialogArgs that = (CleanWebViewDialogArgs) object;
    // Compares presence first, so an entry mapped to null differs from no entry at all, even
    // though getUrlKey returns null for both.
    if (arguments.containsKey("url_key") != that.arguments.containsKey("url_key")) {
      return false;
    }
    if (getUrlKey() != null ? !getUrlKey().equals(that.getUrlKey()) : that.getUrlKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seeded with 1 and multiplied by 31. For example, url_key "a" (hash 97) gives 31 + 97 = 128,
    // and a missing or null value gives 31.
    result = 31 * result + (getUrlKey() != null ? getUrlKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CleanWebViewDialogArgs{"
        + "urlKey=" + getUrlKey()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CleanWebViewDialogArgs original) {
      // Starts from a copy of an existing instance's entries, so setUrlKey can change the value
      // without touching the original args.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String urlKey) {
      if (urlKey == null) {
        throw new IllegalArgumentException("Argument \"url_key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url_key", urlKey);
    }

    @NonNull
    public CleanWebViewDialogArgs build() {
      // The args constructor copies this map, so using the Builder again after build() leaves
      // objects it already built unchanged.
      CleanWebViewDialogArgs result = new CleanWebViewDialogArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUrlKey(@NonNull String urlKey) {
      // This runtime check backs the @NonNull annotation, since Java callers can still pass null.
      if (urlKey == null) {
        throw new IllegalArgumentException("Argument \"url_key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url_key", urlKey);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrlKey() {
      return (String) arguments.get("url_key");
    }
  }
}
