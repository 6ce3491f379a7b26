package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.d_2;
import androidx.databinding.l_2;
import androidx.recyclerview.widget.RecyclerView;

import app.search.ElementAdapter;

/**
 * Abstract holder for the search results layout. SearchResultsBinding implements setAdapter.
 */
public abstract class SearchBaseBinding extends l_2 {

  public static final int NONE = 0;

  public final ConstraintLayout container;
  public final LinearLayoutBinding emptyState;
  public final RecyclerView resultsList;

  public abstract void setAdapter(ElementAdapter Adapter);

    /**
     * Only setAdapter writes this. SearchResultsBinding.V reads it and passes it to resultsList,
     * including when it is null.
     */
    public ElementAdapter mAdapter;

  public SearchBaseBinding(d_2 bindingComponent, View root_, ConstraintLayout container,
      LinearLayoutBinding emptyState, RecyclerView resultsList) {
    super(1, root_, bindingComponent);
    this.container = container;
    this.emptyState = emptyState;
    this.resultsList = resultsList;
  }

}
