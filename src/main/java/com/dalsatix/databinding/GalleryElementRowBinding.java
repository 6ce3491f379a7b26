/*
 * Abstract binding type for the gallery_element_row layout. It exposes the row's frame layout,
 * pager indicator and GalleryViewPager, and holds an ElementViewModel as its bindable data, with
 * setData left to subclasses. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.gallery_element_row. The
 * overloads without a component fill in DataBindingUtil's default component.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.dalsatix.R;
import com.dalsatix.elementpages.ui.GalleryViewPager;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class GalleryElementRowBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final FrameLayout frameLayoutGalleryElement;
    @NonNull
    public final IndefinitePagerIndicator pagerIndicatorGalleryElement;
    @NonNull
    public final GalleryViewPager viewPagerGalleryElement;
    // variables
    @Bindable
    protected ElementViewModel mData;

    /**
     * Only stores the views passed in. _localFieldCount is the number of observable slots the base
     * class allocates.
     */
    public GalleryElementRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayoutGalleryElement
        , IndefinitePagerIndicator pagerIndicatorGalleryElement
        , GalleryViewPager viewPagerGalleryElement
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayoutGalleryElement = frameLayoutGalleryElement;
        this.pagerIndicatorGalleryElement = pagerIndicatorGalleryElement;
        this.viewPagerGalleryElement = viewPagerGalleryElement;
    }
    //getters and abstract setters
    public abstract void setData(@Nullable ElementViewModel Data);
    @Nullable
    public ElementViewModel getData() {
        // Returns whatever setData last stored, which may be null.
        return mData;
    }
    // inflate and bind methods
    @NonNull
    public static GalleryElementRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view to its parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalleryElementRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is neither attached nor given parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GalleryElementRowBinding bind(@NonNull View root) {
        // Wraps a view that is already inflated; root must be the root view of
        // gallery_element_row.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GalleryElementRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout id and creates its binding with the given component in one step.
        return ViewDataBinding.<GalleryElementRowBinding>inflateInternal(inflater, R.layout.gallery_element_row, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static GalleryElementRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GalleryElementRowBinding>inflateInternal(inflater, R.layout.gallery_element_row, null, false, component);
    }

    @Deprecated
    public static GalleryElementRowBinding bind(@NonNull View root, @Nullable Object component) {
        // The base bind returns the binding for this layout, and it is cast to this type.
        return (GalleryElementRowBinding) ViewDataBinding.<GalleryElementRowBinding>bind(component, root, R.layout.gallery_element_row);
    }
}
