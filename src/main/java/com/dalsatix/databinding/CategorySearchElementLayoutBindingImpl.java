/*
 * Fills a category search row: the model's title goes into one text view, the subtitle goes
 * through CategorySearchResultsAdapter, and the is-last-element flag sets the visibility of a
 * plain view. Each setter sets its own dirty bit, so executeBindings refreshes only the views that
 * depend on what changed. invalidateAll sets a bit that both masks include.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsatix.R;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.search.CategorySearchResultsAdapter;

public class CategorySearchElementLayoutBindingImpl extends CategorySearchElementLayoutBinding  {

    /**
     * Only the icon is looked up by id, at slot 4. Slots 1 to 3 hold the bound views and slot 0
     * the root, hence five slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.element_icon, 4);
    }

    public final TextView mboundView1;
    public final View mboundView3;

    public CategorySearchElementLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CategorySearchElementLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is full invalidation, 0x1 marks isLastElement and 0x2 marks data.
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
        // Ids 18 and 10 match those notified by setIsLastElement and setData. A null value for id
        // 18 throws when it is unboxed to boolean.
        if (18 == variableId) {
            setIsLastElement((boolean) variable);
        }
        else if (10 == variableId) {
            setData((ElementModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ElementModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsLastElement(boolean IsLastElement) {
        this.mIsLastElement = IsLastElement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLastElement = mIsLastElement;
        ElementModel data = mData;
        int mboundView3Visibility = 0;
        String dataTitle = null;

        // Mask 0x5 is the flag bit plus full invalidation. Example: setIsLastElement(true) alone
        // leaves the flags at 0x1, so the plain view goes GONE while the title and subtitle are
        // not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

                if (isLastElement) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }

                // read isLastElement ? View.GONE : View.VISIBLE
            mboundView3Visibility = ((isLastElement) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x6 is the data bit plus full invalidation. A null model leaves the title null, and
        // that null model is still passed to the subtitle adapter.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
            CategorySearchResultsAdapter.setCategorySearchElementLocation(this.subtitle, data);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setVisibility(mboundView3Visibility);
        }
    }
    /**
     * Starts with every bit set until invalidateAll in the constructor narrows it to 0x4. Every
     * method here reads and writes it under the lock on this.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
