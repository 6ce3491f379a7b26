/*
 * Carries the one required navigation argument, an ElementModel, for the element stats screen and
 * moves it between a raw map, a Bundle and a SavedStateHandle under the key "elementModel".
 * fromBundle and fromSavedStateHandle check the value and put it into the map. getElementModel
 * reads it back, and toBundle and toSavedStateHandle write it out again. Builder keeps its own map
 * and copies it into a new instance on build.
 */
package com.dalsatix.elementpages.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dalsatix.elements.models.ElementModel;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.StringHelpers;

public class ElementStatsFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. The only key ever stored is "elementModel", and it is absent after the
   * no-arg constructor.
   */
  public final HashMap arguments = new HashMap();

  public ElementStatsFragmentArgs() {
  }

  public ElementStatsFragmentArgs(HashMap argumentsMap) {
    // This is a shallow copy: later changes to argumentsMap do not reach this instance, but the
    // ElementModel object itself is shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ElementStatsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ElementStatsFragmentArgs __result = new ElementStatsFragmentArgs();
    // Presence is checked before the type check below, so a missing key throws
    // IllegalArgumentException even when ElementModel supports neither Parcelable nor
    // Serializable.
    if (StringHelpers.bundleContainsKey(ElementStatsFragmentArgs.class, bundle, "elementModel")) {
    } else {
      throw new IllegalArgumentException("Required argument \"elementModel\" is missing and does not have an android:defaultValue");
    }
    if (Parcelable.class.isAssignableFrom(ElementModel.class) || Serializable.class.isAssignableFrom(ElementModel.class)) {
      ElementModel elementModel = (ElementModel) bundle.get("elementModel");
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("elementModel", elementModel);
    } else {
      throw new UnsupportedOperationException(ElementModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ElementStatsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ElementStatsFragmentArgs __result = new ElementStatsFragmentArgs();
    if (savedStateHandle.contains("elementModel")) {
    } else {
      throw new IllegalArgumentException("Required argument \"elementModel\" is missing and does not have an android:defaultValue");
    }
    // Unlike fromBundle, no Parcelable or Serializable check happens here; the cast alone throws
    // ClassCastException if the stored value has another type.
    ElementModel elementModel = (ElementModel) savedStateHandle.get("elementModel");
    if (elementModel == null) {
      throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("elementModel", elementModel);

    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ElementModel getElementModel() {
    // Returns null when the map lacks the key, as after the no-arg constructor.
    return (ElementModel) arguments.get("elementModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance without the key yields an empty Bundle rather than an error.
    if (arguments.containsKey("elementModel")) {
      ElementModel elementModel = (ElementModel) arguments.get("elementModel");
      // Parcelable is tested first, so a type implementing both interfaces is written with
      // putParcelable. A null value also takes this branch, since casting null succeeds for any
      // type.
      if (Parcelable.class.isAssignableFrom(ElementModel.class) || elementModel == null) {
        __result.putParcelable("elementModel", Parcelable.class.cast(elementModel));
      } else if (Serializable.class.isAssignableFrom(ElementModel.class)) {
        __result.putSerializable("elementModel", Serializable.class.cast(elementModel));
      } else {
        throw new UnsupportedOperationException(ElementModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("elementModel")) {
      ElementModel elementModel = (ElementModel) arguments.get("elementModel");
      if (Parcelable.class.isAssignableFrom(ElementModel.class) || elementModel == null) {
        __result.set("elementModel", Parcelable.class.cast(elementModel));
      } else if (Serializable.class.isAssignableFrom(ElementModel.class)) {
        __result.set("elementModel", Serializable.class.cast(elementModel));
      } else {
        throw new UnsupportedOperationException(ElementModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ElementStatsFragmentArgs that = (ElementStatsFragmentArgs) object;
    // Two instances without the key are equal; one with the key and one without differ here,
    // before any model is compared.
    if (arguments.containsKey("elementModel") != that.arguments.containsKey("elementModel")) {
      return false;
    }
    // Models are compared with ElementModel.equals, so the result follows that class's equality,
    // not identity.
    if (getElementModel() != null ? !getElementModel().equals(that.getElementModel()) : that.getElementModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With no model the result is 31 * 1 + 0 = 31; with a model whose hash is 5 it is 36, so equal
    // instances get equal hashes.
    result = 31 * result + (getElementModel() != null ? getElementModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ElementStatsFragmentArgs{"
        + "elementModel=" + getElementModel()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    public Builder(@NonNull ElementStatsFragmentArgs original) {
      // Starts from a shallow copy of the original's map, so setters on the builder leave the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ElementModel elementModel) {
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("elementModel", elementModel);
    }

    @NonNull
    public ElementStatsFragmentArgs build() {
      // The constructor copies the map, so changing the builder after build does not alter the
      // returned instance.
      ElementStatsFragmentArgs result = new ElementStatsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setElementModel(@NonNull ElementModel elementModel) {
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("elementModel", elementModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ElementModel getElementModel() {
      return (ElementModel) arguments.get("elementModel");
    }
  }
}
