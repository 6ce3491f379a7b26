/*
 * Binds a privacy-level chooser layout that has no variables: the constructor maps seven views,
 * passes the close image and the three radio buttons to its superclass, and schedules one full
 * pass. Because executeBindings only clears the dirty flags, the views keep whatever state the
 * layout or other code gives them.
 */
package app.databinding;

import android.view.View;

import com.dalsatix.android.gaiagps.pro.R;

public final class PrivacyLevelBinding extends RadioOptionsBinding {

    /**
     * Maps view IDs to slots 1 to 6; slot 0 is the root ConstraintLayout, whose tag is cleared
     * below.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.privacy_access_levels, 3);
        sViewsWithIds.put(R.id.privacy_access_level_public, 4);
        sViewsWithIds.put(R.id.privacy_access_level_followers, 5);
        sViewsWithIds.put(R.id.privacy_access_level_private, 6);
    }

    public PrivacyLevelBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private PrivacyLevelBinding(View root, Object[] bindings) {
        // The superclass takes close, followers, private and public (slots 2, 5, 6, 4), which is
        // not the order of the ID table.
        super(null, root
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[5]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[6]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Any variable ID is reported as set, though nothing is stored.
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
