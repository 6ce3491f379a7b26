/*
 * Concrete binding for clean_webview_dialog that turns its two Boolean variables into view
 * visibility. Each setter stores its value, sets its own dirty bit, announces the change and
 * requests a rebind. executeBindings then takes and clears the dirty word under the lock and
 * updates only the views whose bit, or the full-rebind bit, is set. errorVisible shows or hides
 * the error image and message, and legendVisible shows or hides the WebView. Null counts as false,
 * so after construction all three views are GONE until a setter runs.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class CleanWebviewDialogBindingImpl extends CleanWebviewDialogBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the three views with no bound values are listed here. Slots 1 to 3 hold the
        // WebView, error image and error message, which mapBindings finds by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.webview_wrapper, 6);
    }

    public CleanWebviewDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0, the bound views in 1 to 3, and this table's views in 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CleanWebviewDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.webkit.WebView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Removes the lookup tags mapBindings relied on, now that these views are held in fields.
        this.webviewErrorImage.setTag(null);
        this.webviewErrorMessage.setTag(null);
        this.webviewWv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. The masks 0x5 and 0x6 tested in executeBindings
                // both contain 0x4, so the next pass refreshes every bound view.
                mDirtyFlags = 0x4L;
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
        // 13 is the id of "errorVisible", 23 the id of "legendVisible"
        if (13 == variableId) {
            setErrorVisible((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setLegendVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorVisible(@Nullable java.lang.Boolean ErrorVisible) {
        this.mErrorVisible = ErrorVisible;
        synchronized(this) {
            // ORed in so that another pending bit survives; for example, calling both setters
            // before the rebind runs leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see the change. requestRebind then schedules
        // executeBindings rather than running it at once, so several setters can share one pass.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setLegendVisible(@Nullable java.lang.Boolean LegendVisible) {
        this.mLegendVisible = LegendVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during the view updates
            // sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean errorVisible = mErrorVisible;
        java.lang.Boolean legendVisible = mLegendVisible;
        int errorVisibleViewVISIBLEViewGONE = 0;
        int booleanLegendVisibleViewVISIBLEViewGONE = 0;

        // Runs for bit 0x1 or 0x4. Example: after setErrorVisible(true) alone the word is 0x1, so
        // this block yields VISIBLE while the 0x6 block is skipped, leaving the WebView as it was.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(errorVisible)
                boolean errorVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(errorVisible);

            if ((dirtyFlags & 0x5L) != 0) {
                if(errorVisibleUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(errorVisible) ? View.VISIBLE : View.GONE
                errorVisibleViewVISIBLEViewGONE = ((errorVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for bit 0x2 or 0x4; a null legendVisible unboxes to false and yields GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(legendVisible)
                boolean legendVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(legendVisible);

            if ((dirtyFlags & 0x6L) != 0) {
                if(legendVisibleUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(legendVisible) ? View.VISIBLE : View.GONE
                booleanLegendVisibleViewVISIBLEViewGONE = ((legendVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image and message take the same value, so they are shown or hidden together.
            this.webviewErrorImage.setVisibility(errorVisibleViewVISIBLEViewGONE);
            this.webviewErrorMessage.setVisibility(errorVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The WebView's visibility comes from legendVisible alone; errorVisible never touches
            // it.
            this.webviewWv.setVisibility(booleanLegendVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x1 errorVisible, 0x2 legendVisible, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
