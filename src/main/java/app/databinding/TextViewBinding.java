package app.databinding;

import android.view.View;

import androidx.databinding.l_2;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding with no variables and no observed fields. Bit 1 in mDirtyFlags is its only state, and
 * V() clears it without touching any view.
 */
public final class TextViewBinding extends l_2 {
    public static final int DEFAULT_INDEX = 0;
    public long mDirtyFlags;

    @Override // androidx.databinding.l_2
    public final void V() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.l_2
    public final boolean a0() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.l_2
    public final void d0() {
        synchronized (this) {
            // Assigned rather than OR-ed, so any earlier bits are replaced by bit 1 alone.
            this.mDirtyFlags = 1L;
        }
        n0();
    }

    @Override // androidx.databinding.l_2
    public final boolean j0(int localFieldId, int variableId, Object obj) {
        return false;
    }

    @Override // androidx.databinding.l_2
    public final boolean r0(int index, Object obj) {
        return true;
    }

    public TextViewBinding(View view) {
        super(0, view, null);
        // -1 sets every bit until d0() below narrows it to 1.
        this.mDirtyFlags = -1L;
        ((MaterialTextView) l_2.h0(view, 1, null, null)[0]).setTag(null);
        q0(view);
        d0();
    }
}
