/*
 * Binding for a layout like MapControlBinding's with an added editing toolbar. mapBindings fills
 * four slots: the root ConstraintLayout at 0, the toolbar at 1, the control container at 2 and the
 * progress indicator at 3. The two FrameLayouts and the CustomToolbar go to ToolbarBinding, where
 * MapControlBinding passes null for the toolbar. No variables exist, so executeBindings only
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.navigation.CustomToolbar;

public final class TabletToolbarBinding extends ToolbarBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public TabletToolbarBinding(View root) {
            // 4 slots are the 3 mapped ids plus the root at slot 0.
            this(null, root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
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
        sViewsWithIds.put(R.id.tablet_editing_toolbar, 1);
        sViewsWithIds.put(R.id.controlContainer, 2);
        sViewsWithIds.put(R.id.map_progress_indicator, 3);
    }
        private TabletToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ToolbarBinding's parameter order, not slot numbers: slot 2 first, then
        // 3, then 1.
        super(bindingComponent, root
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[3]
        , (CustomToolbar) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
