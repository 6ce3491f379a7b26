/*
 * Runs one of three actions on a ListPopupWindow, picked by the action code given at construction,
 * so one class can be posted for show, clear or re-show work.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

public final class ListPopupRunnable implements Runnable {

    public final int action;

    public final ListPopupWindow popup;

    public ListPopupRunnable(ListPopupWindow listPopupWindow, int action) {
        this.action = action;
        this.popup = listPopupWindow;
    }

    @Override
    public final void run() {
        int i = this.action;
        ListPopupWindow listPopupWindow = this.popup;
        switch (i) {
            case 0:
                // Action 0 shows the popup only while the anchor view is attached to a window; a
                // null window token means it is not.
                View anchorView = listPopupWindow.getAnchorView();
                if (anchorView != null && anchorView.getWindowToken() != null) {
                    listPopupWindow.show();
                    return;
                }
                return;
            // Action 1 clears the list selection.
            case 1:
                listPopupWindow.clearListSelection();
                return;
            default:
                // Any other action re-shows the popup only when c is attached, holds more items
                // than it has child views, and its child count does not exceed o.
                if (listPopupWindow.c != null && listPopupWindow.c.isAttachedToWindow() && listPopupWindow.c.getCount() > listPopupWindow.c.getChildCount() && listPopupWindow.c.getChildCount() <= listPopupWindow.o) {
                    listPopupWindow.F.setInputMethodMode(2);
                    listPopupWindow.show();
                    return;
                }
                return;
        }
    }
}
