/*
 * Binds a search filter dialog made of difficulty and activity check boxes, range sliders with
 * text labels for hike length and elevation gain, a minimum rating bar and an apply button. Views
 * arrive resolved through the constructor and go straight to FilterDialogBinding. It accepts one
 * SearchViewModel variable id. Its binding cycle only sets and clears a dirty flag, so no view
 * value is written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

import com.dalsatix.search.viewmodels.SearchViewModel;

public final class SearchFiltersBinding extends FilterDialogBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Maps each view id to a slot in a mapBindings array, running 1 through 16 in layout order,
    // and no entry uses slot 0.
    sparseIntArray.put(R.id.text_view_fragment_search_filters_difficulty, 1);
    sparseIntArray.put(R.id.check_box_fragment_search_filters_difficulty_easy, 2);
    sparseIntArray.put(R.id.check_box_fragment_search_filters_difficulty_moderate, 3);
    sparseIntArray.put(R.id.check_box_fragment_search_filters_difficulty_difficult, 4);
    sparseIntArray.put(R.id.text_view_fragment_search_filters_activity, 5);
    sparseIntArray.put(R.id.check_box_fragment_search_filters_activity_hiking, 6);
    sparseIntArray.put(R.id.check_box_fragment_search_filters_activity_offroading, 7);
    sparseIntArray.put(R.id.text_view_fragment_search_filters_hike_length, 8);
    sparseIntArray.put(R.id.text_view_fragment_search_filters_hike_length_text, 9);
    sparseIntArray.put(R.id.range_seekbar_fragment_search_filters_hike_length, 10);
    sparseIntArray.put(R.id.text_view_fragment_search_filters_elevation_gain, 11);
    sparseIntArray.put(R.id.text_view_fragment_search_filters_elevation_gain_text, 12);
    sparseIntArray.put(R.id.range_seekbar_fragment_search_filters_elevation_gain, 13);
    sparseIntArray.put(R.id.text_view_fragment_search_filters_minimum_rating, 14);
    sparseIntArray.put(R.id.rating_bar_fragment_search_filters_minimum_rating, 15);
    sparseIntArray.put(R.id.button_fragment_search_filters_apply, 16);
  }
  
  /**
   * Starts at 0, and nothing in the constructor invalidates, so hasPendingBindings is false until
   * invalidateAll.
   */
  public long mDirtyFlags;
  
  /**
   * Parameters are in the same order the base constructor takes them. The five check boxes share
   * one type, so their order must match exactly or the wrong box is wired.
   */
  public SearchFiltersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      MaterialButton buttonFragmentSearchFiltersApply,
      MaterialCheckBox checkBoxFragmentSearchFiltersActivityHiking,
      MaterialCheckBox checkBoxFragmentSearchFiltersActivityOffroading,
      MaterialCheckBox checkBoxFragmentSearchFiltersDifficultyDifficult,
      MaterialCheckBox checkBoxFragmentSearchFiltersDifficultyEasy,
      MaterialCheckBox checkBoxFragmentSearchFiltersDifficultyModerate,
      RangeSlider rangeSeekbarFragmentSearchFiltersElevationGain,
      RangeSlider rangeSeekbarFragmentSearchFiltersHikeLength, RatingBar ratingBarFragmentSearchFiltersMinimumRating,
      MaterialTextView textViewFragmentSearchFiltersElevationGainText,
      MaterialTextView textViewFragmentSearchFiltersHikeLengthText) {
    super(bindingComponent, root, buttonFragmentSearchFiltersApply, checkBoxFragmentSearchFiltersActivityHiking, checkBoxFragmentSearchFiltersActivityOffroading, checkBoxFragmentSearchFiltersDifficultyDifficult, checkBoxFragmentSearchFiltersDifficultyEasy, checkBoxFragmentSearchFiltersDifficultyModerate, rangeSeekbarFragmentSearchFiltersElevationGain, rangeSeekbarFragmentSearchFiltersHikeLength, ratingBarFragmentSearchFiltersMinimumRating, textViewFragmentSearchFiltersElevationGainText, textViewFragmentSearchFiltersHikeLengthText);
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Overwrites any earlier bits with 0x2 rather than adding to them.
      mDirtyFlags = 0x2L;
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false, and id 41 must carry a SearchViewModel or null, or the cast
    // throws ClassCastException.
    if (41 == variableId) {
      // The value is held only in this local and mDirtyFlags is not touched, so no rebind is
      // requested.
      SearchViewModel model = (SearchViewModel) variable;
      int dirtyBits = 0 | 1;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is handled, so each local field id, 0 included, returns false.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }
  
  @Override
  public final void executeBindings() {
    // Clears the flags without reading them, so invalidateAll followed by a rebind changes no
    // view.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
