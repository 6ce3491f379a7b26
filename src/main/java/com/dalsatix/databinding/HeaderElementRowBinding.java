/*
 * Abstract binding type for the header_element_row layout. It exposes no views and holds a String
 * as its bindable data, with setData left to subclasses. The static inflate and bind overloads
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.header_element_row.
 * Where no component is given, they use DataBindingUtil's default component.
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

public abstract class HeaderElementRowBinding extends ViewDataBinding  {

    // variables
    @Bindable
    protected String mData;

    /**
     * There are no view fields to store, so only the base class is set up with its observable slot
     * count.
     */
    public HeaderElementRowBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    //getters and abstract setters
    public abstract void setData(@Nullable String Data);
    @Nullable
    public String getData() {
        // Returns the header string last passed to setData, possibly null.
        return mData;
    }
    // inflate and bind methods
    @NonNull
    public static HeaderElementRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false for attachToRoot leaves it to the caller to add the row to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderElementRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderElementRowBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderElementRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the header layout and creates its binding with the given component.
        return ViewDataBinding.<HeaderElementRowBinding>inflateInternal(inflater, R.layout.header_element_row, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HeaderElementRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HeaderElementRowBinding>inflateInternal(inflater, R.layout.header_element_row, null, false, component);
    }

    @Deprecated
    public static HeaderElementRowBinding bind(@NonNull View root, @Nullable Object component) {
        // root must be the root of header_element_row for the base bind to return this binding
        // type.
        return (HeaderElementRowBinding) ViewDataBinding.<HeaderElementRowBinding>bind(component, root, R.layout.header_element_row);
    }
}
