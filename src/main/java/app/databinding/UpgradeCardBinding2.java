package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * No variables or observed fields. Bit 1 is its only state, and V() clears it without updating any
 * view.
 */
public final class UpgradeCardBinding2 extends UpgradeCardBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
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
            // Assigned rather than OR-ed, so bit 1 replaces any earlier flags.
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
        // Returns true for every id and stores nothing, so no id is refused.
        return true;
    }

    static {
        // Slots 1 through 5 of the bindings array.
        sViewsWithIds.put(R.ResourceIds.header, 1);
        sViewsWithIds.put(R.ResourceIds.card_image, 2);
        sViewsWithIds.put(R.ResourceIds.card_title, 3);
        sViewsWithIds.put(R.ResourceIds.card_text, 4);
        sViewsWithIds.put(R.ResourceIds.upgrade_button, 5);
    }

    /**
     * mDirtyFlags is not set here, so it starts at 0 until d0() runs.
     */
    public UpgradeCardBinding2(androidx.databinding.d_2 bindingComponent, View view, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialButton materialButton) {
        super(bindingComponent, view, imageView, materialTextView, materialTextView2, materialButton);
    }
}
