/*
 * Menu presenter callback that hands open and close events on to the presenter's own callback,
 * returning false when none is set.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

public final class ForwardingMenuCallback implements MenuPresenter.Callback {
   public final androidx.appcompat.widget.d presenter;

   public ForwardingMenuCallback(androidx.appcompat.widget.d presenter) {
      this.presenter = presenter;
   }

   public final boolean onOpenSubMenu(MenuBuilder menu) {
      // A menu identical to what d.d returns for the presenter is not forwarded; any other menu is
      // cast to SubMenuBuilder and its item id stored on the presenter first.
      if (menu == androidx.appcompat.widget.d.d(this.presenter)) {
         return false;
      } else {
         this.presenter.t = ((SubMenuBuilder)menu).getItem().getItemId();
         MenuPresenter.Callback callback = this.presenter.getCallback();
         return callback != null ? callback.onOpenSubMenu(menu) : false;
      }
   }

   public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
      if (menu instanceof SubMenuBuilder) {
         // Closing a submenu closes its root menu before the event is forwarded.
         menu.getRootMenu().close(false);
      }

      MenuPresenter.Callback callback = this.presenter.getCallback();
      if (callback != null) {
         callback.onCloseMenu(menu, allMenusAreClosing);
      }

   }
}
