/*
 * Search field set up for discovery: always expanded, as wide as its parent allows, with a
 * placeholder hint and no side margins on its edit frame. It keeps the last query listener it was
 * given in a public field so other code can read it. clearFocus also hides the keyboard, closes
 * the suggestion drop-down and hides the progress bar.
 */
package com.dalsatix.search;

import app.search.ProgressSearchView;
import app.search.SearchEditorActionListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.sections.ViewUtils;

import com.dalsatix.android.gaiagps.pro.R;

public class DiscoverSearchView extends ProgressSearchView {

  public SearchView.OnQueryTextListener queryTextListener = null;

  public DiscoverSearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setIconifiedByDefault(false);
    // Integer.MAX_VALUE removes the SearchView width cap so the field can fill its parent.
    setMaxWidth(Integer.MAX_VALUE);
    setQueryHint(getResources().getString(R.string.search_placeholder));
    View parent = findViewById(R.id.search_edit_frame);
    MarginLayoutParams layoutParams = (MarginLayoutParams) parent.getLayoutParams();
    layoutParams.leftMargin = 0;
    layoutParams.rightMargin = 0;
    // The margins are changed on the params object, and setting it back makes the view apply them
    // in the next layout.
    parent.setLayoutParams(layoutParams);

    autoCompleteView.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
  }

  @Override
  public final void clearFocus() {
    super.clearFocus();
    ViewUtils.hideKeyboard(this);
    autoCompleteView.dismissDropDown();
    progressBar.setVisibility(GONE);
  }

  @Override
  public void setOnQueryTextListener(SearchView.OnQueryTextListener listener) {
    super.setOnQueryTextListener(listener);
    // Stored after the super call so queryTextListener always matches the listener the view uses.
    queryTextListener = listener;
  }
}
