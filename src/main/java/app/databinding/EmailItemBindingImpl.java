/*
 * Binding for a row with an email text view and a remove button, both passed through to the
 * close-button base. It binds no data variables, so its one dirty bit only records that
 * invalidateAll asked for a rebind. executeBindings clears that bit without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class EmailItemBindingImpl extends CloseButtonBindingBase {

            /**
             * Maps the text view id to slot 1 and the remove button id to slot 2 of the bindings
             * array.
             */
            public static final SparseIntArray VIEW_IDS;
                static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.email_addr, 1);
        VIEW_IDS.put(R.id.remove_btn, 2);
        }

        public long dirtyFlags;

        public EmailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialTextView Email, ImageButton remove_btn) {
            super(bindingComponent, root, Email, remove_btn);
        }

    @Override
    public final void executeBindings() {
synchronized(this){
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

            return true;

    }
}
