/*
 * Keeps three views of a search query row as final fields, assigned once from constructor
 * parameters whose names differ from the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.search.DiscoverSearchView;

public abstract class SearchQueryBindingBase extends androidx.databinding.ViewDataBinding {
  public final LinearLayout container;
  public final DiscoverSearchView searchView;
  public final MaterialButton queryButton;

  public SearchQueryBindingBase(
      androidx.databinding.DataBindingComponent _bindingComponent, View _root, MaterialButton buttonSearchQuery,
      LinearLayout containerSearchQuery, DiscoverSearchView searchViewSearchQuery) {
    super(_bindingComponent, _root, 0);
    // buttonSearchQuery becomes queryButton, containerSearchQuery becomes container and
    // searchViewSearchQuery becomes searchView.
    this.queryButton = buttonSearchQuery;
    this.container = containerSearchQuery;
    this.searchView = searchViewSearchQuery;
  }
}
