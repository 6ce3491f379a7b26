/*
 * Builds navigation directions for the features graph: a plain action to the features list and a
 * details action carrying one ElementModel. ActionFeatureDetails keeps the model in a map under
 * "elementModel", refuses null, and turns it into a Bundle on demand. Equality and hash combine
 * the model with the action id.
 */
package com.dalsatix;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.elements.models.ElementModel;

import java.io.Serializable;
import java.util.HashMap;

public class FeaturesNavGraphDirections {
  @NonNull
  public static ActionFeatureDetails actionFeatureDetails(@NonNull ElementModel elementModel) {
    return new ActionFeatureDetails(elementModel);
  }

  @NonNull
  public static NavDirections actionFeaturesList() {
    return new ActionOnlyNavDirections(R.id.action_features_list);
  }

  public static class ActionFeatureDetails implements NavDirections {
    /**
     * Raw map from argument name to value; getArguments, getElementModel, equals and hashCode all
     * read the "elementModel" key, so its spelling must match everywhere.
     */
    public final HashMap arguments = new HashMap();

    public ActionFeatureDetails(@NonNull ElementModel elementModel) {
      // Refusing null here means the map starts with a non-null model, which the @NonNull getter
      // relies on.
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("elementModel", elementModel);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFeatureDetails setElementModel(@NonNull ElementModel elementModel) {
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("elementModel", elementModel);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key check means a missing argument is left out of the Bundle rather than written as
      // null.
      if (arguments.containsKey("elementModel")) {
        ElementModel elementModel = (ElementModel) arguments.get("elementModel");
        // The test is on the declared class, not the value: if ElementModel implements Parcelable
        // it is stored that way, and a null value also goes in as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(ElementModel.class) || elementModel == null) {
          __result.putParcelable("elementModel", Parcelable.class.cast(elementModel));
        } else if (Serializable.class.isAssignableFrom(ElementModel.class)) {
          __result.putSerializable("elementModel", Serializable.class.cast(elementModel));
        } else {
          // Reached only when ElementModel implements neither interface, so the failure shows when
          // getArguments is called.
          throw new UnsupportedOperationException(ElementModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_feature_details;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ElementModel getElementModel() {
      return (ElementModel) arguments.get("elementModel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeatureDetails that = (ActionFeatureDetails) object;
      // Key presence is compared first, so an action holding the key with null differs from one
      // lacking it.
      if (arguments.containsKey("elementModel") != that.arguments.containsKey("elementModel")) {
        return false;
      }
      if (getElementModel() != null ? !getElementModel().equals(that.getElementModel()) : that.getElementModel() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null model the result is 31*31 + actionId, that is 961 + actionId.
      result = 31 * result + (getElementModel() != null ? getElementModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeatureDetails(actionId=" + getActionId() + "){"
          + "elementModel=" + getElementModel()
          + "}";
    }
  }
}
