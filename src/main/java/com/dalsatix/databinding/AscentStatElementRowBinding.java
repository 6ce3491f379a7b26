/*
 * Abstract binding for the ascent stat element row layout that holds one bindable ElementViewModel
 * and offers static factories to inflate or bind that layout. All inflate overloads reach
 * inflateInternal with the ascent_stat_element_row layout, and the short forms supply the default
 * binding component. A subclass implements setData to store the model and schedule a rebind.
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

public abstract class AscentStatElementRowBinding extends ViewDataBinding {
    /**
     * May be null. getData returns whatever setData last stored.
     */
    @Bindable
    protected ElementViewModel mData;
    /**
     * No view fields are declared here, so the constructor only forwards the local field count.
     * The subclass sets that count to the number of observable values it watches.
     */
    public AscentStatElementRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable ElementViewModel data);

    @Nullable
    public ElementViewModel getData() {
        return mData;
    }

    @NonNull
    public static AscentStatElementRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AscentStatElementRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AscentStatElementRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AscentStatElementRowBinding>inflateInternal(inflater, R.layout.ascent_stat_element_row, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AscentStatElementRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AscentStatElementRowBinding>inflateInternal(inflater, R.layout.ascent_stat_element_row, root, attachToRoot, component);
    }

    public static AscentStatElementRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AscentStatElementRowBinding bind(@NonNull View view, @Nullable Object component) {
        return (AscentStatElementRowBinding)bind(component, view, R.layout.ascent_stat_element_row);
    }
}
