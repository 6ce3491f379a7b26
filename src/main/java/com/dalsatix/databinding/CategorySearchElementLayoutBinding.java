/*
 * Abstract binding for the category search element layout with two bindable inputs, an
 * ElementModel and an is-last-element flag, plus typed fields for the icon and subtitle views.
 * Static factories inflate or bind the category_search_element_layout layout, and the short forms
 * supply the default binding component. The setters are left to a subclass that marks its dirty
 * bits and schedules a rebind.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.elements.models.ElementModel;

public abstract class CategorySearchElementLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView elementIcon;
    @NonNull
    public final TextView subtitle;
    /**
     * Nullable model. getData returns the last value given to setData.
     */
    @Bindable
    protected ElementModel mData;
    /**
     * Read by getIsLastElement. Writes go through setIsLastElement so the bound views refresh.
     */
    @Bindable
    protected boolean mIsLastElement;
    /**
     * Stores the two views the subclass found in the inflated tree. The other bound views in the
     * layout are held only by the subclass.
     */
    public CategorySearchElementLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView elementIcon, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.elementIcon = elementIcon;
        this.subtitle = subtitle;
    }

    public abstract void setData(@Nullable ElementModel data);

    @Nullable
    public ElementModel getData() {
        return mData;
    }

    public abstract void setIsLastElement(boolean isLastElement);

    public boolean getIsLastElement() {
        return mIsLastElement;
    }

    @NonNull
    public static CategorySearchElementLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategorySearchElementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and parent layout parameters are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategorySearchElementLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CategorySearchElementLayoutBinding>inflateInternal(inflater, R.layout.category_search_element_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CategorySearchElementLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CategorySearchElementLayoutBinding>inflateInternal(inflater, R.layout.category_search_element_layout, root, attachToRoot, component);
    }

    public static CategorySearchElementLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategorySearchElementLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the base bind returns a binding for this layout id.
        return (CategorySearchElementLayoutBinding)bind(component, view, R.layout.category_search_element_layout);
    }
}
