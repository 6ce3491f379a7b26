/*
 * Forwards action-view expand and collapse callbacks to a wrapped listener. Before each call it
 * swaps the framework menu item for the compat item that getMenuItemWrapper returns. The
 * listener's boolean comes back unchanged, so the listener decides whether the expand or collapse
 * goes ahead.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

public final class MenuItemExpandListenerWrapper implements MenuItem.OnActionExpandListener {
  public final MenuItem.OnActionExpandListener listener;
  public final MenuItemWrapperICS wrapper;

  public MenuItemExpandListenerWrapper(MenuItemWrapperICS wrapper, MenuItem.OnActionExpandListener listener) {
    super();
    this.wrapper = wrapper;
    this.listener = listener;
  }

  @Override
  public final boolean onMenuItemActionCollapse(MenuItem item) {
    return listener.onMenuItemActionCollapse(wrapper.getMenuItemWrapper(item));
  }

  @Override
  public final boolean onMenuItemActionExpand(MenuItem item) {
    return listener.onMenuItemActionExpand(wrapper.getMenuItemWrapper(item));
  }

}
