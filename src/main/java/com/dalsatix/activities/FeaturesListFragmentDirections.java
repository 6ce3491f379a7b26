/*
 * Builds the navigation actions that leave the features list. Two factories forward to
 * FeaturesNavGraphDirections; the two others create nested NavDirections classes that keep
 * arguments in a string-keyed map, reject null for required arguments in both constructors and
 * setters, and turn the map into a Bundle when getArguments is called. Each nested class pairs
 * that Bundle with a fixed action id from R.id, and its equals and hashCode cover both the
 * arguments and the id. Setters return the same object, so calls can be chained.
 */
package com.dalsatix.activities;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.FeaturesNavGraphDirections;
import com.dalsatix.R;
import com.dalsatix.elements.models.ElementModel;

import java.io.Serializable;
import java.util.HashMap;

public class FeaturesListFragmentDirections {
  @NonNull
  public static NavDirections actionFeaturesList() {
    return FeaturesNavGraphDirections.actionFeaturesList();
  }

  @NonNull
  public static FeaturesNavGraphDirections.ActionFeatureDetails actionFeatureDetails(@NonNull ElementModel elementModel) {
    return FeaturesNavGraphDirections.actionFeatureDetails(elementModel);
  }

  /**
   * Unlike actionFeatureDetails, this builds a local direction object instead of forwarding to the
   * graph class.
   */
  @NonNull
  public static ActionElementDetails actionElementDetails(@NonNull ElementModel elementModel) {
    return new ActionElementDetails(elementModel);
  }

  @NonNull
  public static ActionFeaturesListToWeatherDetailsFragment actionFeaturesListToWeatherDetailsFragment(
      @NonNull Location markedLocation, @Nullable String distanceElevation) {
    return new ActionFeaturesListToWeatherDetailsFragment(markedLocation, distanceElevation);
  }

  /**
   * Holds one required ElementModel; the constructor guarantees the map has its key, so the
   * containsKey branches below are taken.
   */
  public static class ActionElementDetails implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionElementDetails(@NonNull ElementModel elementModel) {
      // The @NonNull annotation is not enforced at runtime, so this check is what stops a null
      // passed from Java; the message names the argument.
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("elementModel", elementModel);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionElementDetails setElementModel(@NonNull ElementModel elementModel) {
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("elementModel", elementModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("elementModel")) {
        ElementModel elementModel = (ElementModel) arguments.get("elementModel");
        // The branch is chosen from ElementModel's declared type, not from the instance, so every
        // call takes the same one: Parcelable first, then Serializable, otherwise
        // UnsupportedOperationException when navigation asks for the arguments.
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

    @Override
    public int getActionId() {
      return R.id.action_element_details;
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
      ActionElementDetails that = (ActionElementDetails) object;
      if (arguments.containsKey("elementModel") != that.arguments.containsKey("elementModel")) {
        return false;
      }
      // Null-safe comparison: two null models match, and a null on only one side does not.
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
      // With a model hash of 7 and an action id of 100 the result is 31 * (31 + 7) + 100 = 1278,
      // so the action id is mixed into the hash as well.
      result = 31 * result + (getElementModel() != null ? getElementModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionElementDetails(actionId=" + getActionId() + "){"
          + "elementModel=" + getElementModel()
          + "}";
    }
  }

  /**
   * Carries a required Location and an optional distance_elevation string to the weather details
   * destination.
   */
  public static class ActionFeaturesListToWeatherDetailsFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionFeaturesListToWeatherDetailsFragment(@NonNull Location markedLocation,
        @Nullable String distanceElevation) {
      if (markedLocation == null) {
        throw new IllegalArgumentException("Argument \"marked_location\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("marked_location", markedLocation);
      // Stored even when null, so the key is always present and getArguments writes it as a null
      // string.
      this.arguments.put("distance_elevation", distanceElevation);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFeaturesListToWeatherDetailsFragment setMarkedLocation(
        @NonNull Location markedLocation) {
      if (markedLocation == null) {
        throw new IllegalArgumentException("Argument \"marked_location\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("marked_location", markedLocation);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFeaturesListToWeatherDetailsFragment setDistanceElevation(
        @Nullable String distanceElevation) {
      // No null check here: passing null clears the optional value while keeping its key.
      this.arguments.put("distance_elevation", distanceElevation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("marked_location")) {
        Location markedLocation = (Location) arguments.get("marked_location");
        // android.location.Location implements Parcelable, so the first branch stores it as a
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(Location.class) || markedLocation == null) {
          __result.putParcelable("marked_location", Parcelable.class.cast(markedLocation));
        } else if (Serializable.class.isAssignableFrom(Location.class)) {
          __result.putSerializable("marked_location", Serializable.class.cast(markedLocation));
        } else {
          throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("distance_elevation")) {
        String distanceElevation = (String) arguments.get("distance_elevation");
        // A null string is written as is, so the receiver sees the key with a null value.
        __result.putString("distance_elevation", distanceElevation);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_features_list_to_weatherDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Location getMarkedLocation() {
      // Reads the map unchecked; after construction the entry is always a non-null Location.
      return (Location) arguments.get("marked_location");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDistanceElevation() {
      return (String) arguments.get("distance_elevation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeaturesListToWeatherDetailsFragment that = (ActionFeaturesListToWeatherDetailsFragment) object;
      if (arguments.containsKey("marked_location") != that.arguments.containsKey("marked_location")) {
        return false;
      }
      if (getMarkedLocation() != null ? !getMarkedLocation().equals(that.getMarkedLocation()) : that.getMarkedLocation() != null) {
        return false;
      }
      // Presence is checked apart from the value because get returns null both for a missing key
      // and for a key mapped to null.
      if (arguments.containsKey("distance_elevation") != that.arguments.containsKey("distance_elevation")) {
        return false;
      }
      if (getDistanceElevation() != null ? !getDistanceElevation().equals(that.getDistanceElevation()) : that.getDistanceElevation() != null) {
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
      result = 31 * result + (getMarkedLocation() != null ? getMarkedLocation().hashCode() : 0);
      result = 31 * result + (getDistanceElevation() != null ? getDistanceElevation().hashCode() : 0);
      // Same 31-multiplier fold as in ActionElementDetails, with a null string counting as 0.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeaturesListToWeatherDetailsFragment(actionId=" + getActionId() + "){"
          + "markedLocation=" + getMarkedLocation()
          + ", distanceElevation=" + getDistanceElevation()
          + "}";
    }
  }
}
