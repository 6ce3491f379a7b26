/*
 * Declares the data variable for a description_body_element_row layout and gives static ways to
 * get a binding. The layout exposes no view fields here, so the concrete subclass reaches its only
 * view through the root. Each inflate overload ends in inflateInternal with that layout, and bind
 * casts the binding found for an existing view.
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
import com.dalsatix.elements.models.ElementDescriptionSectionModel;

public abstract class DescriptionBodyElementRowBinding extends ViewDataBinding {

    /**
     * Stays null until setData runs in the subclass, which also schedules the rebind that shows
     * the body.
     */
    @Bindable
    protected ElementDescriptionSectionModel mData;

    /**
     * With no view fields declared, only the root and the local field count are passed up.
     */
    public DescriptionBodyElementRowBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass stores the model and marks it dirty; the text updates on the next binding pass.
     */
    public abstract void setData(@Nullable ElementDescriptionSectionModel data);

    @Nullable
    public ElementDescriptionSectionModel getData() {
        return mData;
    }

    @NonNull
    public static DescriptionBodyElementRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the root is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DescriptionBodyElementRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: the view is added to root only when it is true and
        // root is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DescriptionBodyElementRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DescriptionBodyElementRowBinding>inflateInternal(inflater, R.layout.description_body_element_row, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DescriptionBodyElementRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<DescriptionBodyElementRowBinding>inflateInternal(inflater, R.layout.description_body_element_row, null, false, component);
    }

    public static DescriptionBodyElementRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DescriptionBodyElementRowBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view was inflated from description_body_element_row.
        return (DescriptionBodyElementRowBinding)bind(component, view, R.layout.description_body_element_row);
    }
}
