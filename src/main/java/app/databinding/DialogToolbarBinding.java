/*
 * Binds a toolbar layout spread over several merged root views, finding its widgets by id and
 * handing them to the base class; no variables are bound, so executeBindings only clears the dirty
 * flag. The constructor maps all roots into one six-slot array, clears the tags of the two rows,
 * tags every root with this binding and then calls invalidateAll to request the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class DialogToolbarBinding extends FooterBinding {

    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1, the two row layouts, are not
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.behavior_toolbar_cancel_button, 3);
        sViewsWithIds.put(R.id.behavior_toolbar_title, 4);
        sViewsWithIds.put(R.id.behavior_toolbar_save_button, 5);
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    // maps the views of all merged roots into one bindings array
    private static Object[] bindViews(@NonNull View[] roots) {
        // Six slots: the ids above take 2 to 5 and the two rows take 0 and 1.
        return mapBindings(null, roots, 6, null, sViewsWithIds);
    }
    public DialogToolbarBinding(@NonNull View[] roots) {
        this(roots, bindViews(roots));
    }
    private DialogToolbarBinding(View[] roots, Object[] bindings) {
        super(null, roots[0]
                , (MaterialButton)bindings[3] /* R.id.behavior_toolbar_cancel_button */
        , (LinearLayout)bindings[1]
        , (MaterialButton)bindings[5] /* R.id.behavior_toolbar_save_button */
        , (MaterialTextView)bindings[4] /* R.id.behavior_toolbar_title */
        , (LinearLayout)bindings[0]
            , (MaterialTextView)bindings[2] /* R.id.toolbar_title */
        );
        // The rows were located through their layout tags; clearing them leaves only the
        // dataBinding tag set below.
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        for (View _view : roots) {
            // Tagging every root lets this binding be found from any of the merged views.
            _view.setTag(R.id.dataBinding, this);
        }
        // Field initializers have already run, so this replaces the all-ones start value with 0x1
        // and requests a rebind.
        invalidateAll();
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
