package app.databinding;

import android.view.View;

import com.dalsatix.android.gaiagps.pro.R;

/**
 * Binding around one RecyclerView supplied by the caller, with no variables to bind.
 */
public final class RecyclerBinding extends ListBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.generic_recycler_view, 1);
    }

    /**
     * d0 is not called here and mDirtyFlags has no initializer, so a0 reports false until d0 runs.
     */
    public RecyclerBinding(androidx.databinding.d_2 bindingComponent, View root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public final void d0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        n0();
    }

    @Override
    public final boolean a0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean j0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Accepts every variable id and ignores the value, because there is nothing to bind.
     */
    @Override
    public final boolean r0(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void V() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1 rebind all
    public long mDirtyFlags;
}
