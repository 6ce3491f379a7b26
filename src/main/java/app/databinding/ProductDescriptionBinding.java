/*
 * Binds a Spanned description into textView2, the view in slot 1. The base class's textView (slot
 * 2, found by R.id.product_description) is captured but never written here. setDescription stores
 * the text, sets bit 0x1 and requests a rebind, and executeBindings writes it through
 * TextViewBindingAdapter.setText when bit 0x1 or the rebind-all bit 0x2 is set.
 */
package app.databinding;

import android.view.View;

import com.dalsatix.android.gaiagps.pro.R;

public final class ProductDescriptionBinding extends DescriptionBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.product_description, 2);
    }
    // views
    public final com.google.android.material.textview.MaterialTextView textView2;

    public ProductDescriptionBinding(View root) {
        // Three slots: 0 is the root LinearLayout, 1 the text view that receives the description,
        // and 2 the view found by ID and passed to the superclass.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private ProductDescriptionBinding(View root, Object[] bindings) {
        super(null, root
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.textView2 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ID 32 is the description; a non-Spanned value fails the cast, and any other ID
        // returns false.
        if (32 == variableId) {
            setDescription((android.text.Spanned) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDescription(android.text.Spanned Description) {
        // Storing the field before setting bit 0x1 lets the pass that sees the bit read the new
        // text.
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned description = this.mDescription;

        // Mask 0x3 covers the description and rebind all, so the first pass after construction
        // writes mDescription even if it was never set and is still null.
        if ((dirtyFlags & 0x3L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, description);
        }
    }
    // dirty flags: 0x1 description, 0x2 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
