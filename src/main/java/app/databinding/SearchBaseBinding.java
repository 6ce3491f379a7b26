/*
 * Abstract holder for search results: a container, an included empty-state binding and a results
 * list. It also has an adapter field that subclasses fill through setAdapter.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.search.CategorySearchResultsAdapter;

public abstract class SearchBaseBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final ConstraintLayout container;
  public final LinearLayoutBinding emptyState;
  public final RecyclerView resultsList;

  public abstract void setAdapter(CategorySearchResultsAdapter Adapter);

    public CategorySearchResultsAdapter mAdapter;

  public SearchBaseBinding(DataBindingComponent bindingComponent, View root_, ConstraintLayout container,
      LinearLayoutBinding emptyState, RecyclerView resultsList) {
    // One local field is observed, the included emptyState binding, which subclasses report as
    // local field 0.
    super(bindingComponent, root_, 1);
    this.container = container;
    this.emptyState = emptyState;
    this.resultsList = resultsList;
  }

}
