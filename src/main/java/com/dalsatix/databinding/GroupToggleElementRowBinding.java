/*
 * Abstract binding type for the group_toggle_element_row layout. It exposes the RadioGroup and
 * holds an ElementViewModel as bindable data, with setData left to subclasses. The static inflate
 * and bind overloads all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.group_toggle_element_row. Where no component is given, they use DataBindingUtil's
 * default component.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class GroupToggleElementRowBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final RadioGroup radioGroupToggleElementRow;
    // variables
    @Bindable
    protected ElementViewModel mData;

    /**
     * Stores the RadioGroup after the base class sets up _localFieldCount observable slots.
     */
    public GroupToggleElementRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioGroup radioGroupToggleElementRow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroupToggleElementRow = radioGroupToggleElementRow;
    }
    //getters and abstract setters
    public abstract void setData(@Nullable ElementViewModel Data);
    @Nullable
    public ElementViewModel getData() {
        // Returns the model last passed to setData, or null if none was set.
        return mData;
    }
    // inflate and bind methods
    @NonNull
    public static GroupToggleElementRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated row is added to root or only takes its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupToggleElementRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GroupToggleElementRowBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GroupToggleElementRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout id and creates its binding with the given component.
        return ViewDataBinding.<GroupToggleElementRowBinding>inflateInternal(inflater, R.layout.group_toggle_element_row, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static GroupToggleElementRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GroupToggleElementRowBinding>inflateInternal(inflater, R.layout.group_toggle_element_row, null, false, component);
    }

    @Deprecated
    public static GroupToggleElementRowBinding bind(@NonNull View root, @Nullable Object component) {
        // root must be the root of group_toggle_element_row for the base bind to find this
        // binding.
        return (GroupToggleElementRowBinding) ViewDataBinding.<GroupToggleElementRowBinding>bind(component, root, R.layout.group_toggle_element_row);
    }
}
