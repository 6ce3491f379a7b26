/*
 * Binding for an offline availability dialog that declares no variables. sViewsWithIds gives slots
 * 1 through 9 to the title, message, close button, icons, texts and barriers. Only the close
 * button is kept, by OfflineDialogBindingBase. executeBindings only resets the dirty flags, so
 * hasPendingBindings is true only between invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.dalsatix.android.gaiagps.pro.R;

public final class OfflineAvailabilityDialogBinding extends OfflineDialogBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Stays 0 after construction because the constructor does not call invalidateAll.
     */
    public long mDirtyFlags;

    public OfflineAvailabilityDialogBinding(DataBindingComponent component, View view, ImageView closeButton) {
        super(component, view, closeButton);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_text, 1);
        sparseIntArray.put(R.id.close_button, 2);
        sparseIntArray.put(R.id.message_text, 3);
        sparseIntArray.put(R.id.offline_availability_icon, 4);
        sparseIntArray.put(R.id.offline_availability_text, 5);
        sparseIntArray.put(R.id.offline_availability_barrier, 6);
        sparseIntArray.put(R.id.best_performance_icon, 7);
        sparseIntArray.put(R.id.best_performance_text, 8);
        sparseIntArray.put(R.id.best_performance_barrier, 9);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since this binding has no values.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can be handled.
        return false;
    }
}
