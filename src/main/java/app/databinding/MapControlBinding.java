/*
 * Binding for a map control layout. mapBindings fills three slots: the root ConstraintLayout at 0,
 * the control container at 1 and the progress indicator at 2. Both FrameLayouts go to
 * ToolbarBinding, and the third argument, which TabletToolbarBinding fills with a CustomToolbar,
 * is null here. With no variables, setVariable stores nothing and executeBindings only clears the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.android.gaiagps.pro.R;

public final class MapControlBinding extends ToolbarBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public MapControlBinding(View root) {
            this(null, root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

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
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controlContainer, 1);
        sViewsWithIds.put(R.id.map_progress_indicator, 2);
    }
        private MapControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[2]
        , null 
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag links this binding to root, and invalidateAll then queues a rebind that only
        // clears flags.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
    
    }
}
