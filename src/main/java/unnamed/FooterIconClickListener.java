/*
 * Handles a click on one footer icon by moving the paging view of the object in the adapter's
 * field a to that icon's position.
 */
package unnamed;

import android.view.View;

import com.aghajari.emojiview.adapters.AXFooterIconsAdapter;

public final class FooterIconClickListener implements View.OnClickListener {

    public final AXFooterIconsAdapter adapter;
    public final int position;

    public FooterIconClickListener(AXFooterIconsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AXFooterIconsAdapter adapter = this.adapter;
        int currentItem = adapter.a.getViewPager().getCurrentItem();
        int position = this.position;
        // Changes the page only when the clicked position differs from the one shown, so tapping
        // the icon of the current page leaves the pager as it is.
        if (currentItem != position) {
            adapter.a.setPageIndex(position);
        }
    }
}
