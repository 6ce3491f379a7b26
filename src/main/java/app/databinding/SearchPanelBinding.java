/*
 * Abstract binding that stores ten search-panel views as final fields: a query field inside its
 * layout, two progress bars, an empty-state label, a divider, positive and negative buttons, and a
 * titled results list. It declares no variable setters and 0 observable local fields, so a
 * subclass supplies any binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class SearchPanelBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  public final com.google.android.material.textview.MaterialTextView mEmptyText;
  public final android.widget.ProgressBar mLoadingBar;
  public final com.google.android.material.textfield.TextInputLayout mQueryLayout;
  public final com.google.android.material.textfield.MaterialAutoCompleteTextView mQueryField;
  /**
   * mLoadingBar and mSearchBar share the ProgressBar type, so swapping their constructor arguments
   * would still compile but store each bar under the other's name.
   */
  public final android.widget.ProgressBar mSearchBar;
  public final android.view.View mDivider;
  public final com.google.android.material.button.MaterialButton mPositiveButton;
  public final com.google.android.material.button.MaterialButton mNegativeButton;
  public final com.google.android.material.textview.MaterialTextView mResultsTitle;
  public final androidx.recyclerview.widget.RecyclerView mResultsList;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Arguments are stored in parameter order, and the superclass receives 0 observable fields, in
   * line with LOCAL_FIELD_COUNT.
   */
  public SearchPanelBinding(DataBindingComponent bindingComponent, View root,
      com.google.android.material.textview.MaterialTextView EmptyText, android.widget.ProgressBar LoadingBar, com.google.android.material.textfield.TextInputLayout QueryLayout, com.google.android.material.textfield.MaterialAutoCompleteTextView QueryField, android.widget.ProgressBar SearchBar, android.view.View Divider, com.google.android.material.button.MaterialButton PositiveButton, com.google.android.material.button.MaterialButton NegativeButton, com.google.android.material.textview.MaterialTextView ResultsTitle, androidx.recyclerview.widget.RecyclerView ResultsList) {
    super(bindingComponent, root, 0);
          mEmptyText = EmptyText;
          mLoadingBar = LoadingBar;
          mQueryLayout = QueryLayout;
          mQueryField = QueryField;
          mSearchBar = SearchBar;
          mDivider = Divider;
          mPositiveButton = PositiveButton;
          mNegativeButton = NegativeButton;
          mResultsTitle = ResultsTitle;
          mResultsList = ResultsList;
  }
}
