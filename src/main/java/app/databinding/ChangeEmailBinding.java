/*
 * Binds the change-email layout without any bound variables: the constructor finds seven views,
 * passes the button, the two text fields and the progress layout up to EditFieldsBinding, and
 * marks everything for one rebind. The dirty mask is its only state, and executeBindings just
 * clears it because no expression writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class ChangeEmailBinding extends EditFieldsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reports pending work before the first pass;
     * invalidateAll then narrows it to bit 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.emailTitle, 1);
        sViewsWithIds.put(R.id.emailField, 2);
        sViewsWithIds.put(R.id.passwordField, 3);
        sViewsWithIds.put(R.id.changeEmailButton, 4);
        sViewsWithIds.put(R.id.pbProgress, 5);
        sViewsWithIds.put(R.id.pbTitle, 6);
    }

    public ChangeEmailBinding(View root) {
        // Seven slots: index 0 is the root ConstraintLayout, and 1 to 6 are filled from the ids in
        // sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ChangeEmailBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[4], (EditText) bindings[2], (EditText) bindings[3], (LinearLayout) bindings[5]);
        // Views without a binding field are still checked for their type
        MaterialTextView emailTitle = (MaterialTextView) bindings[1];
        MaterialTextView progressTitle = (MaterialTextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id by returning true, and stores nothing.
        return true;
    }
}
