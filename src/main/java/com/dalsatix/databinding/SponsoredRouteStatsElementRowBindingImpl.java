/*
 * Concrete route-stats binding that shows two values from the ElementViewModel: the length in
 * distanceText and the ascent in highpointText. It keeps them current by observing the model's two
 * LiveData objects. setData marks the model dirty, onFieldChange marks a LiveData whose value
 * changed, and invalidateAll marks everything. executeBindings takes and clears these flags,
 * re-reads only the LiveData the flags select, and writes only the affected text views; the other
 * eleven views are located but never written.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public class SponsoredRouteStatsElementRowBindingImpl extends SponsoredRouteStatsElementRowBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and slots 1 and 2 hold distanceText and highpointText, which this
        // table does not list. The ids fill slots 3 to 13, so mapBindings gets 14 slots.
        sViewsWithIds.put(R.id.distance_layout, 3);
        sViewsWithIds.put(R.id.distance_title, 4);
        sViewsWithIds.put(R.id.time_layout, 5);
        sViewsWithIds.put(R.id.time_title, 6);
        sViewsWithIds.put(R.id.time_text, 7);
        sViewsWithIds.put(R.id.highpoint_layout, 8);
        sViewsWithIds.put(R.id.highpoint_title, 9);
        sViewsWithIds.put(R.id.difficulty_layout, 10);
        sViewsWithIds.put(R.id.difficulty_title, 11);
        sViewsWithIds.put(R.id.difficulty_text, 12);
        sViewsWithIds.put(R.id.difficulty_indicator, 13);
    }

    public SponsoredRouteStatsElementRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private SponsoredRouteStatsElementRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots: 0 for data.ascent and 1 for data.length. These are
        // the same numbers onFieldChange switches on.
        super(bindingComponent, root, 2
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.distanceText.setTag(null);
        this.highpointText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 10 is the id of the "data" variable
        if (10 == variableId) {
            setData((ElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ElementViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is in both masks, 0xd and 0xe, so a new model refreshes both texts and moves
            // both observers to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true result tells the base class the views are stale and a rebind should
                // follow. Unknown slots fall through to false.
                return onChangeDataAscent((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeDataLength((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataAscent(MutableLiveData<String> DataAscent, int fieldId) {
        // Only fieldId 0 counts, which is the id a LiveData value change arrives with. Any other
        // id leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLength(MutableLiveData<String> DataLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives while the views
            // are being written sets fresh flags for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ElementViewModel data = mData;
        LiveData<String> dataLength = null;
        LiveData<String> dataAscent = null;
        String dataAscentGetValue = null;
        String dataLengthGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines ascent (0x1), data (0x4) and invalidate (0x8). Example: if only the
            // ascent changed, the flags are 0x1. Since 0x1 & 0xd is nonzero, highpointText is
            // updated; since 0x1 & 0xe is zero, distanceText is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (data != null) {
                        // read data.ascent
                        dataAscent = data.getAscent();
                    }
                    // Runs even when data is null, passing null, so slot 0 stops observing any
                    // LiveData from the previous model.
                    updateLiveDataRegistration(0, dataAscent);


                if (dataAscent != null) {
                    // read data.ascent.getValue()
                    dataAscentGetValue = dataAscent.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (data != null) {
                        // read data.length
                        dataLength = data.getLength();
                    }
                    updateLiveDataRegistration(1, dataLength);


                if (dataLength != null) {
                    // read data.length.getValue()
                    dataLengthGetValue = dataLength.getValue();
                }
            }
        }
        // With a null model or a null LiveData, the value stays null and null is what the text
        // view is given.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, dataLengthGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.highpointText, dataAscentGetValue);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.ascent
        flag 1 (0x2L): data.length
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag mapping end*/
}
