/*
 * Creates navigation actions for the search graph. The action-only methods return
 * ActionOnlyNavDirections that carry a fixed id and no arguments. The three element actions return
 * nested NavDirections classes, which keep one required ElementModel in an arguments map, expose
 * it through a getter and a setter, and copy it into a Bundle in getArguments(). The nested
 * classes compare and hash by that argument and their action id.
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

public class SearchNavGraphDirections {
  /**
   * No arguments go with this action, so the destination receives an empty arguments Bundle.
   */
  @NonNull
  public static NavDirections actionSearchForTerm() {
    return new ActionOnlyNavDirections(R.id.action_search_for_term);
  }

  /**
   * Throws IllegalArgumentException through the constructor when elementModel is null.
   */
  @NonNull
  public static ActionElementStats actionElementStats(@NonNull ElementModel elementModel) {
    return new SearchNavGraphDirections.ActionElementStats(elementModel);
  }

  @NonNull
  public static NavDirections actionGlobalNavigateToTrackStats() {
    return new ActionOnlyNavDirections(R.id.action_global_navigate_to_track_stats);
  }

  @NonNull
  public static ActionElementPage actionElementPage(@NonNull ElementModel elementModel) {
    return new SearchNavGraphDirections.ActionElementPage(elementModel);
  }

  /**
   * Takes the same argument as actionElementPage but returns a different class with its own action
   * id, so the two results never compare equal.
   */
  @NonNull
  public static ActionGlobalElementPage actionGlobalElementPage(@NonNull ElementModel elementModel) {
    return new SearchNavGraphDirections.ActionGlobalElementPage(elementModel);
  }

  @NonNull
  public static NavDirections actionGlobalNavigateToSavedSwitcher() {
    return new ActionOnlyNavDirections(R.id.action_global_navigate_to_saved_switcher);
  }

  /**
   * The action id is fixed for this class; only the element model varies between instances.
   */
  public static class ActionElementStats implements NavDirections {
    /**
     * Keyed by the argument name used in the Bundle. The constructor always inserts the key, so
     * the containsKey checks below succeed unless the map is changed directly.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionElementStats(ElementModel elementModel) {
      // Null is rejected here at runtime because an annotation alone does not stop a null from
      // being passed.
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("elementModel", elementModel);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionElementStats setElementModel(@NonNull ElementModel elementModel) {
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      // Replaces the previous model and returns this so that calls can be chained.
      this.arguments.put("elementModel", elementModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes to the returned Bundle do not feed back
      // into arguments.
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("elementModel")) {
        ElementModel elementModel = (ElementModel) arguments.get("elementModel");
        // The branch depends on the declared type ElementModel, not on the runtime object. If
        // ElementModel implements Parcelable, the value always goes through putParcelable;
        // otherwise Serializable is tried, and if it is neither the call throws. A null value
        // takes the Parcelable path.
        if (Parcelable.class.isAssignableFrom(ElementModel.class) || elementModel == null) {
          __outResult.putParcelable("elementModel", Parcelable.class.cast(elementModel));
        } else if (Serializable.class.isAssignableFrom(ElementModel.class)) {
          __outResult.putSerializable("elementModel", Serializable.class.cast(elementModel));
        } else {
          throw new UnsupportedOperationException(ElementModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      return R.id.action_element_stats;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ElementModel getElementModel() {
      // Returns null only if the key was removed from arguments, since the constructor and the
      // setter both reject null.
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
      ActionElementStats that = (ActionElementStats) object;
      // Key presence is compared first, so an object missing the argument never equals one that
      // has it, even if both getters return null.
      if (arguments.containsKey("elementModel") != that.arguments.containsKey("elementModel")) {
        return false;
      }
      // Null-safe comparison: the values match when both are null, and otherwise
      // ElementModel.equals decides.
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
      // Example: a model hash of 2 and an action id of 5 give 31*1+2 = 33, then 33*31+5 = 1028.
      // The same fields are compared in equals, so equal objects hash alike.
      int result = 1;
      result = 31 * result + (getElementModel() != null ? getElementModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionElementStats(actionId=" + getActionId() + "){"
          + "elementModel=" + getElementModel()
          + "}";
    }
  }

  /**
   * Handles its argument the same way as ActionElementStats and differs only in its class and
   * action id.
   */
  public static class ActionElementPage implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionElementPage(ElementModel elementModel) {
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("elementModel", elementModel);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionElementPage setElementModel(@NonNull ElementModel elementModel) {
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
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("elementModel")) {
        ElementModel elementModel = (ElementModel) arguments.get("elementModel");
        // Same rule as in ActionElementStats: Parcelable by declared type first, then
        // Serializable, otherwise UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ElementModel.class) || elementModel == null) {
          __outResult.putParcelable("elementModel", Parcelable.class.cast(elementModel));
        } else if (Serializable.class.isAssignableFrom(ElementModel.class)) {
          __outResult.putSerializable("elementModel", Serializable.class.cast(elementModel));
        } else {
          throw new UnsupportedOperationException(ElementModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      return R.id.action_element_page;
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
          // Because getClass must match, an ActionGlobalElementPage or ActionElementStats holding
          // the same model is never equal to this object.
          return false;
      }
      ActionElementPage that = (ActionElementPage) object;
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
      return "ActionElementPage(actionId=" + getActionId() + "){"
          + "elementModel=" + getElementModel()
          + "}";
    }
  }

  /**
   * Carries the same single required argument as ActionElementPage but returns its own action id.
   */
  public static class ActionGlobalElementPage implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionGlobalElementPage(ElementModel elementModel) {
      if (elementModel == null) {
        throw new IllegalArgumentException("Argument \"elementModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("elementModel", elementModel);
    }

    @SuppressWarnings("unchecked")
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
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("elementModel")) {
        ElementModel elementModel = (ElementModel) arguments.get("elementModel");
        // Same type-based choice as the other element actions, with null going to putParcelable.
        if (Parcelable.class.isAssignableFrom(ElementModel.class) || elementModel == null) {
          __outResult.putParcelable("elementModel", Parcelable.class.cast(elementModel));
        } else if (Serializable.class.isAssignableFrom(ElementModel.class)) {
          __outResult.putSerializable("elementModel", Serializable.class.cast(elementModel));
        } else {
          throw new UnsupportedOperationException(ElementModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outResult;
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
      // Same formula as ActionElementStats.hashCode: the model hash is mixed with this class's
      // action id.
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
