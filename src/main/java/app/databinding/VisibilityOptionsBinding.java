/*
 * Binding for a visibility options panel. mapBindings fills six slots: the root ConstraintLayout
 * at 0, then the title, close image, radio group and the two radio buttons at 1 to 5. The close
 * image and both buttons go to RadioGroupBinding, while the title and the group are only
 * type-checked. No variables exist, so setVariable stores nothing and executeBindings only clears
 * the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.dalsatix.android.gaiagps.pro.R;

public final class VisibilityOptionsBinding extends RadioGroupBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public VisibilityOptionsBinding(View root) {
            // 6 slots are the 5 mapped ids plus the root at slot 0.
            this(null, root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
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
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.visibility_options, 3);
        sViewsWithIds.put(R.id.visible, 4);
        sViewsWithIds.put(R.id.not_visible, 5);
    }
        private VisibilityOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RadioGroupBinding's parameter order: slot 2 (close), then 5
        // (not_visible), then 4 (visible), so the two buttons are passed in reverse slot order.
        super(bindingComponent, root
        , (ImageView) bindings[2]
        , (MaterialRadioButton) bindings[5]
        , (MaterialRadioButton) bindings[4]
        );
        // The title and the group keep no field but are still checked for their type
        AppCompatTextView.class.cast(bindings[1]);
        RadioGroup.class.cast(bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on root and schedules the first rebind, which sets no view values.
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
