package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.l_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * Binds a toolbar layout that can span several root views. Nothing is bound from variables, so V
 * only clears the bits.
 */
public final class DialogToolbarBinding extends FooterBinding {

    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ResourceIds.toolbar_title, 2);
        sViewsWithIds.put(R.ResourceIds.behavior_toolbar_cancel_button, 3);
        sViewsWithIds.put(R.ResourceIds.behavior_toolbar_title, 4);
        sViewsWithIds.put(R.ResourceIds.behavior_toolbar_save_button, 5);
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

    // maps the views of all merged roots into one bindings array
    private static Object[] bindViews(@NonNull View[] roots) {
        // Six slots: the id table fills 2 to 5, and the two LinearLayouts take 0 and 1. All roots
        // write into the same array.
        Object[] bindings = new Object[6];
        for (int i = 0; i < roots.length; i++) {
            l_2.g0(
                roots[i], bindings, null, sViewsWithIds, true);
        }
        return bindings;
    }
    public DialogToolbarBinding(@NonNull View[] roots) {
        this(roots, bindViews(roots));
    }
    private DialogToolbarBinding(View[] roots, Object[] bindings) {
        // roots[0] serves as the root, so an empty array throws ArrayIndexOutOfBoundsException.
        // Slots are passed in the order 3, 1, 5, 4, 0, 2.
        super(null, roots[0]
                , (MaterialButton)bindings[3] /* R.ResourceIds.behavior_toolbar_cancel_button */
        , (LinearLayout)bindings[1]
        , (MaterialButton)bindings[5] /* R.ResourceIds.behavior_toolbar_save_button */
        , (MaterialTextView)bindings[4] /* R.ResourceIds.behavior_toolbar_title */
        , (LinearLayout)bindings[0]
            , (MaterialTextView)bindings[2] /* R.ResourceIds.toolbar_title */
        );
        this.mboundView5.setTag(null);
        this.mboundView6.setTag(null);
        // Every root, not only roots[0], carries this binding under the dataBinding tag key.
        for (View _view : roots) {
            _view.setTag(R.ResourceIds.dataBinding, this);
        }
        // Runs only after every root has been tagged.
        d0();
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
