/*
 * Provides the navigation actions the element page can fire. Actions without arguments return
 * NavDirections, either from ActionOnlyNavDirections or passed through unchanged from
 * SearchNavGraphDirections. The three actions that carry an ElementModel each return their own
 * class, which keeps the model in a HashMap under "elementModel" and pairs it with a fixed action
 * id. Navigation reads getActionId and getArguments from these objects, and the setters return the
 * same object so calls can chain.
 */
package com.dalsatix.elementpages.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;
import com.dalsatix.SearchNavGraphDirections;
import com.dalsatix.elements.models.ElementModel;

import java.io.Serializable;
import java.util.HashMap;

public class ElementPageFragmentDirections {
  @NonNull
  public static NavDirections actionElevationChart() {
    // Carries only the action id, so the destination receives no arguments from this action.
    return new ActionOnlyNavDirections(R.id.action_elevation_chart);
  }

  @NonNull
  public static ActionElementPage actionElementPage(@NonNull ElementModel elementModel) {
    // Each of these three methods passes the model to a constructor that throws
    // IllegalArgumentException on null. A null model therefore fails here rather than at
    // navigation time.
    return new ActionElementPage(elementModel);
  }

  @NonNull
  public static ActionElementDetails actionElementDetails(@NonNull ElementModel elementModel) {
    return new ActionElementDetails(elementModel);
  }

  @NonNull
  public static ActionElementStats actionElementStats(@NonNull ElementModel elementModel) {
    return new ActionElementStats(elementModel);
  }

  @NonNull
  public static NavDirections actionSearchForTerm() {
    // These four delegate to SearchNavGraphDirections, so their action ids and any argument checks
    // come from that class.
    return SearchNavGraphDirections.actionSearchForTerm();
  }

  @NonNull
  public static NavDirections actionGlobalNavigateToTrackStats() {
    return SearchNavGraphDirections.actionGlobalNavigateToTrackStats();
  }

  @NonNull
  public static NavDirections actionGlobalNavigateToSavedSwitcher() {
    return SearchNavGraphDirections.actionGlobalNavigateToSavedSwitcher();
  }

  @NonNull
  public static SearchNavGraphDirections.ActionGlobalElementPage actionGlobalElementPage(
      @NonNull ElementModel elementModel) {
    return SearchNavGraphDirections.actionGlobalElementPage(elementModel);
  }

  /**
   * Action that opens another element page. setElementModel changes the object in place, so one
   * instance can be reused with a different model while keeping the same action id.
   */
  public static class ActionElementPage implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor and the setter both refuse null and store
     * the model under the same key.
     */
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
      // Overwrites the previous model; the action id is unaffected.
      this.arguments.put("elementModel", elementModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changing the returned Bundle does not alter the
      // stored map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("elementModel")) {
        ElementModel elementModel = (ElementModel) arguments.get("elementModel");
        // Parcelable is chosen first, then Serializable. ElementModel.class is fixed, so every
        // call with a non-null model takes the same branch, and UnsupportedOperationException is
        // thrown only if the type implements neither.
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
      // The id is fixed for this class, so two instances differ only in their model.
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
        return false;
      }
      ActionElementPage that = (ActionElementPage) object;
      // A missing key and a key holding null both read back as null, so presence is compared first
      // to tell them apart.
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
      // With a model hash of 5 and an action id of 7, the result is 31 * (31 * 1 + 5) + 7 = 1123.
      // The arithmetic is int and wraps silently on overflow.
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
   * Same structure as ActionElementPage but tied to the element-details action id. Equality also
   * requires the same class, so a details action never equals a page or stats action carrying the
   * same model.
   */
  public static class ActionElementDetails implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionElementDetails(ElementModel elementModel) {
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
        // Same choice as in ActionElementPage.getArguments: a null value or a Parcelable type goes
        // through putParcelable, and a Serializable type through putSerializable.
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
      // Folds in the model hash first and the action id second; reordering these steps would
      // change every hash.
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
   * Same structure again, tied to the element-stats action id. Each instance holds one model,
   * which setElementModel replaces in place.
   */
  public static class ActionElementStats implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionElementStats(ElementModel elementModel) {
      // The setter repeats this null check, so when the map is filled only through these two paths
      // it never holds null.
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
        // The choice between putParcelable and putSerializable depends on the type; a null value
        // is stored with putParcelable.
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
      return R.id.action_element_stats;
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
      ActionElementStats that = (ActionElementStats) object;
      if (arguments.containsKey("elementModel") != that.arguments.containsKey("elementModel")) {
        return false;
      }
      // Models are compared with ElementModel.equals, so two separately built models count as
      // equal whenever that method says so.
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
      return "ActionElementStats(actionId=" + getActionId() + "){"
          + "elementModel=" + getElementModel()
          + "}";
    }
  }
}
