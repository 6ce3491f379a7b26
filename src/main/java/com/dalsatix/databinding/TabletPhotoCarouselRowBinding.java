/*
 * Declares the binding type for the tablet_photo_carousel_row layout: it exposes eight views of
 * the row as final fields and keeps the ElementViewModel in mData. The inflate overloads build
 * that layout, optionally inside a parent, and the bind overloads wrap a view already built from
 * it. Overloads without a component use DataBindingUtil's default component. The constructor only
 * stores the view references it is given, so the concrete subclass decides which slot of its
 * bindings array feeds each field.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class TabletPhotoCarouselRowBinding extends ViewDataBinding {

  /**
   * Bindable model field returned by getData; subclasses store into it in setData.
   */
  @Bindable
  protected ElementViewModel mData;

  @NonNull
  public static TabletPhotoCarouselRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TabletPhotoCarouselRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TabletPhotoCarouselRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false lets the caller add the returned root view later, with root supplying
    // only layout parameters.
    return ViewDataBinding.<TabletPhotoCarouselRowBinding>inflateInternal(inflater, R.layout.tablet_photo_carousel_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabletPhotoCarouselRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabletPhotoCarouselRowBinding>inflateInternal(inflater, R.layout.tablet_photo_carousel_row, null, false, component);
  }
  public static TabletPhotoCarouselRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static TabletPhotoCarouselRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on view; the cast assumes view was built from
    // tablet_photo_carousel_row.
    return (TabletPhotoCarouselRowBinding)bind(component, view, R.layout.tablet_photo_carousel_row);
  }

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable ElementViewModel guidanceOptions);
  /**
   * Every view field is final and NonNull, so the subclass constructor must pass each one exactly
   * once, and no field is reassigned later.
   */
  @NonNull
  public final android.widget.FrameLayout frameLayoutGalleryElement;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout galleryRoot;
  @NonNull
  public final android.widget.HorizontalScrollView horizontalScrollView;
  @NonNull
  public final android.widget.LinearLayout imageContainer;
  @NonNull
  public final com.dalsatix.elementpages.toyota.CircleIndicator indicator;
  @NonNull
  public final com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator pagerIndicatorGalleryElement;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tabletPhotoRow;
  @NonNull
  public final com.dalsatix.elementpages.ui.GalleryViewPager viewPagerGalleryElement;
  public TabletPhotoCarouselRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayoutGalleryElement,
      androidx.constraintlayout.widget.ConstraintLayout galleryRoot,
      android.widget.HorizontalScrollView horizontalScrollView,
      android.widget.LinearLayout imageContainer,
      com.dalsatix.elementpages.toyota.CircleIndicator indicator,
      com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator pagerIndicatorGalleryElement,
      androidx.constraintlayout.widget.ConstraintLayout tabletPhotoRow,
      com.dalsatix.elementpages.ui.GalleryViewPager viewPagerGalleryElement) {
    // _localFieldCount sizes the slots for observed fields; a subclass that observes nothing
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are assigned in parameter order, so a subclass that passes arguments in the wrong
    // order puts the wrong view in a field.
    this.frameLayoutGalleryElement = frameLayoutGalleryElement;
    this.galleryRoot = galleryRoot;
    this.horizontalScrollView = horizontalScrollView;
    this.imageContainer = imageContainer;
    this.indicator = indicator;
    this.pagerIndicatorGalleryElement = pagerIndicatorGalleryElement;
    this.tabletPhotoRow = tabletPhotoRow;
    this.viewPagerGalleryElement = viewPagerGalleryElement;
  }
}
