/*
 * Gives typed access to thirteen views of the fragment_map_download_options layout: three
 * resolution radio buttons and a radio group with a title, a map sources list, check boxes for
 * offline route data and 3D maps with their titles, two dividers and the options container. It
 * also holds a bindable SaveAndDownloadViewModel whose setter is left to a subclass. The static
 * inflate and bind methods resolve to that layout.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel;

public abstract class FragmentMapDownloadOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton highResButton;

  @NonNull
  public final RadioButton lowResButton;

  @NonNull
  public final View mapDownloadDivider1;

  @NonNull
  public final View mapDownloadDivider2;

  @NonNull
  public final ConstraintLayout mapOptionsContainer;

  @NonNull
  public final RecyclerView mapSourcesList;

  @NonNull
  public final RadioButton midResButton;

  @NonNull
  public final CheckBox offlineRouteDataCheck;

  @NonNull
  public final TextView offlineRouteDataTitle;

  @NonNull
  public final RadioGroup resolutionRadioGroup;

  @NonNull
  public final TextView resolutionTitle;

  @NonNull
  public final CheckBox threeDCheck;

  @NonNull
  public final TextView threeDMapsTitle;

  /**
   * Stored by the subclass setter and read back by getModel. It is null until a model is set.
   */
  @Bindable
  protected SaveAndDownloadViewModel mModel;

  /**
   * Views arrive in a fixed parameter order that the subclass must follow. Several share a type
   * (three RadioButtons, two CheckBoxes, two divider Views, three TextViews), so a mismatch would
   * still compile and put the wrong view in a field.
   */
  public FragmentMapDownloadOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton highResButton, RadioButton lowResButton,
      View mapDownloadDivider1, View mapDownloadDivider2, ConstraintLayout mapOptionsContainer,
      RecyclerView mapSourcesList, RadioButton midResButton, CheckBox offlineRouteDataCheck,
      TextView offlineRouteDataTitle, RadioGroup resolutionRadioGroup, TextView resolutionTitle,
      CheckBox threeDCheck, TextView threeDMapsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highResButton = highResButton;
    this.lowResButton = lowResButton;
    this.mapDownloadDivider1 = mapDownloadDivider1;
    this.mapDownloadDivider2 = mapDownloadDivider2;
    this.mapOptionsContainer = mapOptionsContainer;
    this.mapSourcesList = mapSourcesList;
    this.midResButton = midResButton;
    this.offlineRouteDataCheck = offlineRouteDataCheck;
    this.offlineRouteDataTitle = offlineRouteDataTitle;
    this.resolutionRadioGroup = resolutionRadioGroup;
    this.resolutionTitle = resolutionTitle;
    this.threeDCheck = threeDCheck;
    this.threeDMapsTitle = threeDMapsTitle;
  }

  /**
   * Declared without a body; the concrete binding decides how a new model is stored and when the
   * views refresh.
   */
  public abstract void setModel(@Nullable SaveAndDownloadViewModel model);

  @Nullable
  public SaveAndDownloadViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMapDownloadOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapDownloadOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapDownloadOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False only uses root for layout
    // parameters.
    return ViewDataBinding.<FragmentMapDownloadOptionsBinding>inflateInternal(inflater, R.layout.fragment_map_download_options, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMapDownloadOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same layout, inflated with no parent.
    return ViewDataBinding.<FragmentMapDownloadOptionsBinding>inflateInternal(inflater, R.layout.fragment_map_download_options, null, false, component);
  }

  public static FragmentMapDownloadOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapDownloadOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_map_download_options layout.
    return (FragmentMapDownloadOptionsBinding)bind(component, view, R.layout.fragment_map_download_options);
  }
}
