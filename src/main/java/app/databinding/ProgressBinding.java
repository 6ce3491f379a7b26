/*
 * Binding that holds a single progress bar and accepts an element page model under variable id 10
 * without pushing anything into the view. Its dirty flags only track whether invalidateAll has
 * asked for a rebind, and executeBindings clears them and updates nothing.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;

public final class ProgressBinding extends ViewDataBinding {

    public long mDirtyFlags;
    public final androidx.core.widget.ContentLoadingProgressBar mProgressBar;

    public ProgressBinding(DataBindingComponent bindingComponent, View root, ContentLoadingProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.mProgressBar = progressBar;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x2 set by invalidateAll, means a rebind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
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
