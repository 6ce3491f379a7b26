package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.search.DiscoverSearchView;

/**
 * Holds the search query layout's button, container and search view. Each is final and is set once
 * in the constructor.
 */
public abstract class SearchQueryBindingBase extends androidx.databinding.l_2 {
  public final LinearLayout container;
  public final DiscoverSearchView searchView;
  public final MaterialButton queryButton;

  public SearchQueryBindingBase(
      androidx.databinding.d_2 _bindingComponent, View _root, MaterialButton buttonSearchQuery,
      LinearLayout containerSearchQuery, DiscoverSearchView searchViewSearchQuery) {
    super(0, _root, _bindingComponent);
    this.queryButton = buttonSearchQuery;
    this.container = containerSearchQuery;
    this.searchView = searchViewSearchQuery;
  }
}
