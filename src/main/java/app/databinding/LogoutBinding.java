/*
 * Concrete binding for the account buttons layout. setVariable with id 7, or setLogoutVisible
 * directly, stores the flag, sets bit 0x1 and asks for a rebind; executeBindings then shows or
 * hides contactButton from it. pendingFlags is read and written under the instance lock: the
 * setter ORs in bits, invalidateAll assigns 0x2, and executeBindings copies and clears it. With no
 * observed fields, onFieldChange always reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.android.gaiagps.pro.R;

public final class LogoutBinding extends AccountButtonsBinding {

    public static final SparseIntArray buttonIds;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final Boolean logoutVisible = this.logoutVisible;
        // 0x3 is bit 0x1 from setLogoutVisible plus bit 0x2 from invalidateAll; either one
        // recomputes the visibility.
        final long visibleDirty = dirtyFlags & 0x3L;
        int visibility = 0;
        if (visibleDirty != 0x0L) {
            // safeUnbox turns null into false, so a rebind before any flag is set hides
            // contactButton.
            final boolean visible = ViewDataBinding.safeUnbox(logoutVisible);
            if (visibleDirty != 0x0L) {
                dirtyFlags |= visible ? 8L : 4L;
            }
            if (!visible) {
                // GONE, so the hidden button takes no space; otherwise it stays View.VISIBLE.
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.contactButton.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    /**
     * Assigns 2 rather than ORing, which drops a pending 0x1, but 0x2 alone still passes the 0x3
     * test.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (7 == variableId) {
            this.setLogoutVisible((Boolean)variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setLogoutVisible(final Boolean logoutVisible) {
        this.logoutVisible = logoutVisible;
        synchronized (this) {
            this.pendingFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    public LogoutBinding(final View view) {
        // Four slots: the root LinearLayout at 0 and the three buttons at 1 to 3, with buttonIds
        // supplying slots 2 and 3.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, buttonIds));
    }

    // Views are looked up in the layout once and handed on from here.
    private LogoutBinding(final View view, final Object[] bindings) {
        super(null, view, (MaterialButton)bindings[3], (MaterialButton)bindings[2], (MaterialButton)bindings[1]);
        // Replaced by 2 when invalidateAll runs at the end of this constructor.
        this.pendingFlags = -1L;
        final LinearLayout linearLayout = (LinearLayout)bindings[0];
        linearLayout.setTag((Object)null);
        this.contactButton.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public long pendingFlags;

    static {
        (buttonIds = new SparseIntArray()).put(R.id.logout, 2);
        LogoutBinding.buttonIds.put(R.id.contact_support, 3);
    }
}
