/*
 * Defines the typed view holder for the fragment_search_filters layout. Sixteen final fields point
 * to the apply button, five difficulty and activity check boxes, two RangeSlider controls, a
 * RatingBar and seven labels, each resolved once when the subclass maps the hierarchy. One
 * bindable slot holds a SearchViewModel, set through the abstract setter and read back with the
 * getter. The static inflate and bind overloads supply R.layout.fragment_search_filters and hand
 * the work to ViewDataBinding, so callers never name the layout themselves.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;
import com.dalsatix.R;
import com.dalsatix.search.viewmodels.SearchViewModel;

public abstract class FragmentSearchFiltersBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonFragmentSearchFiltersApply;

  @NonNull
  public final CheckBox checkBoxFragmentSearchFiltersActivityHiking;

  @NonNull
  public final CheckBox checkBoxFragmentSearchFiltersActivityOffroading;

  @NonNull
  public final CheckBox checkBoxFragmentSearchFiltersDifficultyDifficult;

  @NonNull
  public final CheckBox checkBoxFragmentSearchFiltersDifficultyEasy;

  @NonNull
  public final CheckBox checkBoxFragmentSearchFiltersDifficultyModerate;

  /**
   * No code in this class reads or sets the slider's values; callers work with the RangeSlider
   * directly.
   */
  @NonNull
  public final RangeSlider rangeSeekbarFragmentSearchFiltersElevationGain;

  @NonNull
  public final RangeSlider rangeSeekbarFragmentSearchFiltersHikeLength;

  @NonNull
  public final RatingBar ratingBarFragmentSearchFiltersMinimumRating;

  @NonNull
  public final TextView textViewFragmentSearchFiltersActivity;

  @NonNull
  public final TextView textViewFragmentSearchFiltersDifficulty;

  @NonNull
  public final TextView textViewFragmentSearchFiltersElevationGain;

  @NonNull
  public final TextView textViewFragmentSearchFiltersElevationGainText;

  @NonNull
  public final TextView textViewFragmentSearchFiltersHikeLength;

  @NonNull
  public final TextView textViewFragmentSearchFiltersHikeLengthText;

  @NonNull
  public final TextView textViewFragmentSearchFiltersMinimumRating;

  /**
   * Null until setViewModel is called, and the getter returns it exactly as stored.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Arguments are stored in the order received, so the subclass must pass views in exactly this
   * parameter order. Because the five CheckBox parameters share one type, as do the two
   * RangeSlider parameters and the seven TextView parameters, a swapped argument would still
   * compile.
   */
  public FragmentSearchFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonFragmentSearchFiltersApply, CheckBox checkBoxFragmentSearchFiltersActivityHiking,
      CheckBox checkBoxFragmentSearchFiltersActivityOffroading,
      CheckBox checkBoxFragmentSearchFiltersDifficultyDifficult,
      CheckBox checkBoxFragmentSearchFiltersDifficultyEasy,
      CheckBox checkBoxFragmentSearchFiltersDifficultyModerate,
      RangeSlider rangeSeekbarFragmentSearchFiltersElevationGain,
      RangeSlider rangeSeekbarFragmentSearchFiltersHikeLength,
      RatingBar ratingBarFragmentSearchFiltersMinimumRating,
      TextView textViewFragmentSearchFiltersActivity,
      TextView textViewFragmentSearchFiltersDifficulty,
      TextView textViewFragmentSearchFiltersElevationGain,
      TextView textViewFragmentSearchFiltersElevationGainText,
      TextView textViewFragmentSearchFiltersHikeLength,
      TextView textViewFragmentSearchFiltersHikeLengthText,
      TextView textViewFragmentSearchFiltersMinimumRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFragmentSearchFiltersApply = buttonFragmentSearchFiltersApply;
    this.checkBoxFragmentSearchFiltersActivityHiking = checkBoxFragmentSearchFiltersActivityHiking;
    this.checkBoxFragmentSearchFiltersActivityOffroading = checkBoxFragmentSearchFiltersActivityOffroading;
    this.checkBoxFragmentSearchFiltersDifficultyDifficult = checkBoxFragmentSearchFiltersDifficultyDifficult;
    this.checkBoxFragmentSearchFiltersDifficultyEasy = checkBoxFragmentSearchFiltersDifficultyEasy;
    this.checkBoxFragmentSearchFiltersDifficultyModerate = checkBoxFragmentSearchFiltersDifficultyModerate;
    this.rangeSeekbarFragmentSearchFiltersElevationGain = rangeSeekbarFragmentSearchFiltersElevationGain;
    this.rangeSeekbarFragmentSearchFiltersHikeLength = rangeSeekbarFragmentSearchFiltersHikeLength;
    this.ratingBarFragmentSearchFiltersMinimumRating = ratingBarFragmentSearchFiltersMinimumRating;
    this.textViewFragmentSearchFiltersActivity = textViewFragmentSearchFiltersActivity;
    this.textViewFragmentSearchFiltersDifficulty = textViewFragmentSearchFiltersDifficulty;
    this.textViewFragmentSearchFiltersElevationGain = textViewFragmentSearchFiltersElevationGain;
    this.textViewFragmentSearchFiltersElevationGainText = textViewFragmentSearchFiltersElevationGainText;
    this.textViewFragmentSearchFiltersHikeLength = textViewFragmentSearchFiltersHikeLength;
    this.textViewFragmentSearchFiltersHikeLengthText = textViewFragmentSearchFiltersHikeLengthText;
    this.textViewFragmentSearchFiltersMinimumRating = textViewFragmentSearchFiltersMinimumRating;
  }

  /**
   * Abstract so the concrete class decides what storing the view model triggers.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated view stays
   * detached.
   */
  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the non-deprecated overload passes
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @Deprecated
  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchFiltersBinding>inflateInternal(inflater, R.layout.fragment_search_filters, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which means root null and attachToRoot false.
   */
  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchFiltersBinding>inflateInternal(inflater, R.layout.fragment_search_filters, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_search_filters instead of creating new views.
   */
  public static FragmentSearchFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_search_filters.
    return (FragmentSearchFiltersBinding)bind(component, view, R.layout.fragment_search_filters);
  }
}
