/*
 * Keeps a row of five trip statistics in step with an ElementViewModel: length, total time,
 * ascent, area and perimeter, each a LiveData of String. setData stores the model and sets bit
 * 0x20. A LiveData that fires reaches onFieldChange through its registration slot and sets one bit
 * from 0x1 to 0x10, and invalidateAll sets 0x40. executeBindings takes and clears those bits,
 * re-reads only the statistics whose mask matches, and re-registers their LiveData. It then writes
 * each text and shows its layout only when the value is non-null. The methods here change the
 * flags only under the instance lock, so bits raised during a pass are kept for the next one.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

/**
 * The five local fields, numbered 0 to 4, are the ascent, length, perimeter, total time and area
 * LiveData, in that order. These numbers tie updateLiveDataRegistration, onFieldChange and the low
 * dirty bits together.
 */
public class StatsSummaryElementRowBindingImpl extends StatsSummaryElementRowBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The clickable indicator is found by its id rather than by a binding tag and lands in
        // slot 11, which the private constructor casts to ImageView.
        sViewsWithIds.put(R.id.clickable_indicator, 11);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView10;
    /**
     * Each mboundView shows one statistic's text, as executeBindings writes them: 2 length, 4
     * total time, 6 ascent, 8 area, 10 perimeter.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView8;
    // bits 0-4: ascent, length, perimeter, totalTime, area; bit 5: data; bit 6: invalidate all
    public long mDirtyFlags = -1L;

    public StatsSummaryElementRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-slot array before the private constructor casts
        // the entries; slot 11 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private StatsSummaryElementRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable fields and must cover ids 0 to 4, which
        // executeBindings passes to updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Each mapped view's tag is cleared, so no binding tag stays on the views after
        // construction.
        this.areaLayout.setTag(null);
        this.ascentLayout.setTag(null);
        this.lengthLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.perimeterLayout.setTag(null);
        this.timeLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with 0x40 and requests a rebind, so the first pass takes every
        // branch in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the single bits, which costs nothing because
                // 0x40 is in every per-statistic mask (0x61, 0x62, 0x64, 0x68, 0x70) and already
                // forces all five to refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the flags, including the
            // 0x40 set during construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is routed to setData. Any other id returns false so the caller can
        // tell it was not applied, and the cast throws if the object is neither null nor an
        // ElementViewModel.
        if (10 == variableId) {
            setData((com.dalsatix.elementpages.viewmodels.ElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalsatix.elementpages.viewmodels.ElementViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x20 is in every per-statistic mask, so a new model, or null, makes the next
            // pass re-read and re-register all five LiveData fields.
            mDirtyFlags |= 0x20L;
        }
        // Announces the data property change to listeners on this binding before requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 2 routes to the
        // perimeter handler, which sets 0x4. An id outside 0 to 4 returns false, and the base
        // class then schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataAscent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataLength((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataPerimeter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataTotalTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataArea((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataAscent(androidx.lifecycle.MutableLiveData<java.lang.String> DataAscent, int fieldId) {
        // Only fieldId 0 sets the ascent bit and returns true, which is what lets the base class
        // schedule a rebind; any other field id is ignored. The four handlers below follow the
        // same pattern with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLength(androidx.lifecycle.MutableLiveData<java.lang.String> DataLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPerimeter(androidx.lifecycle.MutableLiveData<java.lang.String> DataPerimeter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTotalTime(androidx.lifecycle.MutableLiveData<java.lang.String> DataTotalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataArea(androidx.lifecycle.MutableLiveData<java.lang.String> DataArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind requested by setData, invalidateAll or a true onFieldChange, and updates
     * only the statistics whose bits are set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a LiveData change that arrives
            // while views are being written sets a fresh bit for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. A block skipped for a clean statistic leaves them
        // unused, because the write blocks at the end test the same masks.
        androidx.lifecycle.LiveData<java.lang.String> dataAscent = null;
        androidx.lifecycle.LiveData<java.lang.String> dataLength = null;
        androidx.lifecycle.LiveData<java.lang.String> dataPerimeter = null;
        androidx.lifecycle.LiveData<java.lang.String> dataTotalTime = null;
        androidx.lifecycle.LiveData<java.lang.String> dataArea = null;
        com.dalsatix.elementpages.viewmodels.ElementViewModel data = mData;
        java.lang.String dataAscentGetValue = null;
        java.lang.String dataLengthGetValue = null;
        java.lang.String dataPerimeterGetValue = null;
        java.lang.String dataTotalTimeGetValue = null;
        java.lang.String dataAreaGetValue = null;
        boolean dataAscentGetValueNotNull = false;
        boolean dataLengthGetValueNotNull = false;
        boolean dataPerimeterGetValueNotNull = false;
        boolean dataTotalTimeGetValueNotNull = false;
        boolean dataAreaGetValueNotNull = false;
        int dataAscentGetValueNullViewVISIBLEViewGONE = 0;
        int dataLengthGetValueNullViewVISIBLEViewGONE = 0;
        int dataPerimeterGetValueNullViewVISIBLEViewGONE = 0;
        int dataTotalTimeGetValueNullViewVISIBLEViewGONE = 0;
        int dataAreaGetValueNullViewVISIBLEViewGONE = 0;

        // 0x7f covers all seven tracked bits, and each block below tests its own mask. Example: a
        // change only to total time leaves dirtyFlags at 0x8, so only the 0x68 block runs, and
        // only timeLayout and mboundView4 are touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // With no model every statistic reads as null, which hides all five layouts.
                    if (data != null) {
                        // read data.ascent
                        dataAscent = data.getAscent();
                    }
                    // Re-registering slot 0 moves the observer to the current model's ascent
                    // LiveData. When dataAscent is null the slot is cleared, so updates from a
                    // replaced model stop arriving.
                    updateLiveDataRegistration(0, dataAscent);


                    // getValue can return null even when the LiveData exists, as before any value
                    // is set; both cases end as a null string and a GONE layout.
                    if (dataAscent != null) {
                        // read data.ascent.getValue()
                        dataAscentGetValue = dataAscent.getValue();
                    }


                    // read data.ascent.getValue() != null
                    dataAscentGetValueNotNull = dataAscentGetValue != null;
                if((dirtyFlags & 0x61L) != 0) {
                    if(dataAscentGetValueNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read data.ascent.getValue() != null ? View.VISIBLE : View.GONE
                    dataAscentGetValueNullViewVISIBLEViewGONE = ((dataAscentGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // Length, perimeter, total time and area repeat these steps with slots 1 to 4, bits
            // 0x2, 0x4, 0x8 and 0x10, and masks 0x62, 0x64, 0x68 and 0x70.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (data != null) {
                        // read data.length
                        dataLength = data.getLength();
                    }
                    updateLiveDataRegistration(1, dataLength);


                    if (dataLength != null) {
                        // read data.length.getValue()
                        dataLengthGetValue = dataLength.getValue();
                    }


                    // read data.length.getValue() != null
                    dataLengthGetValueNotNull = dataLengthGetValue != null;
                if((dirtyFlags & 0x62L) != 0) {
                    if(dataLengthGetValueNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read data.length.getValue() != null ? View.VISIBLE : View.GONE
                    dataLengthGetValueNullViewVISIBLEViewGONE = ((dataLengthGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x64L) != 0) {

                    if (data != null) {
                        // read data.perimeter
                        dataPerimeter = data.getPerimeter();
                    }
                    updateLiveDataRegistration(2, dataPerimeter);


                    if (dataPerimeter != null) {
                        // read data.perimeter.getValue()
                        dataPerimeterGetValue = dataPerimeter.getValue();
                    }


                    // read data.perimeter.getValue() != null
                    dataPerimeterGetValueNotNull = dataPerimeterGetValue != null;
                if((dirtyFlags & 0x64L) != 0) {
                    if(dataPerimeterGetValueNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read data.perimeter.getValue() != null ? View.VISIBLE : View.GONE
                    dataPerimeterGetValueNullViewVISIBLEViewGONE = ((dataPerimeterGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x68L) != 0) {

                    if (data != null) {
                        // read data.totalTime
                        dataTotalTime = data.getTotalTime();
                    }
                    updateLiveDataRegistration(3, dataTotalTime);


                    if (dataTotalTime != null) {
                        // read data.totalTime.getValue()
                        dataTotalTimeGetValue = dataTotalTime.getValue();
                    }


                    // read data.totalTime.getValue() != null
                    dataTotalTimeGetValueNotNull = dataTotalTimeGetValue != null;
                if((dirtyFlags & 0x68L) != 0) {
                    if(dataTotalTimeGetValueNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read data.totalTime.getValue() != null ? View.VISIBLE : View.GONE
                    dataTotalTimeGetValueNullViewVISIBLEViewGONE = ((dataTotalTimeGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x70L) != 0) {

                    if (data != null) {
                        // read data.area
                        dataArea = data.getArea();
                    }
                    updateLiveDataRegistration(4, dataArea);


                    if (dataArea != null) {
                        // read data.area.getValue()
                        dataAreaGetValue = dataArea.getValue();
                    }


                    // read data.area.getValue() != null
                    dataAreaGetValueNotNull = dataAreaGetValue != null;
                if((dirtyFlags & 0x70L) != 0) {
                    if(dataAreaGetValueNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read data.area.getValue() != null ? View.VISIBLE : View.GONE
                    dataAreaGetValueNullViewVISIBLEViewGONE = ((dataAreaGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x70L) != 0) {

            // A null area hides the whole areaLayout with GONE, so it takes no space, and the text
            // is still set to null. Any non-null value, even an empty string, makes the layout
            // VISIBLE.
            this.areaLayout.setVisibility(dataAreaGetValueNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataAreaGetValue);
        }

        if ((dirtyFlags & 0x61L) != 0) {

            this.ascentLayout.setVisibility(dataAscentGetValueNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataAscentGetValue);
        }

        if ((dirtyFlags & 0x62L) != 0) {

            this.lengthLayout.setVisibility(dataLengthGetValueNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataLengthGetValue);
        }

        if ((dirtyFlags & 0x64L) != 0) {

            // Text and visibility go to different views, so setting the text first here, unlike in
            // the blocks above, does not change the result.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataPerimeterGetValue);
            this.perimeterLayout.setVisibility(dataPerimeterGetValueNullViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataTotalTimeGetValue);
            this.timeLayout.setVisibility(dataTotalTimeGetValueNullViewVISIBLEViewGONE);
        }
    }
}
