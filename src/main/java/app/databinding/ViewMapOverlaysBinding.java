package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.l_2;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * Has no variables. V only clears the bits, and r0 accepts every id by returning true.
 */
public final class ViewMapOverlaysBinding extends TwoButtonBinding {

    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ResourceIds.overlays_button, 1);
        sViewsWithIds.put(R.ResourceIds.download_maps_button, 2);
    }

    @Override
    public void V() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean a0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void d0() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        n0();
    }
    
    @Override
    public boolean j0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean r0(int variableId, Object variable)  {
        return true;
    }

    public ViewMapOverlaysBinding(@NonNull View root) {
        this(root, l_2.h0(root, 3, null, sViewsWithIds));
    }
    private ViewMapOverlaysBinding(View root, Object[] bindings) {
        // The download button (index 2) is passed first and the overlays button (index 1) second,
        // the reverse of the id table order.
        super(null, root, (MaterialButton) bindings[2], (MaterialButton) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        q0(root);
        d0();
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
