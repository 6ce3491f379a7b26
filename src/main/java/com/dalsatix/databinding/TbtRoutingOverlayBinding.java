/*
 * Declares typed view references and two bindable variables, a routing behavior and a routing view
 * model, for the tbt_routing_overlay layout, plus the static entry points that inflate or bind
 * that layout. The overloads without a component argument fetch the default component from
 * DataBindingUtil and forward to the overloads that take one. Those overloads ask ViewDataBinding
 * to build the concrete binding for the layout resource and cast it to this type. Subclasses
 * locate the views and pass them to the constructor. They also implement the two setters, which
 * have to store into mBehavior and mViewModel for the getters to return the values.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalsatix.R;
import com.dalsatix.routing.TurnByTurnRoutingBehavior;
import com.dalsatix.routing.TurnByTurnRoutingViewModel;

/**
 * Base binding for the turn-by-turn routing overlay layout.
 * Provides typed view fields and view model/behavior bindables.
 */
public abstract class TbtRoutingOverlayBinding extends ViewDataBinding {

    /**
     * Behavior that receives the overlay's button actions; the getter returns this field as is, so
     * it stays null until a subclass setter stores a value.
     */
    @Bindable
    protected TurnByTurnRoutingBehavior mBehavior;

    /**
     * View model whose LiveData values feed the overlay's text and icon; like the behavior, it is
     * null until set.
     */
    @Bindable
    protected TurnByTurnRoutingViewModel mViewModel;

    @NonNull
    public final MaterialCardView detailsDrawer;

    @NonNull
    public final Guideline fabGuideline;

    @NonNull
    public final FloatingActionButton layersFab;

    @NonNull
    public final RelativeLayout maneuverContainer;

    @NonNull
    public final RecyclerView maneuverList;

    @NonNull
    public final MaterialCardView maneuverPanel;

    @NonNull
    public final TextView nextManeuverDistance;

    @NonNull
    public final ImageView nextManeuverIcon;

    @NonNull
    public final TextView nextManeuverStreet;

    @NonNull
    public final TextView nextMiniText;

    @NonNull
    public final FloatingActionButton positionFab;

    @NonNull
    public final LinearLayout routeDetails;

    @NonNull
    public final FrameLayout stepsHandle;

    @NonNull
    public final MaterialCardView stepsView;

    @NonNull
    public final CardView waypointAddedNotification;

    @NonNull
    public final TextView waypointDistance;

    @NonNull
    public final FloatingActionButton waypointFab;

    @NonNull
    public final ImageView waypointIcon;

    @NonNull
    public final LinearLayout waypointInfo;

    @NonNull
    public final TextView waypointName;

    @NonNull
    public final Button waypointUndoButton;

    /**
     * Takes every view already located by the subclass, in a fixed parameter order;
     * localFieldCount tells ViewDataBinding how many observable fields the subclass will register.
     * Two views of the same type passed in swapped positions still compile but attach the wrong
     * widget to a field.
     */
    public TbtRoutingOverlayBinding(Object bindingComponent, View view, int localFieldCount,
            MaterialCardView detailsDrawer, Guideline fabGuideline, FloatingActionButton layersFab,
            RelativeLayout maneuverContainer, RecyclerView maneuverList,
            MaterialCardView maneuverPanel, TextView nextManeuverDistance, ImageView nextManeuverIcon,
            TextView nextManeuverStreet, TextView nextMiniText, FloatingActionButton positionFab,
            LinearLayout routeDetails, FrameLayout stepsHandle, MaterialCardView stepsView,
            CardView waypointAddedNotification, TextView waypointDistance, FloatingActionButton waypointFab,
            ImageView waypointIcon, LinearLayout waypointInfo, TextView waypointName, Button waypointUndoButton) {
        super(bindingComponent, view, localFieldCount);
        this.detailsDrawer = detailsDrawer;
        this.fabGuideline = fabGuideline;
        this.layersFab = layersFab;
        this.maneuverContainer = maneuverContainer;
        this.maneuverList = maneuverList;
        this.maneuverPanel = maneuverPanel;
        this.nextManeuverDistance = nextManeuverDistance;
        this.nextManeuverIcon = nextManeuverIcon;
        this.nextManeuverStreet = nextManeuverStreet;
        this.nextMiniText = nextMiniText;
        this.positionFab = positionFab;
        this.routeDetails = routeDetails;
        this.stepsHandle = stepsHandle;
        this.stepsView = stepsView;
        this.waypointAddedNotification = waypointAddedNotification;
        this.waypointDistance = waypointDistance;
        this.waypointFab = waypointFab;
        this.waypointIcon = waypointIcon;
        this.waypointInfo = waypointInfo;
        this.waypointName = waypointName;
        this.waypointUndoButton = waypointUndoButton;
    }

    /**
     * Left to the subclass so that setting a behavior can also mark binding state for a rebind;
     * null is accepted.
     */
    public abstract void setBehavior(@Nullable TurnByTurnRoutingBehavior behavior);

    @Nullable
    public TurnByTurnRoutingBehavior getBehavior() {
        return mBehavior;
    }

    public abstract void setViewModel(@Nullable TurnByTurnRoutingViewModel viewModel);

    @Nullable
    public TurnByTurnRoutingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static TbtRoutingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TbtRoutingOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding inflates the layout under root, attaching it only when attachToRoot is true,
     * and builds the binding with the given component; the cast relies on this layout's binding
     * being this class or a subclass.
     */
    @NonNull
    @Deprecated
    public static TbtRoutingOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TbtRoutingOverlayBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.tbt_routing_overlay, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TbtRoutingOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (TbtRoutingOverlayBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.tbt_routing_overlay, null, false, component);
    }

    /**
     * Builds a binding for a view that already exists, using the default component; the view is
     * expected to come from the same layout.
     */
    public static TbtRoutingOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TbtRoutingOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets ViewDataBinding choose the binding for this layout instead of
        // deducing it from the view.
        return (TbtRoutingOverlayBinding) ViewDataBinding.bind(component, view,
                R.layout.tbt_routing_overlay);
    }
}
