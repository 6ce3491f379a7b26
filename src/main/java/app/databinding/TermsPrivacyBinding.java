/*
 * Binding for a layout of terms and privacy links, with no variables. The two text buttons' ids
 * map to slots 1 and 2, and the views reach TermsPrivacyBindingBase through the constructor.
 * executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class TermsPrivacyBinding extends TermsPrivacyBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * 0 after construction. Only invalidateAll sets a bit, which executeBindings then clears.
     */
    public long mDirtyFlags;

    public TermsPrivacyBinding(DataBindingComponent component, View view, MaterialTextView termsButton, MaterialTextView privacyPolicyButton, FlexboxLayout linksLayout) {
        super(component, view, termsButton, privacyPolicyButton, linksLayout);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.terms_button, 1);
        sparseIntArray.put(R.id.privacy_policy_button, 2);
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
        // No variables exist, yet every id is reported as set.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
