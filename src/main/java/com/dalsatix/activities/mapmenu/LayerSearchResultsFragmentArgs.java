/*
 * Holds the navigation arguments for the layer search results screen: a required
 * AddMapToMenu.Method and a required non-null query string, kept as entries in one map. Reading
 * from a Bundle or a SavedStateHandle checks first that each key is present and then that its
 * value is not null, throwing IllegalArgumentException on either failure. Writing back copies only
 * the keys that are present. Builder validates both values before they reach build(), which hands
 * its map to the copying constructor.
 */
package com.dalsatix.activities.mapmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ly.iterative.itly.AddMapToMenu;

import unnamed.StringHelpers;

public class LayerSearchResultsFragmentArgs implements NavArgs {
  /**
   * Keys are argument names, and each value is cast back to its type on read.
   */
  public final HashMap arguments = new HashMap();

  public LayerSearchResultsFragmentArgs() {
  }

  public LayerSearchResultsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LayerSearchResultsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LayerSearchResultsFragmentArgs __result = new LayerSearchResultsFragmentArgs();
    // Presence of searchMethod is checked through StringHelpers.bundleContainsKey, while
    // initialQuery below uses Bundle.containsKey directly.
    if (StringHelpers.bundleContainsKey(LayerSearchResultsFragmentArgs.class, bundle, "searchMethod")) {
      AddMapToMenu.Method searchMethod;
      // This test is on the Method class, so it has the same outcome on every call. The value is
      // read as a raw object and then cast.
      if (Parcelable.class.isAssignableFrom(AddMapToMenu.Method.class) || Serializable.class.isAssignableFrom(AddMapToMenu.Method.class)) {
        searchMethod = (AddMapToMenu.Method) bundle.get("searchMethod");
      } else {
        throw new UnsupportedOperationException(AddMapToMenu.Method.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present with a null value is rejected here, separately from the missing-key
      // case below.
      if (searchMethod == null) {
        throw new IllegalArgumentException("Argument \"searchMethod\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("searchMethod", searchMethod);
    } else {
      throw new IllegalArgumentException("Required argument \"searchMethod\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("initialQuery")) {
      String initialQuery;
      // getString returns null when the key holds null, which the next check turns into
      // IllegalArgumentException.
      initialQuery = bundle.getString("initialQuery");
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
  public static LayerSearchResultsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LayerSearchResultsFragmentArgs __result = new LayerSearchResultsFragmentArgs();
    if (savedStateHandle.contains("searchMethod")) {
      AddMapToMenu.Method searchMethod;
      // There is no type check on this path, so a stored value of another type throws
      // ClassCastException at this cast.
      searchMethod = (AddMapToMenu.Method) savedStateHandle.get("searchMethod");
      if (searchMethod == null) {
        throw new IllegalArgumentException("Argument \"searchMethod\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("searchMethod", searchMethod);
    } else {
      throw new IllegalArgumentException("Required argument \"searchMethod\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("initialQuery")) {
      String initialQuery;
      // An unchecked generic read: if the stored value is not a String, the failure surfaces
      // later, wherever the value is used as one.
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
  public AddMapToMenu.Method getSearchMethod() {
    // This is null only for an instance made with the no-arg constructor or from a map without the
    // key. Instances from fromBundle, fromSavedStateHandle or Builder always hold a non-null
    // value.
    return (AddMapToMenu.Method) arguments.get("searchMethod");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getInitialQuery() {
    return (String) arguments.get("initialQuery");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("searchMethod")) {
      AddMapToMenu.Method searchMethod = (AddMapToMenu.Method) arguments.get("searchMethod");
      // The branch depends only on the Method class: Parcelable first, then Serializable, and
      // otherwise an exception. The null test routes a null value through putParcelable.
      if (Parcelable.class.isAssignableFrom(AddMapToMenu.Method.class) || searchMethod == null) {
        __result.putParcelable("searchMethod", Parcelable.class.cast(searchMethod));
      } else if (Serializable.class.isAssignableFrom(AddMapToMenu.Method.class)) {
        __result.putSerializable("searchMethod", Serializable.class.cast(searchMethod));
      } else {
        throw new UnsupportedOperationException(AddMapToMenu.Method.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("initialQuery")) {
      String initialQuery = (String) arguments.get("initialQuery");
      // A missing key writes nothing, so fromBundle on the result would throw for initialQuery.
      __result.putString("initialQuery", initialQuery);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("searchMethod")) {
      AddMapToMenu.Method searchMethod = (AddMapToMenu.Method) arguments.get("searchMethod");
      if (Parcelable.class.isAssignableFrom(AddMapToMenu.Method.class) || searchMethod == null) {
        // SavedStateHandle.set accepts the value as an Object. The cast only fixes the static type
        // and leaves the stored value unchanged.
        __result.set("searchMethod", Parcelable.class.cast(searchMethod));
      } else if (Serializable.class.isAssignableFrom(AddMapToMenu.Method.class)) {
        __result.set("searchMethod", Serializable.class.cast(searchMethod));
      } else {
        throw new UnsupportedOperationException(AddMapToMenu.Method.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("initialQuery")) {
      String initialQuery = (String) arguments.get("initialQuery");
      __result.set("initialQuery", initialQuery);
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
    LayerSearchResultsFragmentArgs that = (LayerSearchResultsFragmentArgs) object;
    // For each argument in turn, presence is compared before the value. The first mismatch returns
    // false.
    if (arguments.containsKey("searchMethod") != that.arguments.containsKey("searchMethod")) {
      return false;
    }
    if (getSearchMethod() != null ? !getSearchMethod().equals(that.getSearchMethod()) : that.getSearchMethod() != null) {
      return false;
    }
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
    // The terms are combined in order. With a null method and the query "a" (hash 97), the result
    // is 31 * (31 * 1 + 0) + 97 = 1058.
    result = 31 * result + (getSearchMethod() != null ? getSearchMethod().hashCode() : 0);
    result = 31 * result + (getInitialQuery() != null ? getInitialQuery().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LayerSearchResultsFragmentArgs{"
        + "searchMethod=" + getSearchMethod()
        + ", initialQuery=" + getInitialQuery()
        + "}";
  }

  /**
   * Mutable builder whose map starts either from a copy of an existing instance or from two
   * validated values.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LayerSearchResultsFragmentArgs original) {
      // Copies the original's entries, so setters on this builder never change the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull AddMapToMenu.Method searchMethod, @NonNull String initialQuery) {
      // searchMethod is stored before initialQuery is checked. A null query therefore still
      // throws, and no builder is produced.
      if (searchMethod == null) {
        throw new IllegalArgumentException("Argument \"searchMethod\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchMethod", searchMethod);
      if (initialQuery == null) {
        throw new IllegalArgumentException("Argument \"initialQuery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("initialQuery", initialQuery);
    }

    @NonNull
    public LayerSearchResultsFragmentArgs build() {
      // The constructor copies the map, so setters called after build() do not alter instances
      // that were already built.
      LayerSearchResultsFragmentArgs result = new LayerSearchResultsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSearchMethod(@NonNull AddMapToMenu.Method searchMethod) {
      // The same run-time null check as the constructor applies here, and an existing value is
      // overwritten.
      if (searchMethod == null) {
        throw new IllegalArgumentException("Argument \"searchMethod\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchMethod", searchMethod);
      return this;
    }

    @NonNull
    public Builder setInitialQuery(@NonNull String initialQuery) {
      // The value is validated before it is stored, and the builder is returned for chaining.
      if (initialQuery == null) {
        throw new IllegalArgumentException("Argument \"initialQuery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("initialQuery", initialQuery);
      return this;
    }

    @NonNull
    public AddMapToMenu.Method getSearchMethod() {
      // Never null on a builder made by the two-value constructor. A builder copied from an
      // instance returns whatever that instance held.
      return (AddMapToMenu.Method) arguments.get("searchMethod");
    }

    @NonNull
    public String getInitialQuery() {
      return (String) arguments.get("initialQuery");
    }
  }
}
