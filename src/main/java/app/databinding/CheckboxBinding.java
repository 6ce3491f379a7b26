/*
 * Binds a checkbox row in which two boxed Boolean variables, checked and showDetail, drive the
 * icon of imageView and the visibility of separator. setVariable stores a value, marks its own
 * dirty bit (0x1 or 0x2) and requests a rebind. invalidateAll sets 0x4, which both masks in
 * executeBindings include, so a full refresh redoes both views. executeBindings takes and clears
 * the flags under the object lock, then recomputes only the parts whose mask matched.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class CheckboxBinding extends CheckboxBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * Kept as a field because executeBindings writes its visibility; it comes from bindings[1].
     */
    public final View separator;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each recognised id stores the value, sets its bit under the lock, notifies listeners of
        // that id and schedules a rebind. Unknown ids return false so the caller knows nothing was
        // set. A non-null value that is not a Boolean throws ClassCastException.
        if (22 == variableId) {
            mChecked = (java.lang.Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else if (18 == variableId) {
            mShowDetail = (java.lang.Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(18);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    static {
        // Only title and description are listed, at slots 3 and 4; slots 0 to 2 are absent here,
        // so mapBindings must fill them from tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    public CheckboxBinding(View root) {
        // Asks for 5 slots: 0 the root ConstraintLayout, 1 the separator, 2 the image, 3 the title
        // and 4 the description.
        this(null, root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private CheckboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2]);
        // The description and title keep no field but are still checked for their type
        MaterialTextView.class.cast(bindings[4]);
        MaterialTextView.class.cast(bindings[3]);
        // Clearing each tag removes the marker that mapBindings used to find the view.
        imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        separator = (View) bindings[1];
        separator.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets 0x4 and requests a rebind, so both views get their first values on the next
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int showDetailViewViewVISIBLEViewVISIBLEGONE = 0;
        boolean showDetailGetValue;
        boolean androidSafeUnboxCheckedGetValue;
        long dirtyFlags = 0;
        // Copying and clearing under the same lock that setVariable uses means a change made
        // during the rebind sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;
        java.lang.Boolean showDetail = mShowDetail;
        Drawable checkedImageViewAndroidDrawableIcCheckboxCheckedCheckedImageViewAndroidDrawableIcCheckboxEmpty = null;

        // 0x5 matches bit 0x1 (checked changed) or 0x4 (full refresh); for example, after only the
        // showDetail setter the flags are 0x2 and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox turns a null checked into false, so null selects the empty-box icon.
            androidSafeUnboxCheckedGetValue = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x5L) != 0) {
                if(androidSafeUnboxCheckedGetValue) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The drawable is resolved through imageView's context, and one of the two icons is
            // picked by the unboxed value.
            checkedImageViewAndroidDrawableIcCheckboxCheckedCheckedImageViewAndroidDrawableIcCheckboxEmpty = androidSafeUnboxCheckedGetValue ? AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_checkbox_checked) : AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_checkbox_empty);
        }
        // 0x6 matches bit 0x2 (showDetail changed) or 0x4; after the constructor's invalidateAll,
        // flags are 0x4 and both this block and the 0x5 block run.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null showDetail unboxes to false.
            showDetailGetValue = ViewDataBinding.safeUnbox(showDetail);
            if ((dirtyFlags & 0x6L) != 0) {
                if(showDetailGetValue) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            showDetailViewViewVISIBLEViewVISIBLEGONE = ((showDetailGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // View writes happen after all values are computed, and each is guarded by its mask so a
        // view whose input did not change keeps its state.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setImageDrawable(checkedImageViewAndroidDrawableIcCheckboxCheckedCheckedImageViewAndroidDrawableIcCheckboxEmpty);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.separator.setVisibility(showDetailViewViewVISIBLEViewVISIBLEGONE);
        }
    }
}
