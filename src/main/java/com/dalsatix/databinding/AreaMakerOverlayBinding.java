/*
 * Declares the typed view fields and the bindable valid flag for the area maker overlay layout,
 * plus static factories that inflate or bind that layout. Every inflate overload ends in
 * inflateInternal with the area_maker_overlay layout, and the short forms pass the default binding
 * component from DataBindingUtil. The view fields are final and assigned once by the constructor,
 * which a concrete subclass calls with views it has already looked up from the inflated tree.
 * setValid is left to that subclass so it can mark its own dirty state and schedule a rebind.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalsatix.R;

public abstract class AreaMakerOverlayBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout aboveBottomBarContainer;
    @NonNull
    public final LinearLayout actionBar;
    @NonNull
    public final FloatingActionButton areaEditRedoFab;
    @NonNull
    public final FloatingActionButton areaEditUndoFab;
    @NonNull
    public final TextView areaField;
    @NonNull
    public final FloatingActionButton areaToggleDrawModeFab;
    @NonNull
    public final TextView behaviorTitle;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView getPremium;
    @NonNull
    public final TextView invalidAreaField;
    @NonNull
    public final FloatingActionButton mapMenuFab;
    @NonNull
    public final FrameLayout mapboxCompassContainer;
    @NonNull
    public final TextView perimeterField;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final FloatingActionButton terrainToggleFab;
    @NonNull
    public final TextView terrainToggleText;
    @NonNull
    public final ConstraintLayout upsellFloatingView;
    @NonNull
    public final TextView upsellText;
    /**
     * Backing value for the bindable valid property. getValid reads it directly, while writes go
     * through setValid so the views are refreshed.
     */
    @Bindable
    protected boolean mValid;
    /**
     * Takes the looked-up views in a fixed order and stores each one in its matching field. The
     * local field count goes to the base class, which sizes its observed-field listeners from it.
     */
    public AreaMakerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout aboveBottomBarContainer, LinearLayout actionBar,
        FloatingActionButton areaEditRedoFab, FloatingActionButton areaEditUndoFab,
        TextView areaField, FloatingActionButton areaToggleDrawModeFab,
        TextView behaviorTitle, RelativeLayout bottomBar, Button cancelButton,
        TextView getPremium, TextView invalidAreaField, FloatingActionButton mapMenuFab,
        FrameLayout mapboxCompassContainer, TextView perimeterField, Button saveButton,
        FloatingActionButton terrainToggleFab, TextView terrainToggleText,
        ConstraintLayout upsellFloatingView, TextView upsellText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboveBottomBarContainer = aboveBottomBarContainer;
        this.actionBar = actionBar;
        this.areaEditRedoFab = areaEditRedoFab;
        this.areaEditUndoFab = areaEditUndoFab;
        this.areaField = areaField;
        this.areaToggleDrawModeFab = areaToggleDrawModeFab;
        this.behaviorTitle = behaviorTitle;
        this.bottomBar = bottomBar;
        this.cancelButton = cancelButton;
        this.getPremium = getPremium;
        this.invalidAreaField = invalidAreaField;
        this.mapMenuFab = mapMenuFab;
        this.mapboxCompassContainer = mapboxCompassContainer;
        this.perimeterField = perimeterField;
        this.saveButton = saveButton;
        this.terrainToggleFab = terrainToggleFab;
        this.terrainToggleText = terrainToggleText;
        this.upsellFloatingView = upsellFloatingView;
        this.upsellText = upsellText;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind, so the views only
     * change on the next binding pass.
     */
    public abstract void setValid(boolean valid);

    public boolean getValid() {
        return mValid;
    }

    @NonNull
    public static AreaMakerOverlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root is not attached and layout parameters that a parent
     * would supply are not applied.
     */
    @NonNull
    public static AreaMakerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AreaMakerOverlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Delegates with a null root and attachToRoot false, matching the one-argument form.
        return ViewDataBinding.<AreaMakerOverlayBinding>inflateInternal(inflater, R.layout.area_maker_overlay, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AreaMakerOverlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AreaMakerOverlayBinding>inflateInternal(inflater, R.layout.area_maker_overlay, root, attachToRoot, component);
    }

    /**
     * Wraps a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static AreaMakerOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AreaMakerOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding the base bind returns, and the cast assumes it is this
        // type.
        return (AreaMakerOverlayBinding)bind(component, view, R.layout.area_maker_overlay);
    }
}
