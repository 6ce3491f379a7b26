/*
 * Navigation actions available from the search screen. Six methods forward to
 * SearchNavGraphDirections, two build ActionOnlyNavDirections that carry only a resource id, and
 * one returns ActionSearchFragmentToSearchFiltersFragment, which carries the required
 * DiscoverOptionsModel to the filters screen. That nested class stores the model under
 * "searchOptionsModel", the key SearchFiltersFragmentArgs reads, and writes it into the Bundle
 * that navigation hands to the destination.
 */
package com.dalsatix.activities.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;
import com.dalsatix.SearchNavGraphDirections;
import com.dalsatix.activities.search.models.DiscoverOptionsModel;
import com.dalsatix.elements.models.ElementModel;

import java.io.Serializable;
import java.util.HashMap;

public class SearchFragmentDirections {
  @NonNull
  public static NavDirections actionGlobalNavigateToSavedSwitcher() {
    return SearchNavGraphDirections.actionGlobalNavigateToSavedSwitcher();
  }

  @NonNull
  public static NavDirections actionGlobalNavigateToTrackStats() {
    return SearchNavGraphDirections.actionGlobalNavigateToTrackStats();
  }

  @NonNull
  public static SearchNavGraphDirections.ActionGlobalElementPage actionGlobalElementPage(@NonNull ElementModel element) {
    return SearchNavGraphDirections.actionGlobalElementPage(element);
  }

  @NonNull
  public static NavDirections actionSearchForTerm() {
    return SearchNavGraphDirections.actionSearchForTerm();
  }

  @NonNull
  public static SearchNavGraphDirections.ActionElementStats actionElementStats(@NonNull ElementModel element) {
    return SearchNavGraphDirections.actionElementStats(element);
  }

  @NonNull
  public static SearchNavGraphDirections.ActionElementPage actionElementPage(@NonNull ElementModel element) {
    return SearchNavGraphDirections.actionElementPage(element);
  }

  /**
   * Wraps only the action id, so the destination gets an empty set of arguments.
   */
  @NonNull
  public static NavDirections actionSearchFragmentToSearchCategoriesFragment() {
    return new ActionOnlyNavDirections(R.id.action_search_fragment_to_search_categories_fragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToNavigateToSavedSwitcher() {
    return new ActionOnlyNavDirections(R.id.action_search_fragment_to_navigate_to_saved_switcher);
  }

  /**
   * A null model is rejected with IllegalArgumentException by the constructor before any
   * navigation happens.
   */
  @NonNull
  public static ActionSearchFragmentToSearchFiltersFragment actionSearchFragmentToSearchFiltersFragment(
      @NonNull DiscoverOptionsModel searchOptionsModel) {
    return new ActionSearchFragmentToSearchFiltersFragment(searchOptionsModel);
  }

  public static class ActionSearchFragmentToSearchFiltersFragment implements NavDirections {
    /**
     * Keyed by argument name; the key must stay "searchOptionsModel" so
     * SearchFiltersFragmentArgs.fromBundle finds the value.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToSearchFiltersFragment(
        DiscoverOptionsModel searchOptionsModel) {
      // The parameter carries no @NonNull, but this check rejects null anyway, so a model set
      // through the constructor or setter is never null.
      if (searchOptionsModel == null) {
        throw new IllegalArgumentException("Argument \"searchOptionsModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchOptionsModel", searchOptionsModel);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToSearchFiltersFragment setSearchOptionsModel(
        @NonNull DiscoverOptionsModel searchOptionsModel) {
      if (searchOptionsModel == null) {
        throw new IllegalArgumentException("Argument \"searchOptionsModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchOptionsModel", searchOptionsModel);
      return this;
    }

    /**
     * Rebuilds the Bundle from the map on each call, trying Parcelable before Serializable; a type
     * implementing neither raises UnsupportedOperationException here, not at construction.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("searchOptionsModel")) {
        DiscoverOptionsModel searchOptionsModel = (DiscoverOptionsModel) arguments.get("searchOptionsModel");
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

    @Override
    public int getActionId() {
      // Fixed id shared by every instance; equals and hashCode include it along with the model.
      return R.id.action_search_fragment_to_search_filters_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DiscoverOptionsModel getSearchOptionsModel() {
      return (DiscoverOptionsModel) arguments.get("searchOptionsModel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToSearchFiltersFragment that = (ActionSearchFragmentToSearchFiltersFragment) object;
      // Key presence is compared first so that an absent entry and a null entry are not treated as
      // equal.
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
      result = 31 * result + (getSearchOptionsModel() != null ? getSearchOptionsModel().hashCode() : 0);
      // Folds in the action id after the model hash; with a null model and id A the result is
      // 31*(31*1+0)+A = 961+A.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToSearchFiltersFragment(actionId=" + getActionId() + "){"
          + "searchOptionsModel=" + getSearchOptionsModel()
          + "}";
    }
  }
}
