/*
 * Carries the one required argument of the search filters screen, a DiscoverOptionsModel stored
 * under the key "searchOptionsModel", and moves it between a Bundle or SavedStateHandle and a
 * keyed HashMap. fromBundle and fromSavedStateHandle read the key and reject a value that is
 * missing or null. toBundle and toSavedStateHandle write it back, trying Parcelable storage before
 * Serializable. The nested Builder copies or seeds the same map and passes it to the map-taking
 * constructor, so every path depends on the same key string, and equals and hashCode look only at
 * that one value.
 */
package com.dalsatix.activities.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dalsatix.activities.search.models.DiscoverOptionsModel;

import java.io.Serializable;
import java.util.HashMap;

public class SearchFiltersFragmentArgs implements NavArgs {
  /**
   * Map keyed by argument name; the only entry any method here reads or writes is
   * "searchOptionsModel".
   */
  public final HashMap arguments = new HashMap();

  public SearchFiltersFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later changes to the caller's map, such as a Builder reused
   * after build, do not reach this instance; the stored model object itself is shared, not copied.
   */
  public SearchFiltersFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchFiltersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SearchFiltersFragmentArgs __result = new SearchFiltersFragmentArgs();
    // Sets the class loader before reading so the bundle can rebuild DiscoverOptionsModel from its
    // parceled form, which needs the app's class loader.
    bundle.setClassLoader(SearchFiltersFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("searchOptionsModel")) {
      // Checks the declared type at runtime; if DiscoverOptionsModel implemented neither
      // interface, reading fails with UnsupportedOperationException instead of a later cast error.
      if (Parcelable.class.isAssignableFrom(DiscoverOptionsModel.class) || Serializable.class.isAssignableFrom(DiscoverOptionsModel.class)) {
        DiscoverOptionsModel searchOptionsModel = (DiscoverOptionsModel) bundle.get("searchOptionsModel");
        if (searchOptionsModel == null) {
          throw new IllegalArgumentException("Argument \"searchOptionsModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("searchOptionsModel", searchOptionsModel);
      } else {
        throw new UnsupportedOperationException(DiscoverOptionsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default value, so a bundle without the key cannot produce an instance
      // at all.
      throw new IllegalArgumentException("Required argument \"searchOptionsModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchFiltersFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SearchFiltersFragmentArgs __result = new SearchFiltersFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and makes no Parcelable or Serializable
    // check; a stored value of another type fails with ClassCastException when it is assigned to
    // DiscoverOptionsModel.
    if (savedStateHandle.contains("searchOptionsModel")) {
      DiscoverOptionsModel searchOptionsModel = savedStateHandle.get("searchOptionsModel");
      if (searchOptionsModel == null) {
        throw new IllegalArgumentException("Argument \"searchOptionsModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("searchOptionsModel", searchOptionsModel);
    } else {
      throw new IllegalArgumentException("Required argument \"searchOptionsModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DiscoverOptionsModel getSearchOptionsModel() {
    // Returns null only when the key is absent, as with the no-arg constructor or a map lacking
    // the entry; the factories and Builder always store a non-null model.
    return (DiscoverOptionsModel) arguments.get("searchOptionsModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A missing key yields an empty Bundle rather than an error, and passing that Bundle to
    // fromBundle then throws the missing-argument exception.
    if (arguments.containsKey("searchOptionsModel")) {
      DiscoverOptionsModel searchOptionsModel = (DiscoverOptionsModel) arguments.get("searchOptionsModel");
      // A null value takes the Parcelable branch because Parcelable.class.cast(null) succeeds and
      // stores null under the key; otherwise Parcelable wins whenever the type implements it.
      if (Parcelable.class.isAssignableFrom(DiscoverOptionsModel.class) || searchOptionsModel == null) {
        __result.putParcelable("searchOptionsModel", Parcelable.class.cast(searchOptionsModel));
      } else if (Serializable.class.isAssignableFrom(DiscoverOptionsModel.class)) {
        __result.putSerializable("searchOptionsModel", Serializable.class.cast(searchOptionsModel));
      } else {
        throw new UnsupportedOperationException(DiscoverOptionsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("searchOptionsModel")) {
      DiscoverOptionsModel searchOptionsModel = (DiscoverOptionsModel) arguments.get("searchOptionsModel");
      // Same branch order as toBundle: Parcelable or null first, then Serializable, else
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(DiscoverOptionsModel.class) || searchOptionsModel == null) {
        __result.set("searchOptionsModel", Parcelable.class.cast(searchOptionsModel));
      } else if (Serializable.class.isAssignableFrom(DiscoverOptionsModel.class)) {
        __result.set("searchOptionsModel", Serializable.class.cast(searchOptionsModel));
      } else {
        throw new UnsupportedOperationException(DiscoverOptionsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    SearchFiltersFragmentArgs that = (SearchFiltersFragmentArgs) object;
    // Comparing key presence first separates an instance with no entry from one whose entry is
    // null, which the value comparison below would treat as equal.
    if (arguments.containsKey("searchOptionsModel") != that.arguments.containsKey("searchOptionsModel")) {
      return false;
    }
    if (getSearchOptionsModel() != null ? !getSearchOptionsModel().equals(that.getSearchOptionsModel()) : that.getSearchOptionsModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and mixes in the model's hash; with an absent or null model the result is 31*1+0
    // = 31.
    result = 31 * result + (getSearchOptionsModel() != null ? getSearchOptionsModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchFiltersFragmentArgs{"
        + "searchOptionsModel=" + getSearchOptionsModel()
        + "}";
  }

  /**
   * Mutable builder that starts from a copy of existing args or from a required non-null model;
   * build copies the map again, so the Builder can go on being changed after build without
   * affecting built instances.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    public Builder(@NonNull SearchFiltersFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DiscoverOptionsModel searchOptionsModel) {
      // @NonNull is only an annotation, so this explicit check is what rejects null at runtime.
      if (searchOptionsModel == null) {
        throw new IllegalArgumentException("Argument \"searchOptionsModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchOptionsModel", searchOptionsModel);
    }

    @NonNull
    public SearchFiltersFragmentArgs build() {
      SearchFiltersFragmentArgs result = new SearchFiltersFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSearchOptionsModel(@NonNull DiscoverOptionsModel searchOptionsModel) {
      if (searchOptionsModel == null) {
        throw new IllegalArgumentException("Argument \"searchOptionsModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchOptionsModel", searchOptionsModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DiscoverOptionsModel getSearchOptionsModel() {
      return (DiscoverOptionsModel) arguments.get("searchOptionsModel");
    }
  }
}
