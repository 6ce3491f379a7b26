package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.d_2;
import androidx.databinding.l_2;

import app.elementpage2.ElementPageViewModel;

/**
 * Wraps one ContentLoadingProgressBar. The page model variable is accepted, but nothing from it is
 * bound to a view.
 */
public final class ProgressBinding extends l_2 {

    public long mDirtyFlags;
    public final androidx.core.widget.ContentLoadingProgressBar mProgressBar;

    public ProgressBinding(d_2 bindingComponent, View root, ContentLoadingProgressBar progressBar) {
        super(0, root, bindingComponent);
        this.mProgressBar = progressBar;
    }

    @Override
    public final void V() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean a0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flag 0x2 only makes a0 report a pending pass, and V just clears it.
     */
    @Override
    public final void d0() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        n0();
    }

    @Override
    public final boolean j0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Variable id 10 is the only one accepted. Other ids return false.
     */
    @Override
    public final boolean r0(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            // the page model is accepted but not bound to any view
            ElementPageViewModel pageModel = (ElementPageViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
