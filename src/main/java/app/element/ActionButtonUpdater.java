/*
 * Updates the action-button row held by an ActionButtonsController from observed values, and kind
 * chooses the behaviour. Kind 0 takes a DeleteResult and switches the save button between its
 * saved and save-offline text and icon. Any other kind takes a map from button key to text and
 * relabels each matching button. Both paths look buttons up in the controller's buttonBindings map
 * and skip keys with no binding or no button view.
 */
package app.element;

import android.content.Context;
import android.widget.TextView;

import app.databinding.SingleButtonBinding;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.android.gaiagps.pro.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tasks.DeleteResult;

public final class ActionButtonUpdater implements Function1 {
   /**
    * Selects the branch in invoke: 0 for save state, any other value for the text map.
    */
   public final int kind;
   public final ActionButtonsController controller;

   public ActionButtonUpdater(ActionButtonsController controller, int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.kind) {
         case 0: {
            final DeleteResult it = (DeleteResult) o;
            final ActionButtonsController controller = this.controller;
            final LinkedHashMap bindings = controller.buttonBindings;
            final Context context = controller.context;
            // Nothing changes when there is no SAVE binding or no button view; Unit is still
            // returned.
            final SingleButtonBinding binding = (SingleButtonBinding) bindings.get(ItemType.SAVE);
            if (binding != null) {
               final MaterialButton button = binding.button;
               if (button != null) {
                  int iconRes;
                  // the states at ordinals 5 and 6 are shown as already saved
                  switch (it == null ? -1 : it.ordinal()) {
                     case 5:
                     case 6:
                        button.setText(context.getString(R.string.saved));
                        iconRes = R.drawable.action_saved;
                        break;
                     // A null result maps to -1 and so takes this save-offline branch.
                     default:
                        button.setText(context.getString(R.string.save_offline));
                        iconRes = R.drawable.action_save;
                        break;
                  }
                  button.setIconResource(iconRes);
                  return Unit.INSTANCE;
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            final Map map = (Map) o;
            if (map != null) {
               for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                  final SingleButtonBinding binding = (SingleButtonBinding) this.controller.buttonBindings.get(entry.getKey());
                  if (binding != null) {
                     final TextView view = binding.button;
                     if (view != null) {
                        // Each value is cast to CharSequence, so the map must hold text; a
                        // non-text value throws ClassCastException.
                        view.setText((CharSequence) entry.getValue());
                     }
                  }
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
