/*
 * Immutable holder that keeps a popup window, a menu and an int position together in one object.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuPopupWindow;

public final class PopupMenuInfo
{
    public final MenuPopupWindow popup;
    public final MenuBuilder menu;
    public final int position;

    public PopupMenuInfo(MenuPopupWindow popupWindow, MenuBuilder menu, int position) {
        this.popup = popupWindow;
        this.menu = menu;
        this.position = position;
    }
}
