package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.l_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class ProductBindingImpl extends ProductBinding {

  public static final vl.c_2 INCLUDES = new vl.c_2(4);

  public static final SparseIntArray VIEW_IDS;
  static {
    // Include slot 1 is the slot the constructor casts to TermsPrivacyBindingBase, so keep the two
    // in step.
    INCLUDES.x(
        0,
        new String[] {"terms_layout"},
        new int[] {1},
        new int[] {R.layout.terms_layout});
    VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.product_price_text, 2);
        VIEW_IDS.put(R.id.subscribe_button, 3);
        }

        public long dirtyFlags = -1L;

        public ProductBindingImpl(View root) {
        // The 4 matches the slots read below, 0 to 3.
        this(root, l_2.h0(root, 4, INCLUDES, VIEW_IDS));
        }

        // The bindings are mapped before the base constructor runs.
        private ProductBindingImpl(View root, Object[] bindings) {
        super(null, root, (TermsPrivacyBindingBase) bindings[1]);
        MaterialTextView priceText = (MaterialTextView) bindings[2];
        MaterialButton subscribeButton = (MaterialButton) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        l_2 termsBinding = this.termsLayout;
        if (termsBinding != null) {
        termsBinding.v_2 = this;
        }
        q0(root);
        // d0 also calls termsLayout.d0, so the included binding starts stale along with this one.
        d0();
        }

        @Override
        public final void V() {
        synchronized (this) {
        this.dirtyFlags = 0;
        }
        this.termsLayout.X();
        }

        /**
         * Reports pending work if either this binding or the included terms binding has any.
         */
        @Override
        public final boolean a0() {
        synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
        }
        if (this.termsLayout.a0()) {
            return true;
        }
        return false;
        }

        @Override
        public final void d0() {
        synchronized (this) {
        this.dirtyFlags = 0x2L;
        }
        this.termsLayout.d0();
        n0();
        }

        @Override
        public final boolean j0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        case 0:
        return termsBinding_onChanged((TermsPrivacyBindingBase) object, fieldId);
        } return false;
        }

        private boolean termsBinding_onChanged(TermsPrivacyBindingBase object, int fieldId) {
        // Only field id 0 from the terms binding raises bit 0x1. Other ids return false and change
        // nothing.
        if (fieldId == 0) {
        synchronized (this) {
        this.dirtyFlags |= 0x1L;
        }
        return true;
        }
        return false;
        }

        @Override
        public final void p0(androidx.lifecycle.b0_2 lifecycleOwner) {
        // The included binding gets the same lifecycle owner as this one.
        super.p0(lifecycleOwner);
        this.termsLayout.p0(lifecycleOwner);
        }

        @Override
        public final boolean r0(int variableId, Object variable) {
        return true;
        }
        }
