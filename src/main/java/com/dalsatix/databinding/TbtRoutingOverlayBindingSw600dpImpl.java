/*
 * Connects an inflated routing-overlay layout to a TurnByTurnRoutingViewModel and a
 * TurnByTurnRoutingBehavior. The constructors pull each view out of the bindings array into
 * fields, create four click listeners and mark the binding for a first full pass. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, re-reads and re-observes only the LiveData whose bits are
 * set, and writes their values into text and image views. Clicks travel from the generated
 * OnClickListener back into _internalCallbackOnClick, which calls whatever behavior is set at the
 * moment of the click.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

/**
 * Implements the callback Listener interface so the four OnClickListener instances created in the
 * constructor can hand clicks back to this object along with their source id.
 */
public class TbtRoutingOverlayBindingSw600dpImpl extends TbtRoutingOverlayBinding implements com.dalsatix.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout view ids to fixed slots 14 to 30 of the bindings array; mapBindings fills slots
     * 0 to 13 itself, with slot 0 holding the ConstraintLayout. Changing a slot here means
     * changing the matching bindings[n] cast in the private constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.maneuver_panel, 14);
        sViewsWithIds.put(R.id.maneuver_container, 15);
        sViewsWithIds.put(R.id.next_mini_text, 16);
        sViewsWithIds.put(R.id.waypoint_info, 17);
        sViewsWithIds.put(R.id.waypoint_icon, 18);
        sViewsWithIds.put(R.id.waypoint_distance, 19);
        sViewsWithIds.put(R.id.waypoint_name, 20);
        sViewsWithIds.put(R.id.steps_view, 21);
        sViewsWithIds.put(R.id.steps_handle, 22);
        sViewsWithIds.put(R.id.maneuver_list, 23);
        sViewsWithIds.put(R.id.details_drawer, 24);
        sViewsWithIds.put(R.id.route_details, 25);
        sViewsWithIds.put(R.id.waypoint_fab, 26);
        sViewsWithIds.put(R.id.layers_fab, 27);
        sViewsWithIds.put(R.id.waypoint_added_notification, 28);
        sViewsWithIds.put(R.id.waypoint_undo_button, 29);
        sViewsWithIds.put(R.id.fab_guideline, 30);
    }
    // views
    @NonNull
    public final android.widget.TextView arrivalAmPmText;
    @NonNull
    public final com.google.android.material.button.MaterialButton endRoutingButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton showStepsButton;
    @NonNull
    public final android.widget.Button hideStepsButton;
    @NonNull
    public final android.widget.TextView altitudeText;
    @NonNull
    public final android.widget.TextView altitudeUnitsText;
    @NonNull
    public final android.widget.TextView legDistanceText;
    @NonNull
    public final android.widget.TextView legDistanceUnitsText;
    @NonNull
    public final android.widget.TextView arrivalTimeText;
    /**
     * Built once in the constructor and attached only in the first full binding pass. Each
     * listener carries the source id that _internalCallbackOnClick switches on.
     */
    @Nullable
    public final com.dalsatix.generated.callback.OnClickListener showStepsClickListener;
    @Nullable
    public final com.dalsatix.generated.callback.OnClickListener locationFabClickListener;
    @Nullable
    public final com.dalsatix.generated.callback.OnClickListener hideStepsClickListener;
    @Nullable
    public final com.dalsatix.generated.callback.OnClickListener endRoutingClickListener;

    /**
     * mapBindings is asked for 31 slots, one more than the highest index 30 used in sViewsWithIds,
     * so every index cast in the private constructor exists in the array; slots it does not fill
     * stay null.
     */
    public TbtRoutingOverlayBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private TbtRoutingOverlayBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed as local field count reserves one observer slot for each LiveData read from
        // the view model, matching slots 0 to 8 used by updateLiveDataRegistration and
        // onFieldChange. The casts must match the types and order the superclass constructor
        // expects.
        super(bindingComponent, root, 9
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[27]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[29]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slots 4 to 12 hold bound views declared in this class rather than in the superclass, and
        // each tag is cleared right after the view is captured.
        this.arrivalAmPmText = (android.widget.TextView) bindings[10];
        this.arrivalAmPmText.setTag(null);
        this.endRoutingButton = (com.google.android.material.button.MaterialButton) bindings[11];
        this.endRoutingButton.setTag(null);
        this.showStepsButton = (com.google.android.material.button.MaterialButton) bindings[12];
        this.showStepsButton.setTag(null);
        this.hideStepsButton = (android.widget.Button) bindings[4];
        this.hideStepsButton.setTag(null);
        this.altitudeText = (android.widget.TextView) bindings[5];
        this.altitudeText.setTag(null);
        this.altitudeUnitsText = (android.widget.TextView) bindings[6];
        this.altitudeUnitsText.setTag(null);
        this.legDistanceText = (android.widget.TextView) bindings[7];
        this.legDistanceText.setTag(null);
        this.legDistanceUnitsText = (android.widget.TextView) bindings[8];
        this.legDistanceUnitsText.setTag(null);
        this.arrivalTimeText = (android.widget.TextView) bindings[9];
        this.arrivalTimeText.setTag(null);
        // These four views are superclass fields filled by the super call, so their tags can only
        // be cleared after that call returns.
        this.nextManeuverDistance.setTag(null);
        this.nextManeuverIcon.setTag(null);
        this.nextManeuverStreet.setTag(null);
        this.positionFab.setTag(null);
        // Stores this binding on the root view, so a later lookup from the root finds this
        // instance.
        setRootTag(root);
        // listeners
        showStepsClickListener = new com.dalsatix.generated.callback.OnClickListener(this, 3);
        locationFabClickListener = new com.dalsatix.generated.callback.OnClickListener(this, 4);
        endRoutingClickListener = new com.dalsatix.generated.callback.OnClickListener(this, 2);
        hideStepsClickListener = new com.dalsatix.generated.callback.OnClickListener(this, 1);
        // Runs last so the first binding pass sees every view and listener assigned. It replaces
        // the all-ones initial mask with only the 0x800 bit.
        invalidateAll();
    }

    /**
     * Bit 0x800 is part of every mask tested in executeBindings. On its own it forces all nine
     * LiveData to be re-read and re-observed and the click listeners to be attached. Assigning
     * rather than OR-ing drops other pending bits, since this pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reads the mask under the same lock the setters use. Any set bit counts as pending, even the
     * behavior bit 0x200 alone, for which executeBindings writes nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 41 goes to setViewModel and 4 to setBehavior. A
     * value of the wrong type throws ClassCastException from the cast. An unknown id returns false
     * and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((com.dalsatix.routing.TurnByTurnRoutingViewModel) variable);
        }
        else if (4 == variableId) {
            setBehavior((com.dalsatix.routing.TurnByTurnRoutingBehavior) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 0x400, so the next pass reads the new instance.
     * Because 0x400 is in every per-value mask, all nine values are fetched again and the
     * observers move off the old view model's LiveData. Passing null blanks the texts and sets the
     * icon resource to 0.
     */
    @Override
    public void setViewModel(@Nullable com.dalsatix.routing.TurnByTurnRoutingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is left out of the 0xdff mask and out of every view mask, so a new behavior
     * redraws nothing. The click listeners pick up the change because they read mBehavior at click
     * time.
     */
    @Override
    public void setBehavior(@Nullable com.dalsatix.routing.TurnByTurnRoutingBehavior Behavior) {
        this.mBehavior = Behavior;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Called with the observer slot that was given to updateLiveDataRegistration. Each slot 0 to 8
     * maps to one LiveData and to the dirty bit 1 shifted left by the slot number; for example,
     * slot 5 sets 0x20. An unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArrivalTimeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelManeuverDistanceText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLegDistanceText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelArrivalTimeAmPm((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLegDistanceUnitsText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAltitudeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelManeuverIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelManeuverText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAltitudeUnitsText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the value dirty and returns true, which lets the base class request a
     * rebind; any other id is ignored. The eight handlers below follow the same pattern with their
     * own bits.
     */
    private boolean onChangeViewModelArrivalTimeText(androidx.lifecycle.LiveData<java.lang.String> ViewModelArrivalTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManeuverDistanceText(androidx.lifecycle.LiveData<java.lang.String> ViewModelManeuverDistanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLegDistanceText(androidx.lifecycle.LiveData<java.lang.String> ViewModelLegDistanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArrivalTimeAmPm(androidx.lifecycle.LiveData<java.lang.String> ViewModelArrivalTimeAmPm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLegDistanceUnitsText(androidx.lifecycle.LiveData<java.lang.String> ViewModelLegDistanceUnitsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAltitudeText(androidx.lifecycle.LiveData<java.lang.String> ViewModelAltitudeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManeuverIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelManeuverIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManeuverText(androidx.lifecycle.LiveData<java.lang.String> ViewModelManeuverText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAltitudeUnitsText(androidx.lifecycle.LiveData<java.lang.String> ViewModelAltitudeUnitsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after the altitude LiveData emits, the mask is 0x20. Since 0x20 & 0xdff is nonzero
     * and only the 0xc20 block matches, altitudeText alone is re-read and written. After
     * setViewModel the mask is 0x400, which every per-value mask includes, so all nine values
     * refresh, but the listener block, which needs 0x800, is skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask inside the lock, so changes that arrive during this pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelArrivalTimeTextGetValue = null;
        java.lang.String viewModelManeuverDistanceTextGetValue = null;
        // Reads the view model once into a local, so a single pass uses one instance even if
        // setViewModel runs meanwhile.
        com.dalsatix.routing.TurnByTurnRoutingViewModel viewModel = mViewModel;
        java.lang.String viewModelLegDistanceTextGetValue = null;
        java.lang.String viewModelArrivalTimeAmPmGetValue = null;
        java.lang.String viewModelLegDistanceUnitsTextGetValue = null;
        java.lang.String viewModelAltitudeTextGetValue = null;
        java.lang.Integer viewModelManeuverIconGetValue = null;
        int maneuverIconResource = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelArrivalTimeText = null;
        java.lang.String viewModelManeuverTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelManeuverDistanceText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLegDistanceText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelManeuverIcon = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelArrivalTimeAmPm = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAltitudeText = null;
        java.lang.String viewModelAltitudeUnitsTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelManeuverText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAltitudeUnitsText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLegDistanceUnitsText = null;

        // 0xdff is every bit except the behavior bit 0x200. When only that bit is set, no LiveData
        // is read.
        if ((dirtyFlags & 0xdffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.arrivalTimeText
                        viewModelArrivalTimeText = viewModel.getArrivalTimeText();
                    }
                    // Registration runs even when the LiveData is null, which releases the
                    // observer that slot 0 held before. A non-null LiveData is observed, so its
                    // later changes reach onFieldChange with slot 0.
                    updateLiveDataRegistration(0, viewModelArrivalTimeText);


                    // getValue can still be null before the LiveData first receives a value; the
                    // text view is then set from null.
                    if (viewModelArrivalTimeText != null) {
                        // read viewModel.arrivalTimeText.getValue()
                        viewModelArrivalTimeTextGetValue = viewModelArrivalTimeText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maneuverDistanceText
                        viewModelManeuverDistanceText = viewModel.getManeuverDistanceText();
                    }
                    updateLiveDataRegistration(1, viewModelManeuverDistanceText);


                    if (viewModelManeuverDistanceText != null) {
                        // read viewModel.maneuverDistanceText.getValue()
                        viewModelManeuverDistanceTextGetValue = viewModelManeuverDistanceText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.legDistanceText
                        viewModelLegDistanceText = viewModel.getLegDistanceText();
                    }
                    updateLiveDataRegistration(2, viewModelLegDistanceText);


                    if (viewModelLegDistanceText != null) {
                        // read viewModel.legDistanceText.getValue()
                        viewModelLegDistanceTextGetValue = viewModelLegDistanceText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.arrivalTimeAmPm
                        viewModelArrivalTimeAmPm = viewModel.getArrivalTimeAmPm();
                    }
                    updateLiveDataRegistration(3, viewModelArrivalTimeAmPm);


                    if (viewModelArrivalTimeAmPm != null) {
                        // read viewModel.arrivalTimeAmPm.getValue()
                        viewModelArrivalTimeAmPmGetValue = viewModelArrivalTimeAmPm.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.legDistanceUnitsText
                        viewModelLegDistanceUnitsText = viewModel.getLegDistanceUnitsText();
                    }
                    updateLiveDataRegistration(4, viewModelLegDistanceUnitsText);


                    if (viewModelLegDistanceUnitsText != null) {
                        // read viewModel.legDistanceUnitsText.getValue()
                        viewModelLegDistanceUnitsTextGetValue = viewModelLegDistanceUnitsText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.altitudeText
                        viewModelAltitudeText = viewModel.getAltitudeText();
                    }
                    updateLiveDataRegistration(5, viewModelAltitudeText);


                    if (viewModelAltitudeText != null) {
                        // read viewModel.altitudeText.getValue()
                        viewModelAltitudeTextGetValue = viewModelAltitudeText.getValue();
                    }
            }
            // safeUnbox turns a null Integer into 0, whether the null comes from a missing view
            // model, LiveData or value, so setImageResource later receives 0 instead of an
            // unboxing exception being thrown.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maneuverIcon
                        viewModelManeuverIcon = viewModel.getManeuverIcon();
                    }
                    updateLiveDataRegistration(6, viewModelManeuverIcon);


                    if (viewModelManeuverIcon != null) {
                        // read viewModel.maneuverIcon.getValue()
                        viewModelManeuverIconGetValue = viewModelManeuverIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.maneuverIcon.getValue())
                    maneuverIconResource = androidx.databinding.ViewDataBinding.safeUnbox(viewModelManeuverIconGetValue);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maneuverText
                        viewModelManeuverText = viewModel.getManeuverText();
                    }
                    updateLiveDataRegistration(7, viewModelManeuverText);


                    if (viewModelManeuverText != null) {
                        // read viewModel.maneuverText.getValue()
                        viewModelManeuverTextGetValue = viewModelManeuverText.getValue();
                    }
            }
            // The mask here is 0xd00 because bit 0x100 shares a hex digit with the 0x400 and 0x800
            // bits; it is still 0xc00 plus this value's own bit.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.altitudeUnitsText
                        viewModelAltitudeUnitsText = viewModel.getAltitudeUnitsText();
                    }
                    updateLiveDataRegistration(8, viewModelAltitudeUnitsText);


                    if (viewModelAltitudeUnitsText != null) {
                        // read viewModel.altitudeUnitsText.getValue()
                        viewModelAltitudeUnitsTextGetValue = viewModelAltitudeUnitsText.getValue();
                    }
            }
        }
        // Each write uses the same mask as the block that read its value, so a view is touched
        // only when its value was recomputed in this pass. When the view model is null the value
        // stays null and the text is cleared.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalAmPmText, viewModelArrivalTimeAmPmGetValue);
        }
        // Listeners are attached only on the full pass after invalidateAll. Later passes leave
        // them in place, which works because they look up mBehavior on each click.
        if ((dirtyFlags & 0x800L) != 0) {

            this.endRoutingButton.setOnClickListener(endRoutingClickListener);
            this.showStepsButton.setOnClickListener(showStepsClickListener);
            this.hideStepsButton.setOnClickListener(hideStepsClickListener);
            this.positionFab.setOnClickListener(locationFabClickListener);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.altitudeText, viewModelAltitudeTextGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.altitudeUnitsText, viewModelAltitudeUnitsTextGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legDistanceText, viewModelLegDistanceTextGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legDistanceUnitsText, viewModelLegDistanceUnitsTextGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalTimeText, viewModelArrivalTimeTextGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextManeuverDistance, viewModelManeuverDistanceTextGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.nextManeuverIcon.setImageResource(maneuverIconResource);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextManeuverStreet, viewModelManeuverTextGetValue);
        }
    }
    // dispatches clicks by the source id given to each OnClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Each case copies mBehavior into a local before the null check, so the call uses the same
        // instance that was checked. With no behavior set, the click does nothing.
        switch (sourceId) {
            case 1: {
                com.dalsatix.routing.TurnByTurnRoutingBehavior behavior = mBehavior;
                if (behavior != null) {
                    behavior.hideSteps();
                }
                break;
            }
            case 2: {
                com.dalsatix.routing.TurnByTurnRoutingBehavior behavior = mBehavior;
                if (behavior != null) {
                    behavior.endRouting();
                }
                break;
            }
            case 3: {
                com.dalsatix.routing.TurnByTurnRoutingBehavior behavior = mBehavior;
                if (behavior != null) {
                    behavior.showSteps();
                }
                break;
            }
            case 4: {
                com.dalsatix.routing.TurnByTurnRoutingBehavior behavior = mBehavior;
                if (behavior != null) {
                    behavior.onLocationFabPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.arrivalTimeText
        flag 1 (0x2L): viewModel.maneuverDistanceText
        flag 2 (0x4L): viewModel.legDistanceText
        flag 3 (0x8L): viewModel.arrivalTimeAmPm
        flag 4 (0x10L): viewModel.legDistanceUnitsText
        flag 5 (0x20L): viewModel.altitudeText
        flag 6 (0x40L): viewModel.maneuverIcon
        flag 7 (0x80L): viewModel.maneuverText
        flag 8 (0x100L): viewModel.altitudeUnitsText
        flag 9 (0x200L): behavior
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
