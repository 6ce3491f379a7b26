/*
 * Product binding whose own state is only dirty flags; the real work is delegated to the included
 * terms binding. Construction maps four slots, using INCLUDES for the include, passes slot 1 to
 * the base as termsLayout, registers it as a contained binding and invalidates everything.
 * Execute, pending check, invalidate and lifecycle-owner calls are all forwarded to termsLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class ProductBindingImpl extends ProductBinding {

  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);

  public static final SparseIntArray VIEW_IDS;
  static {
    // Declares that the view in slot 0 contains the terms_layout include, whose binding fills slot
    // 1 of the bindings array.
    INCLUDES.setIncludes(
        0,
        new String[] {"terms_layout"},
        new int[] {1},
        new int[] {R.layout.terms_layout});
    VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.product_price_text, 2);
        VIEW_IDS.put(R.id.subscribe_button, 3);
        }

        /**
         * -1 sets every bit, so the binding reports pending work until the constructor's
         * invalidateAll narrows it to 0x2.
         */
        public long dirtyFlags = -1L;

        public ProductBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, INCLUDES, VIEW_IDS));
        }

        // The bindings are mapped before the base constructor runs.
        private ProductBindingImpl(View root, Object[] bindings) {
        super(null, root, (TermsPrivacyBindingBase) bindings[1]);
        MaterialTextView priceText = (MaterialTextView) bindings[2];
        MaterialButton subscribeButton = (MaterialButton) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBinding termsBinding = this.termsLayout;
        if (termsBinding != null) {
        setContainedBinding(termsBinding);
        }
        setRootTag(root);
        invalidateAll();
        }

        @Override
        public final void executeBindings() {
        synchronized (this) {
        this.dirtyFlags = 0;
        }
        // There is nothing of its own to write, so it clears the flags and makes the child flush
        // its pending bindings in the same pass.
        this.termsLayout.executePendingBindings();
        }

        @Override
        public final boolean hasPendingBindings() {
        synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
        }
        // Pending if either this binding or the child has pending work; the child is checked
        // outside the lock.
        if (this.termsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
        }

        @Override
        public final void invalidateAll() {
        synchronized (this) {
        this.dirtyFlags = 0x2L;
        }
        this.termsLayout.invalidateAll();
        requestRebind();
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
        return termsBinding_onChanged((TermsPrivacyBindingBase) object, fieldId);
        } return false;
        }

        private boolean termsBinding_onChanged(TermsPrivacyBindingBase object, int fieldId) {
        // Only field id 0 from the child marks this binding dirty with bit 0x1; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
        synchronized (this) {
        this.dirtyFlags |= 0x1L;
        }
        return true;
        }
        return false;
        }

        @Override
        public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.termsLayout.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        public final boolean setVariable(int variableId, Object variable) {
        return true;
        }
        }
