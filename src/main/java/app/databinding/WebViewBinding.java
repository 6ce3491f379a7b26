/*
 * Shows or hides parts of a web-view layout from two Boolean variables: enabled controls iconView
 * and titleView together, and active controls webView. Each setter stores its value, sets bit 0x1
 * or 0x2 and requests a rebind. executeBindings takes and clears the flags under the lock and
 * updates only the views whose input changed. invalidateAll sets the rebind-all bit 0x4, which is
 * part of both masks, so the first pass applies both variables.
 */
package app.databinding;

import android.view.View;

import com.dalsatix.android.gaiagps.pro.R;

public final class WebViewBinding extends WebViewBindingBase {

    /**
     * Only the wrapper is found by ID (slot 4), and it is not kept as a field.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webview_wrapper, 4);
    }

    public WebViewBinding(View root) {
        // Five slots: 0 is the root LinearLayout, 1 webView, 2 iconView, 3 titleView and 4 the
        // wrapper.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private WebViewBinding(View root, Object[] bindings) {
        super(null, root
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.webkit.WebView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending, including the all-ones value the field holds before the
            // constructor calls invalidateAll.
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
        // IDs 13 and 24 are enabled and active; any other ID returns false, and a non-Boolean
        // value fails the cast.
        if (13 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setActive((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setEnabled(java.lang.Boolean Enabled) {
        // Storing the value before setting the dirty bit lets the pass that sees bit 0x1 read it.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setActive(java.lang.Boolean Active) {
        this.mActive = Active;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.mEnabled;
        java.lang.Boolean active = this.mActive;
        int enabledViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        int activeViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxActive = false;

        // Mask 0x5 means enabled or rebind all. A null Enabled unboxes to false through safeUnbox,
        // so iconView and titleView both become GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read enabled
                    androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read enabled ? View.VISIBLE : View.GONE
                enabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 means active or rebind all. For example, setActive(true) alone leaves the flags
        // at 0x2, so only webView becomes VISIBLE and iconView and titleView keep their state.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read active
                    androidxDatabindingViewDataBindingSafeUnboxActive = androidx.databinding.ViewDataBinding.safeUnbox(active);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxActive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read active ? View.VISIBLE : View.GONE
                activeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconView.setVisibility(enabledViewVISIBLEViewGONE);
            this.titleView.setVisibility(enabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The WebView is hidden with GONE rather than INVISIBLE, so it takes no layout space
            // while inactive.
            this.webView.setVisibility(activeViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x1 enabled, 0x2 active, 0x4 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
