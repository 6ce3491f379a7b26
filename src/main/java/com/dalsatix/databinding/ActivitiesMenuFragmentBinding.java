/*
 * Abstract data binding for the activities_menu_fragment layout. It exposes a recents
 * RecyclerView, an activities RecyclerView and a bottom-sheet drag handle ImageView, and declares
 * no variables. The static overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the others pass this layout id to ViewDataBinding,
 * which creates the concrete ActivitiesMenuFragmentBindingImpl.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;

@SuppressWarnings("unchecked")
public abstract class ActivitiesMenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activitiesList;

  @NonNull
  public final ImageView bottomSheetDragHandle;

  @NonNull
  public final RecyclerView recentsList;

  /**
   * Views arrive in the order activitiesList, bottomSheetDragHandle, recentsList, which the
   * subclass must match when picking slots.
   */
  public ActivitiesMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView activitiesList, ImageView bottomSheetDragHandle, RecyclerView recentsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitiesList = activitiesList;
    this.bottomSheetDragHandle = bottomSheetDragHandle;
    this.recentsList = recentsList;
  }

  @NonNull
  public static ActivitiesMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitiesMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitiesMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding picks the concrete class by the layout id given here.
    return ViewDataBinding.<ActivitiesMenuFragmentBinding>inflateInternal(inflater, R.layout.activities_menu_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitiesMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitiesMenuFragmentBinding>inflateInternal(inflater, R.layout.activities_menu_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from activities_menu_fragment, using the default component.
   */
  public static ActivitiesMenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitiesMenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitiesMenuFragmentBinding)bind(component, view, R.layout.activities_menu_fragment);
  }
}
