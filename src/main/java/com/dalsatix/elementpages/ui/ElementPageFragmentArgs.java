/*
 * Holds the element page's navigation arguments in a raw HashMap: one required ElementModel under
 * the key "elementModel". Receiving code builds instances with fromBundle or fromSavedStateHandle,
 * and sending code with Builder. toBundle and toSavedStateHandle write the same key back out. The
 * two readers and the Builder's model setters throw IllegalArgumentException on a missing key or a
 * null value. equals, hashCode and toString look only at that one key.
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

public class ElementPageFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the map is raw, so each reader casts the value back to ElementModel.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty, so getElementModel returns null until an entry is added.
   */
  public ElementPageFragmentArgs() {
  }

  public ElementPageFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this object's own map, so later changes to the source map do not
    // reach it.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ElementPageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ElementPageFragmentArgs __result = new ElementPageFragmentArgs();
    // When the key is missing, the else branch throws, because the argument is required and has no
    // default.
    if (StringHelpers.bundleContainsKey(ElementPageFragmentArgs.class, bundle, "elementModel")) {
      // ElementModel.class is fixed, so this test has the same outcome on every call. It throws
      // only when the type implements neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(ElementModel.class) && !Serializable.class.isAssignableFrom(ElementModel.class)) {
        throw new UnsupportedOperationException(ElementModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null still fails the next check, so a returned object
      // holds a non-null model.
      ElementModel elementModel = (ElementModel) bundle.get("elementModel");
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("elementModel", elementModel);
    } else {
      throw new IllegalArgumentException("Required argument \"elementModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ElementPageFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ElementPageFragmentArgs __result = new ElementPageFragmentArgs();
    // Unlike fromBundle, this makes no Parcelable or Serializable check; the value is read from
    // the handle and typed by the assignment.
    if (savedStateHandle.contains("elementModel")) {
      ElementModel elementModel = savedStateHandle.get("elementModel");
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("elementModel", elementModel);
    } else {
      throw new IllegalArgumentException("Required argument \"elementModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ElementModel getElementModel() {
    // Returns null when the map lacks the key or holds null for it.
    return (ElementModel) arguments.get("elementModel");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key yields an empty Bundle rather than an error.
    if (arguments.containsKey("elementModel")) {
      ElementModel elementModel = (ElementModel) arguments.get("elementModel");
      // Parcelable is tried first. A null value also takes this branch, since casting null
      // succeeds, so a null is stored with putParcelable.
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

  @NonNull
  @SuppressWarnings("unchecked")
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
    ElementPageFragmentArgs that = (ElementPageFragmentArgs) object;
    // Presence is compared separately because a missing key and a key holding null both read back
    // as null in the next check.
    if (arguments.containsKey("elementModel") != that.arguments.containsKey("elementModel")) {
      return false;
    }
    if (getElementModel() != null ? !getElementModel().equals(that.getElementModel()) : that.getElementModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, a model hash of 5 gives 31 * 1 + 5 = 36, and an absent model gives 31.
    result = 31 * result + (getElementModel() != null ? getElementModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ElementPageFragmentArgs{"
        + "elementModel=" + getElementModel()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    public Builder(@NonNull ElementPageFragmentArgs original) {
      // Copies the entries, so calling setElementModel on this builder leaves the original args
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ElementModel elementModel) {
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("elementModel", elementModel);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ElementPageFragmentArgs build() {
      // The constructor copies the map, so later setter calls on this builder do not alter an
      // object already built.
      ElementPageFragmentArgs result = new ElementPageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
