package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding with no variables and no observed fields. Bit 1 in mDirtyFlags is its only state, and
 * executeBindings() clears it without touching any view.
 */
public final class TextViewBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so any earlier bits are replaced by bit 1 alone.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int index, Object obj) {
        return true;
    }

    public TextViewBinding(View view) {
        super(null, view, 0);
        // -1 sets every bit until invalidateAll() below narrows it to 1.
        this.mDirtyFlags = -1L;
        ((MaterialTextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
