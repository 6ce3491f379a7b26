package app.element;

import com.dalsatix.elementpages.rowdefinitions.ActionButtonsElementRowDefinition.ElementActionType;
import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Turns a popup menu click into an ElementActionType and forwards it to the actions.
 */
public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
   public final ViewModelActions actions;

   public MenuItemClickHandler(ViewModelActions actions) {
      this.actions = actions;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      final int id = item.getItemId();
      final ElementActionType[] types = ElementActionType.values();
      final int length = types.length;
      int i = 0;
      ElementActionType actionType;
      // the menu item id is the ordinal of the action type
      while (true) {
         // An id that matches no ordinal selects nothing.
         if (i >= length) {
            actionType = null;
            break;
         }
         actionType = types[i];
         if (id == actionType.ordinal()) {
            break;
         }
         i++;
      }
      if (actionType != null) {
         this.actions.selectAction(actionType);
      }

      // Returning false reports the click as not consumed.
      return false;
   }
}
