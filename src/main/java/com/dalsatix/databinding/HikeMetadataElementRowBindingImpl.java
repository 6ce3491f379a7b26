/*
 * Drives the full hike metadata row from three MutableLiveData on an ElementViewModel:
 * hikeDifficulty, stars and hikeType each fill one view and show or hide its container. A
 * container is VISIBLE when its LiveData currently holds a value and GONE otherwise, including
 * when the view model or the LiveData itself is null. setData, invalidateAll and the three
 * LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits, recomputes only the branches their masks touch, re-registers the observers in
 * slots 0 to 2, and then applies text, rating and visibility.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class HikeMetadataElementRowBindingImpl extends HikeMetadataElementRowBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 7);
        sViewsWithIds.put(R.id.bottom_divider, 8);
    }
    @NonNull
    public final android.widget.RatingBar mboundView2;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;

    public HikeMetadataElementRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root ConstraintLayout 0, popularityLayout 1, RatingBar 2, difficultyLayout
        // 3, difficulty TextView 4, typeLayout 5, hike type TextView 6, and the two dividers at 7
        // and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private HikeMetadataElementRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the LiveData slot count; the views follow the parent constructor's parameter order,
        // which is why index 8 comes first.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.difficultyLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.RatingBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.popularityLayout.setTag(null);
        this.typeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and sits inside each of the masks 0x19, 0x1a and
                // 0x1c, so every view is recomputed.
                mDirtyFlags = 0x10L;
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
        // Id 10 sets the ElementViewModel; any other id is reported back as not handled.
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
            // 0x8 also sits in all three masks, so swapping the view model refreshes difficulty,
            // stars and type together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for difficulty, 1 for
        // stars, 2 for hike type.
        switch (localFieldId) {
            case 0 :
                return onChangeDataHikeDifficulty((androidx.lifecycle.MutableLiveData<com.dalsatix.elements.HikeDifficulty>) object, fieldId);
            case 1 :
                return onChangeDataStars((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeDataHikeType((androidx.lifecycle.MutableLiveData<com.dalsatix.elements.HikeType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHikeDifficulty(androidx.lifecycle.MutableLiveData<com.dalsatix.elements.HikeDifficulty> DataHikeDifficulty, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData listener reports; any other id leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStars(androidx.lifecycle.MutableLiveData<java.lang.Float> DataStars, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataHikeType(androidx.lifecycle.MutableLiveData<com.dalsatix.elements.HikeType> DataHikeType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock keeps any bits set during the view updates for
            // the next rebind.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.dalsatix.elements.HikeDifficulty> dataHikeDifficulty = null;
        int dataHikeDifficultyBoolean2Visible1Gone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Float> dataStars = null;
        androidx.lifecycle.MutableLiveData<com.dalsatix.elements.HikeType> dataHikeType = null;
        boolean dataHikeDifficultyBoolean = false;
        com.dalsatix.elementpages.viewmodels.ElementViewModel data = mData;
        com.dalsatix.elements.HikeDifficulty dataHikeDifficultyGetValue = null;
        java.lang.Float dataStarsGetValue = null;
        int dataStarsViewGONEViewVISIBLE = 0;
        com.dalsatix.elements.HikeType dataHikeTypeGetValue = null;
        boolean dataStarsBoolean = false;
        boolean dataHikeTypeBoolean = false;
        int dataHikeTypeBoolean2Visible1Gone = 0;

        // 0x1f covers any of the five input bits. 0x19 selects difficulty, 0x1a stars and 0x1c
        // hike type, and each of these is also hit by data (0x8) or invalidate (0x10). For
        // example, a hikeType change alone leaves 0x4, which only 0x1c matches, so difficulty and
        // stars keep their current views.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.hikeDifficulty
                        dataHikeDifficulty = data.getHikeDifficulty();
                    }
                    // Registering after the read, even with a null LiveData, points slot 0 at the
                    // current view model's difficulty so that changes on a previous view model
                    // stop causing rebinds.
                    updateLiveDataRegistration(0, dataHikeDifficulty);


                    // Worked case: a view model whose difficulty LiveData holds null leaves
                    // dataHikeDifficultyGetValue null, so difficultyLayout gets GONE while
                    // setDifficulty below still receives null.
                    if (dataHikeDifficulty != null) {
                        // read data.hikeDifficulty.getValue()
                        dataHikeDifficultyGetValue = dataHikeDifficulty.getValue();
                    }


                    // read data.hikeDifficulty.getValue() != null
                    dataHikeDifficultyBoolean = (dataHikeDifficultyGetValue) != (null);
                // These higher bits record which side of the visibility ternary was taken; they
                // are set only on the local copy, never on mDirtyFlags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataHikeDifficultyBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read data.hikeDifficulty.getValue() != null ? View.VISIBLE : View.GONE
                    dataHikeDifficultyBoolean2Visible1Gone = ((dataHikeDifficultyGetValue) != (null)) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Stars follow the same steps in slot 1. Its visibility reuses dataStarsBoolean, which
            // gives the same VISIBLE or GONE as the direct null test used for the other two.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (data != null) {
                        // read data.stars
                        dataStars = data.getStars();
                    }
                    updateLiveDataRegistration(1, dataStars);


                    if (dataStars != null) {
                        // read data.stars.getValue()
                        dataStarsGetValue = dataStars.getValue();
                    }


                    // read data.stars.getValue() != null
                    dataStarsBoolean = (dataStarsGetValue) != (null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(dataStarsBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read data.stars.getValue() != null ? View.VISIBLE : View.GONE
                    dataStarsViewGONEViewVISIBLE = (dataStarsBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (data != null) {
                        // read data.hikeType
                        dataHikeType = data.getHikeType();
                    }
                    // Slot 2 follows the same rule as slots 0 and 1, switching the watched
                    // LiveData to the current view model's hikeType.
                    updateLiveDataRegistration(2, dataHikeType);


                    if (dataHikeType != null) {
                        // read data.hikeType.getValue()
                        dataHikeTypeGetValue = dataHikeType.getValue();
                    }


                    // read data.hikeType.getValue() != null
                    dataHikeTypeBoolean = (dataHikeTypeGetValue) != (null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(dataHikeTypeBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read data.hikeType.getValue() != null ? View.VISIBLE : View.GONE
                    dataHikeTypeBoolean2Visible1Gone = ((dataHikeTypeGetValue) != (null)) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Views are touched only for dirty groups, so an unchanged container keeps the visibility
        // and text from the previous pass.
        if ((dirtyFlags & 0x19L) != 0) {

            this.difficultyLayout.setVisibility(dataHikeDifficultyBoolean2Visible1Gone);
            com.dalsatix.search.HikeSearchResultsAdapter.ViewHolder.setDifficulty(this.mboundView4, dataHikeDifficultyGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.dalsatix.search.HikeSearchResultsAdapter.ViewHolder.setStars(this.mboundView2, dataStarsGetValue);
            this.popularityLayout.setVisibility(dataStarsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.dalsatix.search.HikeSearchResultsAdapter.ViewHolder.setHikeType(this.mboundView6, dataHikeTypeGetValue);
            this.typeLayout.setVisibility(dataHikeTypeBoolean2Visible1Gone);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.hikeDifficulty
        flag 1 (0x2L): data.stars
        flag 2 (0x4L): data.hikeType
        flag 3 (0x8L): data
        flag 4 (0x10L): null
        flag 5 (0x20L): data.hikeDifficulty.getValue() != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): data.hikeDifficulty.getValue() != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): data.hikeType.getValue() != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): data.hikeType.getValue() != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): data.stars.getValue() != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): data.stars.getValue() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
