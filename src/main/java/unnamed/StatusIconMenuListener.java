package unnamed;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.dalsatix.uiUtil.SavedListRow;

/**
 * Opens the row's status-icon menu: the menu resource is inflated into a popup anchored on the
 * status icon, and its item clicks go to the given listener.
 */
public final class StatusIconMenuListener implements View.OnClickListener {
    public final SavedListRow row;
    public final int menuResource;
    public final PopupMenu.OnMenuItemClickListener menuItemClickListener;

    public StatusIconMenuListener(SavedListRow row, int menuResource,
            PopupMenu.OnMenuItemClickListener menuItemClickListener) {
        this.row = row;
        this.menuResource = menuResource;
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), row.statusIcon);
        popupMenu.inflate(menuResource);
        popupMenu.setOnMenuItemClickListener(menuItemClickListener);
        popupMenu.show();
    }
}
