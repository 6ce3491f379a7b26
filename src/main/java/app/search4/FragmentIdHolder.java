/*
 * Immutable pair of a SearchFiltersFragment and an int action id; the constructor takes the
 * fragment first, and both fields are set once.
 */
package app.search4;

import com.dalsatix.activities.search.SearchFiltersFragment;

public final class FragmentIdHolder {
   public final int actionId;
   public final SearchFiltersFragment fragment;

   public FragmentIdHolder(SearchFiltersFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }
}
