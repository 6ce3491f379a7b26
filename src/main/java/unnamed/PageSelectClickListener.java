package unnamed;

import android.view.View;

import com.aghajari.emojiview.adapters.AXCategoryAdapter;

/**
 * The PageSelectClickListener class has two final fields: `adapter` and `pageIndex`.
 * During the instantiation of an object of instance the parameter values that were passed along
 * are assigned to the respective fields.
 *
 */

public final class PageSelectClickListener implements View.OnClickListener {
  public final AXCategoryAdapter adapter;
  /**
   * Fixed at construction, so each listener always selects the same page.
   */
  public final int pageIndex;

  /**
   * The only constructor in the class requires two inputs: `AXCategoryAdapter adapter` and `int pageIndex`.
   *
   * @param adapter an AXCategoryAdapter
   * @param pageIndex the page to select on click
   */

  public PageSelectClickListener(AXCategoryAdapter adapter, int pageIndex) {
    this.adapter = adapter;
    this.pageIndex = pageIndex;
  }

  @Override
  public final void onClick(View v) {
    // Every click sets the same index, so repeated clicks are harmless.
    adapter.a.setPageIndex(pageIndex);
  }
}
