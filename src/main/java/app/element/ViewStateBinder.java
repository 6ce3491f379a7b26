/*
 * Applies an observed value to one data binding, and kind chooses both the binding type and how
 * the value is shown. Kind 0 fills a text pair with a folder name or a choose-folder prompt. Kind
 * 2 fills an info row with a note or an add-notes prompt. Kind 1 and the default toggle a
 * ContentLoadingProgressBar from a Boolean, with opposite meanings.
 */
package app.element;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.databinding.InfoRowBinding;
import app.databinding.ProgressBinding;
import app.databinding.TextPairBinding;
import app.databinding.WeatherSummaryRowBinding;

import com.dalsatix.android.gaiagps.pro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ViewStateBinder implements Function1 {
   /**
    * Selects the branch in invoke and, with it, the binding subclass that binding is cast to.
    */
   public final int kind;
   public final ViewDataBinding binding;

   public ViewStateBinder(final ViewDataBinding binding, final int kind) {
      this.kind = kind;
      this.binding = binding;
   }

   @Override
   public final Object invoke(final Object input) {
      switch (this.kind) {
         case 0: {
            final String text = (String) input;
            final ViewDataBinding binding = this.binding;
            boolean notEmpty;
            // Null, empty and whitespace-only text all count as empty, so "  " shows the prompt.
            if (text != null && !StringsKt.isBlank(text)) {
               notEmpty = true;
            } else {
               notEmpty = false;
            }

            TextPairBinding textPair;
            if (notEmpty) {
               textPair = (TextPairBinding) binding;
               // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the subtitle takes no space
               // when no folder is named.
               textPair.subtitle.setVisibility(0);
               textPair.title.setText(text);
            } else {
               textPair = (TextPairBinding) binding;
               textPair.subtitle.setVisibility(8);
               textPair.title.setText(R.string.name_and_save_dialog_choose_folder);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            // Unboxing means a null input throws NullPointerException.
            final boolean loading = (Boolean) input;
            final ViewDataBinding binding2 = this.binding;

            if (loading)  {
               final ContentLoadingProgressBar progressBar = ((ProgressBinding) binding2).mProgressBar;
               // ContentLoadingProgressBar adds its own show delay and minimum display time, so a
               // quick load may never show the bar.
               progressBar.show();
            } else {
               final ContentLoadingProgressBar progressBar1 = ((ProgressBinding) binding2).mProgressBar;
               progressBar1.hide();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            final String value = (String) input;
            final ViewDataBinding binding3 = this.binding;
            if (value != null && !StringsKt.isBlank(value)) {
               final InfoRowBinding infoRow = (InfoRowBinding) binding3;
               infoRow.title.setText(value);
               final View noteContainer = infoRow.noteContainer;
               int i = 5 << 0;
               noteContainer.setVisibility(0);
            } else {
               final InfoRowBinding infoRow = (InfoRowBinding) binding3;
               infoRow.title.setText(R.string.add_notes);
               // The note container is removed from layout, and the title offers to add notes.
               infoRow.noteContainer.setVisibility(8);
            }

            return Unit.INSTANCE;
         }
         default: {
            final Boolean loading0 = (Boolean) input;
            final ContentLoadingProgressBar progressBar2 = ((WeatherSummaryRowBinding) this.binding).progressBar;
            final boolean loaded = loading0;
            // Here true hides the bar, the reverse of kind 1, so the input means loading has
            // finished.
            if (loaded) {
               progressBar2.hide();
            } else {
               progressBar2.show();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
