/*
 * Binding type for the layout_hike_search_result layout, holding nine of its views as final
 * fields. It also stores three bindable inputs in protected fields: a HikeElementModel, an
 * ElementSavedState and a search Location. The setters are abstract, so a subclass both stores
 * each value and schedules a rebind. The getters return the stored field, which stays null until
 * its setter runs. Static inflate and bind factories fill in DataBindingUtil's default component
 * when none is given and pass the layout id to ViewDataBinding.
 */
package com.dalsatix.databinding;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.elements.ElementSavedState;
import com.dalsatix.elements.models.HikeElementModel;

public abstract class LayoutHikeSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView difficulty;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView length;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final ImageView savedIcon;

  @NonNull
  public final LinearLayout stats;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected HikeElementModel mData;

  @Bindable
  protected ElementSavedState mSavedState;

  /**
   * Kept apart from mData so it can be set on its own; the implementation combines it with the
   * model's location to fill the distance view.
   */
  @Bindable
  protected Location mSearchLocation;

  /**
   * Each view reference is stored once in a final field, so a different view tree needs a new
   * binding instance.
   */
  public LayoutHikeSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView difficulty, TextView distance, TextView length, ImageView photo,
      RatingBar rating, ImageView savedIcon, LinearLayout stats, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.difficulty = difficulty;
    this.distance = distance;
    this.length = length;
    this.photo = photo;
    this.rating = rating;
    this.savedIcon = savedIcon;
    this.stats = stats;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * The implementation stores the model, marks every view that depends on it as dirty and requests
   * a rebind; null is accepted.
   */
  public abstract void setData(@Nullable HikeElementModel data);

  @Nullable
  public HikeElementModel getData() {
    return mData;
  }

  /**
   * The implementation stores the value and marks only the saved icon for refresh.
   */
  public abstract void setSavedState(@Nullable ElementSavedState savedState);

  @Nullable
  public ElementSavedState getSavedState() {
    return mSavedState;
  }

  public abstract void setSearchLocation(@Nullable Location searchLocation);

  @Nullable
  public Location getSearchLocation() {
    return mSearchLocation;
  }

  @NonNull
  public static LayoutHikeSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHikeSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHikeSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHikeSearchResultBinding>inflateInternal(inflater, R.layout.layout_hike_search_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHikeSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHikeSearchResultBinding>inflateInternal(inflater, R.layout.layout_hike_search_result, null, false, component);
  }

  public static LayoutHikeSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHikeSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHikeSearchResultBinding)bind(component, view, R.layout.layout_hike_search_result);
  }
}
