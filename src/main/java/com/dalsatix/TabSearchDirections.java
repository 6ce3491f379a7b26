/*
 * Builds the navigation requests that leave the search tab. Three actions carry no arguments, and
 * two carry one ElementModel. Each argument-carrying class keeps its value in an arguments map
 * under the key elementModel. Its setter, getter, getArguments, equals and hashCode all read that
 * same map, so they must agree on the key string. getActionId names the destination, and
 * getArguments turns the stored model into a Bundle entry.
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

public class TabSearchDirections {
  @NonNull
  public static NavDirections actionSearchForTerm() {
    // Uses the library's ActionOnlyNavDirections, which holds only the action id and gives an
    // empty argument Bundle; navigateToSavedSwitcher and navigateToTrackStats work the same way.
    return new ActionOnlyNavDirections(R.id.action_search_for_term);
  }

  @NonNull
  public static ActionGlobalElementStats actionGlobalElementStats(
      @NonNull ElementModel elementModel) {
    return new ActionGlobalElementStats(elementModel);
  }

  @NonNull
  public static ActionGlobalElementPage actionGlobalElementPage(@NonNull ElementModel elementModel) {
    return new ActionGlobalElementPage(elementModel);
  }

  @NonNull
  public static NavDirections navigateToSavedSwitcher() {
    return new ActionOnlyNavDirections(R.id.navigate_to_saved_switcher);
  }

  @NonNull
  public static NavDirections navigateToTrackStats() {
    return new ActionOnlyNavDirections(R.id.navigate_to_track_stats);
  }

  public static class ActionGlobalElementStats implements NavDirections {
    /**
     * Raw map from argument name to value; the reference is final, but its contents can still be
     * replaced through the setter.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalElementStats(@NonNull ElementModel elementModel) {
      // The NonNull annotation is not checked at run time, so this explicit test is what keeps a
      // null model out of the map.
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      // This key string must match the one read in getArguments, getElementModel and equals, or
      // the model would be stored but never sent.
      this.arguments.put("elementModel", elementModel);
    }

    @NonNull
    public ActionGlobalElementStats setElementModel(@NonNull ElementModel elementModel) {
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
        // The branch depends on the declared ElementModel type, not the instance. A Parcelable
        // type is written with putParcelable, and a Serializable one with putSerializable. For a
        // type that is neither, a non-null model throws here, so the failure appears when the
        // arguments are read, not when the directions are built.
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
      return R.id.action_global_element_stats;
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
      ActionGlobalElementStats that = (ActionGlobalElementStats) object;
      // Key presence is compared before values, so an instance lacking the entry never equals one
      // that holds it, even when both getters return null.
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
      // With model hash h and action id a, the result is 31 * (31 + h) + a; for example, h = 2 and
      // a = 5 give 31 * 33 + 5 = 1028. It uses the same fields as equals, so equal objects hash
      // alike.
      result = 31 * result + (getElementModel() != null ? getElementModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalElementStats(actionId=" + getActionId() + "){"
          + "elementModel=" + getElementModel()
          + "}";
    }
  }

  /**
   * Same structure and rules as ActionGlobalElementStats; only the action id and the name in
   * toString differ, so a change to one class usually needs the same change in the other.
   */
  public static class ActionGlobalElementPage implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionGlobalElementPage(@NonNull ElementModel elementModel) {
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("elementModel", elementModel);
    }

    @NonNull
    public ActionGlobalElementPage setElementModel(@NonNull ElementModel elementModel) {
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
      return R.id.action_global_element_page;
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
      ActionGlobalElementPage that = (ActionGlobalElementPage) object;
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
      result = 31 * result + (getElementModel() != null ? getElementModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalElementPage(actionId=" + getActionId() + "){"
          + "elementModel=" + getElementModel()
          + "}";
    }
  }
}
