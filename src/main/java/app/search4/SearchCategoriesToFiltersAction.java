/*
 * Navigation direction to the search filters destination, carrying one DiscoverOptionsModel, which
 * may be null, under the key searchOptionsModel. The constructor stores the model in the arguments
 * map. getArguments turns that map into a Bundle. equals, hashCode and toString read the model
 * back through getSearchOptionsModel, so actions with equal models compare equal and hash alike.
 */
package app.search4;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalsatix.activities.search.models.DiscoverOptionsModel;
import com.dalsatix.android.gaiagps.pro.R;

import java.io.Serializable;
import java.util.HashMap;

public final class SearchCategoriesToFiltersAction implements NavDirections {
   /**
    * Raw map keyed by argument name; the constructor puts the key even for a null model.
    */
   public final HashMap arguments;

   public SearchCategoriesToFiltersAction(DiscoverOptionsModel searchOptionsModel) {
      this.arguments = new HashMap();
      this.arguments.put("searchOptionsModel", searchOptionsModel);
   }

   public final DiscoverOptionsModel getSearchOptionsModel() {
      return (DiscoverOptionsModel) this.arguments.get("searchOptionsModel");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && SearchCategoriesToFiltersAction.class == other.getClass()) {
         SearchCategoriesToFiltersAction action = (SearchCategoriesToFiltersAction) other;
         // Key presence is compared first, so a map holding null under the key differs from one
         // lacking it.
         if (this.arguments.containsKey("searchOptionsModel") != action.arguments.containsKey("searchOptionsModel")) {
            return false;
         } else {
            return this.getSearchOptionsModel() != null ? this.getSearchOptionsModel().equals(action.getSearchOptionsModel()) : action.getSearchOptionsModel() == null;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int getActionId() {
      return R.id.action_search_categories_fragment_to_search_filters_fragment;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("searchOptionsModel")) {
         DiscoverOptionsModel model = (DiscoverOptionsModel) this.arguments.get("searchOptionsModel");
         // The choice depends on the model class, not the instance: a Parcelable class, or a null
         // model, goes in through putParcelable, and casting null succeeds.
         if (Parcelable.class.isAssignableFrom(DiscoverOptionsModel.class) || model == null) {
            bundle.putParcelable("searchOptionsModel", Parcelable.class.cast(model));
         } else {
            // Reached only for a non-null model whose class is not Parcelable; if the class is not
            // Serializable either, building the bundle fails with UnsupportedOperationException.
            if (!Serializable.class.isAssignableFrom(DiscoverOptionsModel.class)) {
               StringBuilder message = new StringBuilder();
               message.append(DiscoverOptionsModel.class.getName());
               message.append(" must implement Parcelable or Serializable or must be an Enum.");
               throw new UnsupportedOperationException(message.toString());
            }

            bundle.putSerializable("searchOptionsModel", Serializable.class.cast(model));
         }
      }

      return bundle;
   }

   @Override
   public final int hashCode() {
      int modelHash;
      if (this.getSearchOptionsModel() != null) {
         modelHash = this.getSearchOptionsModel().hashCode();
      } else {
         modelHash = 0;
      }

      // For example, a null model gives (0 + 31) * 31 = 961 plus the constant; large model hashes
      // overflow and wrap as int arithmetic does.
      return (modelHash + 31) * 31 + 2131296426;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ActionSearchCategoriesFragmentToSearchFiltersFragment(actionId=2131296426){searchOptionsModel=");
      builder.append(this.getSearchOptionsModel());
      builder.append('}');
      return builder.toString();
   }
}
