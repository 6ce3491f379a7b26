/*
 * Implements the filters binding, which has no binding expressions. The constructor maps seventeen
 * slots, stores sixteen views in the parent's fields, clears the root's tag and marks the binding
 * dirty. Dirty bits are kept only so invalidateAll and hasPendingBindings work, and
 * executeBindings just resets them without touching any view. The view model is stored for
 * getViewModel but never read during binding, and no observable fields are registered.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class FragmentSearchFiltersBindingImpl extends FragmentSearchFiltersBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 16 are located by id; index 0 is the root LinearLayout, which has no entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_fragment_search_filters_difficulty, 1);
        sViewsWithIds.put(R.id.check_box_fragment_search_filters_difficulty_easy, 2);
        sViewsWithIds.put(R.id.check_box_fragment_search_filters_difficulty_moderate, 3);
        sViewsWithIds.put(R.id.check_box_fragment_search_filters_difficulty_difficult, 4);
        sViewsWithIds.put(R.id.text_view_fragment_search_filters_activity, 5);
        sViewsWithIds.put(R.id.check_box_fragment_search_filters_activity_hiking, 6);
        sViewsWithIds.put(R.id.check_box_fragment_search_filters_activity_offroading, 7);
        sViewsWithIds.put(R.id.text_view_fragment_search_filters_hike_length, 8);
        sViewsWithIds.put(R.id.text_view_fragment_search_filters_hike_length_text, 9);
        sViewsWithIds.put(R.id.range_seekbar_fragment_search_filters_hike_length, 10);
        sViewsWithIds.put(R.id.text_view_fragment_search_filters_elevation_gain, 11);
        sViewsWithIds.put(R.id.text_view_fragment_search_filters_elevation_gain_text, 12);
        sViewsWithIds.put(R.id.range_seekbar_fragment_search_filters_elevation_gain, 13);
        sViewsWithIds.put(R.id.text_view_fragment_search_filters_minimum_rating, 14);
        sViewsWithIds.put(R.id.rating_bar_fragment_search_filters_minimum_rating, 15);
        sViewsWithIds.put(R.id.button_fragment_search_filters_apply, 16);
    }

    public FragmentSearchFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no includes, so the include table is null. The 17 slots are the root plus
        // sixteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentSearchFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (com.google.android.material.slider.RangeSlider) bindings[13]
            , (com.google.android.material.slider.RangeSlider) bindings[10]
            , (android.widget.RatingBar) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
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
        // Only id 41 is accepted. Any other id returns false and leaves the view model unchanged.
        if (41 == variableId) {
            setViewModel((com.dalsatix.search.viewmodels.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only, with no dirty bit, notification or rebind request;
     * executeBindings never reads it.
     */
    @Override
    public void setViewModel(@Nullable com.dalsatix.search.viewmodels.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears pending bits under the lock; there are no view updates to make.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
