/*
 * Relays menu presenter callbacks to the held delegate. Closing a menu calls dismissPopupMenus on
 * the delegate's a member and reports the panel closed through its b member. Opening a submenu
 * reports it as opened through b.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class AppCompatMenuCallback implements MenuPresenter.Callback {
    // Guards against re-entrant closing.
    public boolean isClosing;
    public final androidx.appcompat.app.g delegate;

    public AppCompatMenuCallback(androidx.appcompat.app.g appCompatDelegate) {
        this.delegate = appCompatDelegate;
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter.Callback
    public final void onCloseMenu(MenuBuilder subMenu, boolean allMenusAreClosing) {
        // The flag is set before the calls and cleared after them, so a close that re-enters this
        // method while the popups are being dismissed is ignored.
        if (!this.isClosing) {
            this.isClosing = true;
            androidx.appcompat.app.g delegate = this.delegate;
            delegate.a.dismissPopupMenus();
            // 108 is the support action bar panel feature id.
            delegate.b.onPanelClosed(108, subMenu);
            this.isClosing = false;
        }
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter.Callback
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        this.delegate.b.onMenuOpened(108, subMenu);
        // Always returns true, which reports the submenu open as handled.
        return true;
    }
}
