package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ScrollingTabContainerView;

/**
 * Adapts the tab views of a {@link ScrollingTabContainerView} to a list.
 */
public final class ActionBarTabAdapter extends BaseAdapter {

    public final ScrollingTabContainerView tabContainer;

    public ActionBarTabAdapter(ScrollingTabContainerView scrollingTabContainerView) {
        this.tabContainer = scrollingTabContainerView;
    }

    @Override
    public final int getCount() {
        // Positions follow the children of the container's c, so position i is its i-th child.
        return this.tabContainer.c.getChildCount();
    }

    @Override
    public final Object getItem(int i) {
        // Every child must be an ActionBarTabView, or this cast throws.
        return ((ActionBarTabView) this.tabContainer.c.getChildAt(i)).tab;
    }

    @Override
    public final long getItemId(int i) {
        // Ids are plain positions and change when tabs move.
        return (long) i;
    }

    @Override
    public final View getView(int i, View reuseView, ViewGroup parent) {
        View view;
        if (reuseView == null) {
            // No view to reuse: create a tab view for this position
            ActionBar.Tab indexTab = (ActionBar.Tab) getItem(i);
            view = this.tabContainer.a(indexTab, true);
        } else {
            // Reuse the view: bind the tab at this position and refresh it
            ActionBarTabView tabView = (ActionBarTabView) reuseView;
            // The tab is set before bindTab(), so bindTab() shows the tab for the new position.
            tabView.tab = (ActionBar.Tab) getItem(i);
            tabView.bindTab();

            view = reuseView;
        }
        return view;
    }
}
