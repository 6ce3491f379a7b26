/*
 * Concrete binding for a form layout with address entry, a list of types, submit and skip buttons
 * and progress indicators; every view is supplied by the caller and forwarded unchanged to
 * SearchPanelBinding. Nothing is bound from data, so the dirty flag only records that a rebind was
 * requested: invalidateAll sets it to 0x1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class ActivityFormBinding extends SearchPanelBinding {
  /**
   * Maps fifteen layout ids to slot indexes 1 through 15; the constructor here takes its views as
   * arguments instead of looking them up.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.title_text_view, 1);
    VIEW_IDS.put(R.id.description_text_view, 2);
    VIEW_IDS.put(R.id.address_title_text_view, 3);
    VIEW_IDS.put(R.id.address_text_input_layout, 4);
    VIEW_IDS.put(R.id.address_text_view, 5);
    VIEW_IDS.put(R.id.address_progress_bar, 6);
    VIEW_IDS.put(R.id.types_title_text_view, 7);
    VIEW_IDS.put(R.id.types_recycler_view, 8);
    VIEW_IDS.put(R.id.activities_error_text_view, 9);
    VIEW_IDS.put(R.id.activities_barrier, 10);
    VIEW_IDS.put(R.id.submit_button, 11);
    VIEW_IDS.put(R.id.skip_button, 12);
    VIEW_IDS.put(R.id.terms_text_view, 13);
    VIEW_IDS.put(R.id.progress_bar_modal, 14);
    VIEW_IDS.put(R.id.progress_bar, 15);
  }

  /**
   * Starts at zero because the constructor never calls invalidateAll, so hasPendingBindings
   * reports false until invalidateAll runs.
   */
  public long dirtyFlags;

  public ActivityFormBinding(DataBindingComponent context, View root, MaterialTextView activitiesErrorTextView,
      ProgressBar addressProgressBar, TextInputLayout addressTextInputLayout, MaterialAutoCompleteTextView addressTextView,
      ProgressBar progressBar, View progressBarModal, MaterialButton skipButton,
      MaterialButton submitButton, MaterialTextView termsTextView, RecyclerView typesRecyclerView) {
    // Arguments pass through in the order received; no view is tagged or checked here.
    super(context, root, activitiesErrorTextView, addressProgressBar, addressTextInputLayout, addressTextView, progressBar, progressBarModal, skipButton, submitButton, termsTextView, typesRecyclerView);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // For the sequence invalidateAll then executeBindings the flag goes 0x1 then 0, so this
      // returns true between the two calls and false after.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {

        return true;
  }

}
