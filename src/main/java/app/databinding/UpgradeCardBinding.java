/*
 * Binding for an upgrade card with an image, a title, a text and a button; it binds no data.
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings clears the flags without
 * touching a view. hasPendingBindings reports whether a flag remains. Flags start at 0, so nothing
 * is pending until invalidateAll.
 */
package app.databinding;

import com.dalsatix.android.gaiagps.pro.R;

public final class UpgradeCardBinding extends UpgradeCardBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five view ids map to slots 1 to 5, starting with the header.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.card_image, 2);
        sViewsWithIds.put(R.id.card_title, 3);
        sViewsWithIds.put(R.id.card_text, 4);
        sViewsWithIds.put(R.id.upgrade_button, 5);
    }

    public UpgradeCardBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root
            , android.widget.ImageView cardImage
            , com.google.android.material.textview.MaterialTextView cardTitle
            , com.google.android.material.textview.MaterialTextView cardText
            , com.google.android.material.button.MaterialButton upgradeButton
            ) {
        // The views pass through to the base in the order image, title, text, button.
        super(bindingComponent, root, cardImage, cardTitle, cardText, upgradeButton);
    }
    public long dirtyFlags;
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id and stores nothing.
        return true;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
