/*
 * Binding for an onboarding screen that has no variables. Its two buttons come through the
 * constructor and go to TwoButtonBindingBase, setVariable accepts any id without storing anything,
 * and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.android.gaiagps.pro.R;

public final class OnboardingBinding extends TwoButtonBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Left at 0 because the constructor does not invalidate; invalidateAll sets it to 0x1 and
     * requests a rebind.
     */
    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Assigns slots 1 to 5 to the illustration, header, content and both button ids; the
        // constructor does not read this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.illustration, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.continue_button, 4);
        sViewsWithIds.put(R.id.privacy_settings_button, 5);
    }
        public OnboardingBinding(DataBindingComponent bindingComponent, View root, MaterialButton firstButton,
                                 MaterialButton secondButton) {
            super(bindingComponent, root, firstButton, secondButton);
        }
    

    @Override
    public final void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
    }
}
