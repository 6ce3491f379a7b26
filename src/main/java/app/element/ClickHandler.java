/*
 * Handles clicks on element-page views: kind picks one of two actions, and flag decides whether
 * the click does anything. Kind 0 treats data as an info-row binding and target as an
 * ElementPageViewModel, and opens a text-entry dialog prefilled with the current waypoint note.
 * Any other kind treats data as the ElementPageViewModel and target as a HikeElementModel, then
 * tracks an analytics event and opens the element stats screen.
 */
package app.element;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import app.databinding.InfoRowBinding;
import app.elementpage2.ElementPageViewModel;
import app.photo.DialogClickListener;

import com.onesignal.notifications.internal.registration.impl.OneSignalCallback;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.elementpages.ui.ElementStatsFragment;
import com.dalsatix.elements.models.HikeElementModel;

import dialogs.AlertDialogBuilder;

import elementstats.ElementStatsNavigation;

import kotlin.text.StringsKt;

import org.slf4j.Logger;

import platform.AnalyticsController;

public final class ClickHandler implements View.OnClickListener {
   public final int kind;
   public final boolean flag;
   public final Object data;
   public final Object target;

   /**
    * The constructor takes data before target, so callers must pass them in the order that the
    * chosen kind casts them.
    */
   public ClickHandler(final int kind, final Object data, final Object target, final boolean flag) {
      this.kind = kind;
      this.flag = flag;
      this.data = data;
      this.target = target;
   }

   @Override
   public final void onClick(final View view) {
      int kind = this.kind;
      Object target = this.target;
      Object data = this.data;
      boolean flag1 = this.flag;
      switch (kind) {
         case 0: {
            final ViewDataBinding it = (ViewDataBinding) data;
            if (flag1) {
               final AlertDialogBuilder builder = new AlertDialogBuilder(((InfoRowBinding) it).root.getContext(), 0);
               final AlertController.AlertParams params = (AlertController.AlertParams) builder.params;
               // Clearing mView and setting the layout id makes the dialog inflate
               // dialog_enter_text as its content, as AlertDialog.Builder.setView(int) does.
               params.mView = null;
               params.mViewLayoutResId = R.layout.dialog_enter_text;
               builder.setPositiveButton(R.string.ok, new OneSignalCallback(target, 8));
               builder.setNegativeButton(R.string.cancel, new DialogClickListener(24));
               // The text field is looked up only after show(), because the dialog inflates its
               // custom layout then; an earlier lookup would find nothing.
               final AlertDialog mMaterialDialog = builder.show();
               final String note = (String) ((ElementPageViewModel) target).waypointNoteLiveData.getValue();
               // A null or blank note leaves the field empty.
               if (note != null && !StringsKt.isBlank(note)) {
                  final TextView input = (EditText) mMaterialDialog.findViewById(R.id.text_input);
                  if (input != null) {
                     input.setText(note);
                  }
               }
            }

            return;
         }
         default: {
            final ElementPageViewModel elementPageViewModel = (ElementPageViewModel) data;
            final HikeElementModel model = (HikeElementModel) target;
            if (flag1) {
               final AnalyticsController analyticsController = elementPageViewModel.analyticsController;
               // The event is tracked before navigation, with properties taken from the model.
               analyticsController.track("Select Element Stats", AnalyticsController.propertiesFor(model));
               final Logger logger = ElementStatsFragment.logger14;
               ElementStatsNavigation.open(model, elementPageViewModel.currentSheetTag);
            }

            return;
         }
      }
   }
}
