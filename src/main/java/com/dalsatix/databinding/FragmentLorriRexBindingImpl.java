/*
 * Fills the fragment_local_newsletter binding from its view tree and does no other binding work.
 * There are no variables or observed fields, so the dirty bit only records that one empty pass is
 * still due.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalsatix.R;

public class FragmentLorriRexBindingImpl extends FragmentLorriRexBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, 1 to 15. Slot 0 is the root
        // FrameLayout, which has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.description_text_view, 2);
        sViewsWithIds.put(R.id.address_title_text_view, 3);
        sViewsWithIds.put(R.id.address_text_input_layout, 4);
        sViewsWithIds.put(R.id.address_text_view, 5);
        sViewsWithIds.put(R.id.address_progress_bar, 6);
        sViewsWithIds.put(R.id.types_title_text_view, 7);
        sViewsWithIds.put(R.id.types_recycler_view, 8);
        sViewsWithIds.put(R.id.activities_error_text_view, 9);
        sViewsWithIds.put(R.id.activities_barrier, 10);
        sViewsWithIds.put(R.id.submit_button, 11);
        sViewsWithIds.put(R.id.skip_button, 12);
        sViewsWithIds.put(R.id.terms_text_view, 13);
        sViewsWithIds.put(R.id.progress_bar_modal, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
    }

    public FragmentLorriRexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentLorriRexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes here must match the table above. For example, skip_button is slot 12 and
        // submit_button is slot 11, passed in that order to the skipButton and submitButton
        // parameters.
        super(bindingComponent, root, 0
            , (Barrier) bindings[10]
            , (TextView) bindings[9]
            , (ProgressBar) bindings[6]
            , (TextInputLayout) bindings[4]
            , (MaterialAutoCompleteTextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[15]
            , (View) bindings[14]
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[7]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so that a later bind call on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to update, so a pass only clears the bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
