/*
 * Builds the navigation actions offered by the search categories screen. Most factories forward to
 * the search nav graph's shared actions; the one screen-specific action stores a
 * DiscoverOptionsModel in a map and turns it into a Bundle when the Navigation component asks for
 * arguments. equals and hashCode use the model and the action id, so two such actions with equal
 * models compare equal.
 */
package com.dalsatix.activities.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.R;
import com.dalsatix.SearchNavGraphDirections;
import com.dalsatix.activities.search.models.DiscoverOptionsModel;
import com.dalsatix.elements.models.ElementModel;

import java.io.Serializable;
import java.util.HashMap;

public class SearchCategoriesFragmentDirections {
  @NonNull
  public static NavDirections actionSearchForTerm() {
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
  public static SearchNavGraphDirections.ActionGlobalElementPage actionGlobalElementPage(@NonNull ElementModel model) {
    return SearchNavGraphDirections.actionGlobalElementPage(model);
  }

  @NonNull
  public static SearchNavGraphDirections.ActionElementStats actionElementStats(@NonNull ElementModel model) {
    return SearchNavGraphDirections.actionElementStats(model);
  }

  @NonNull
  public static SearchNavGraphDirections.ActionElementPage actionElementPage(@NonNull ElementModel model) {
    return SearchNavGraphDirections.actionElementPage(model);
  }

  @NonNull
  public static ActionSearchCategoriesFragmentToSearchFiltersFragment actionSearchCategoriesFragmentToSearchFiltersFragment(
      @NonNull DiscoverOptionsModel searchOptionsModel) {
    // The constructor rejects a null model, so this never returns an action without its argument.
    return new ActionSearchCategoriesFragmentToSearchFiltersFragment(searchOptionsModel);
  }

  public static class ActionSearchCategoriesFragmentToSearchFiltersFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the setter, getter and getArguments all use the same
     * "searchOptionsModel" key.
     */
    public final HashMap arguments = new HashMap();

    public ActionSearchCategoriesFragmentToSearchFiltersFragment(
        DiscoverOptionsModel searchOptionsModel) {
      // Enforces the non-null contract at runtime, since the annotation alone does not stop a null
      // argument.
      if (searchOptionsModel == null) {
        throw new IllegalArgumentException("Argument \"searchOptionsModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchOptionsModel", searchOptionsModel);
    }

    @NonNull
    public ActionSearchCategoriesFragmentToSearchFiltersFragment setSearchOptionsModel(
        @NonNull DiscoverOptionsModel searchOptionsModel) {
      if (searchOptionsModel == null) {
        throw new IllegalArgumentException("Argument \"searchOptionsModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchOptionsModel", searchOptionsModel);
      // Returns this so setter calls can be chained on the same action.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is always present after construction, because both the constructor and the setter
      // store it and nothing removes it.
      if (arguments.containsKey("searchOptionsModel")) {
        DiscoverOptionsModel searchOptionsModel = (DiscoverOptionsModel) arguments.get("searchOptionsModel");
        // The test is on the declared class, not the instance, so a Parcelable model always goes
        // through putParcelable; a null value would also take this branch.
        if (Parcelable.class.isAssignableFrom(DiscoverOptionsModel.class) || searchOptionsModel == null) {
          __outBundle.putParcelable("searchOptionsModel", Parcelable.class.cast(searchOptionsModel));
        } else if (Serializable.class.isAssignableFrom(DiscoverOptionsModel.class)) {
          __outBundle.putSerializable("searchOptionsModel", Serializable.class.cast(searchOptionsModel));
        } else {
          // Reached only if DiscoverOptionsModel is neither Parcelable nor Serializable, and then
          // only when the arguments are requested, not when the action is created.
          throw new UnsupportedOperationException(DiscoverOptionsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Identifies this transition in the nav graph; equals, hashCode and toString all include it.
      return R.id.action_search_categories_fragment_to_search_filters_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DiscoverOptionsModel getSearchOptionsModel() {
      return (DiscoverOptionsModel) arguments.get("searchOptionsModel");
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
      ActionSearchCategoriesFragmentToSearchFiltersFragment that = (ActionSearchCategoriesFragmentToSearchFiltersFragment) object;
      // Compares key presence first, then the models with null-safe equals, then the action id.
      if (arguments.containsKey("searchOptionsModel") != that.arguments.containsKey("searchOptionsModel")) {
        return false;
      }
      if (getSearchOptionsModel() != null ? !getSearchOptionsModel().equals(that.getSearchOptionsModel()) : that.getSearchOptionsModel() != null) {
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
      // Example: a model hash of 5 and an action id of 7 give 31*1+5 = 36, then 31*36+7 = 1123.
      result = 31 * result + (getSearchOptionsModel() != null ? getSearchOptionsModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchCategoriesFragmentToSearchFiltersFragment(actionId=" + getActionId() + "){"
          + "searchOptionsModel=" + getSearchOptionsModel()
          + "}";
    }
  }
}
