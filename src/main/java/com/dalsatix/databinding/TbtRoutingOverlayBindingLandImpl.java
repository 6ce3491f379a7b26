/*
 * Binds a turn-by-turn routing overlay layout to a TurnByTurnRoutingViewModel and routes its
 * button clicks to a TurnByTurnRoutingBehavior. Setting a variable or a change in one of the view
 * model's nine LiveData values sets a bit in mDirtyFlags and asks the base class for a rebind.
 * executeBindings then takes and clears those bits, re-reads only the LiveData whose bits are set,
 * re-registers observers on them and pushes the new text or icon into the matching views. Clicks
 * go through four OnClickListener objects, each tagged with a source id, back into
 * _internalCallbackOnClick, which reads the current behavior at click time.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

/**
 * Serves as the Listener for its own OnClickListener callbacks, so every click in the layout ends
 * up in _internalCallbackOnClick with the id given when the callback was built.
 */
public class TbtRoutingOverlayBindingLandImpl extends TbtRoutingOverlayBinding implements com.dalsatix.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout view ids to slots 14 to 30 of the bindings array. These views have no binding
     * expressions here and are only handed to the superclass constructor as fields. Slot 0 is the
     * root, and slots 1 to 13 hold the views that do get values or listeners.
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
    /**
     * Bit layout: 0x1 to 0x100 mark LiveData fields 0 to 8, 0x200 the behavior, 0x400 the view
     * model and 0x800 a full rebind. The all-ones start value is replaced with 0x800 by the
     * constructor's invalidateAll before any bind. All access to this field is under
     * synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * These bound views are held by this class rather than the superclass. Each one receives
     * either text or a click listener in executeBindings.
     */
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.Button mboundView11;
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView12;
    @NonNull
    public final android.widget.Button mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    /**
     * The source id given to each callback, not the digit in the field name, picks the case in
     * _internalCallbackOnClick. For example, mCallback1 carries id 2 and so ends routing, while
     * mCallback3 carries id 4 and reaches onLocationFabPressed.
     */
    @Nullable
    public final com.dalsatix.generated.callback.OnClickListener mCallback3;
    @Nullable
    public final com.dalsatix.generated.callback.OnClickListener mCallback1;
    @Nullable
    public final com.dalsatix.generated.callback.OnClickListener mCallback4;
    @Nullable
    public final com.dalsatix.generated.callback.OnClickListener mCallback2;

    /**
     * mapBindings walks the view tree under root and fills a 31-slot array, indices 0 to 30. It
     * uses sViewsWithIds to place the views that are found only by their id.
     */
    public TbtRoutingOverlayBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private TbtRoutingOverlayBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields. It matches the LiveData registration ids
        // 0 to 8 and the cases of onFieldChange. The remaining arguments pass array slots to the
        // superclass's view fields, cast to each slot's widget type.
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
        // Each bound view is taken from its slot and has its tag cleared, since its place in the
        // array has already been found.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.button.MaterialButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // These four are superclass fields from slots 2, 1, 3 and 13. They are bound here too, so
        // their tags are cleared the same way.
        this.nextManeuverDistance.setTag(null);
        this.nextManeuverIcon.setTag(null);
        this.nextManeuverStreet.setTag(null);
        this.positionFab.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // The callbacks are built once and are final. Each one reads mBehavior only when clicked,
        // so a later setBehavior needs no new listener.
        mCallback3 = new com.dalsatix.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.dalsatix.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.dalsatix.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.dalsatix.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first bind finds every view and callback field assigned.
        invalidateAll();
    }

    /**
     * Marks everything stale and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every mask tested in
                // executeBindings contains 0x800. Any pending bits are therefore covered by this
                // one.
                mDirtyFlags = 0x800L;
        }
        // Called outside the lock, so the scheduling in the base class never runs while this
        // object is locked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including only 0x200 from setBehavior, counts as pending even though
            // such a bind updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives callers one entry point keyed by variable id. Id 4 sets the behavior and id 41 sets
     * the view model. It returns false, and stores nothing, for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A variable of the wrong type for its id fails the cast here with a ClassCastException.
        if (4 == variableId) {
            setBehavior((com.dalsatix.routing.TurnByTurnRoutingBehavior) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.dalsatix.routing.TurnByTurnRoutingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBehavior(@Nullable com.dalsatix.routing.TurnByTurnRoutingBehavior Behavior) {
        // The field is written before the dirty bit is set so that a bind triggered by the bit
        // sees the new behavior.
        this.mBehavior = Behavior;
        synchronized(this) {
            // Bit 0x200 is outside the 0xdff mask, so a behavior change alone makes
            // executeBindings read and update nothing. The new behavior only takes effect at the
            // next click.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that variable id 4 changed. The same id is accepted by
        // setVariable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalsatix.routing.TurnByTurnRoutingViewModel ViewModel) {
        // Assigned before the flag for the same reason as in setBehavior.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every per-LiveData mask. A new or null view model therefore re-reads
            // all nine LiveData values, re-registers all nine observers and refreshes all nine
            // bound views.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Called for changes in one of the nine registered LiveData values, with localFieldId equal to
     * the id passed to updateLiveDataRegistration. It returns true only when it marked something
     * dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 sets a bit. Any other fieldId on a known field returns false and
                // leaves the flags unchanged.
                if (fieldId == 0) {
                    synchronized(this) {
                            // Field 0 is the arrival time text. Its bit is shifted by its local
                            // id: field n maps to 1 << n, so field 8 gives 0x100.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
        }
        // A localFieldId outside 0 to 8 is not one of this binding's registrations and is ignored.
        return false;
    }

    /**
     * Runs in two phases. The first reads every dirty LiveData from the view model into locals and
     * refreshes its observer registration. The second writes those values into the views. A view
     * is written only when its own mask matches, and that mask is the same one that guarded the
     * read of its value.
     */
    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. Changes that arrive during this
        // bind set fresh bits and cause another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelArrivalTimeTextGetValue = null;
        java.lang.String viewModelManeuverDistanceTextGetValue = null;
        java.lang.String viewModelLegDistanceTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAltitudeTextJavaLangStringViewModelArrivalTimeAmPm = null;
        java.lang.String viewModelLegDistanceUnitsTextGetValue = null;
        java.lang.String viewModelAltitudeTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelManeuverIcon = null;
        java.lang.String viewModelManeuverTextGetValue = null;
        java.lang.String viewModelAltitudeUnitsTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelManeuverDistanceTextJavaLangStringViewModelAltitudeUnitsText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelManeuverTextJavaLangStringViewModelAltitudeText = null;
        java.lang.Integer viewModelManeuverIconGetValue = null;
        // Read once so every section works from the same view model reference for the whole pass.
        com.dalsatix.routing.TurnByTurnRoutingViewModel viewModel = mViewModel;
        int viewModelManeuverIconInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelArrivalTimeTextJavaLangStringViewModelAltitudeUnitsText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLegDistanceTextJavaLangStringViewModelAltitudeUnitsText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAltitudeTextJavaLangStringViewModelLegDistanceUnitsText = null;
        java.lang.String viewModelLegDistanceTextJavaLangStringViewModelLegDistanceUnitsText = null;
        java.lang.String viewModelArrivalTimeTextJavaLangStringViewModelAltitudeText = null;
        java.lang.String viewModelManeuverIconJavaLangIntegerViewModelArrivalTimeAmPm = null;
        java.lang.String viewModelArrivalTimeAmPmGetValue = null;

        // 0xdff is every bit except 0x200. A pass caused only by setBehavior skips all reads.
        if ((dirtyFlags & 0xdffL) != 0) {


            // Mask 0xc01 is full rebind, view model or field 0. For example, if only the leg
            // distance LiveData changes, the flags are 0x4. That value fails this test, passes
            // only the 0xc04 test below, and so only mboundView7 is rewritten.
            if ((dirtyFlags & 0xc01L) != 0) {
                    // read ViewModel.arrivalTimeText
                    viewModelArrivalTimeTextJavaLangStringViewModelAltitudeUnitsText = null;
                    // read ViewModel.arrivalTimeText != null
                    // read ViewModel.arrivalTimeText.getValue()
                    viewModelArrivalTimeTextJavaLangStringViewModelAltitudeText = null;
                    // With a null view model the LiveData local stays null. Registration 0 is then
                    // dropped below and the bound text ends up null.
                    if (viewModel != null) {
                        // read ViewModel.arrivalTimeText
                        viewModelArrivalTimeTextJavaLangStringViewModelAltitudeUnitsText = viewModel.getArrivalTimeText();
                    }

                    // Moves observer slot 0 onto the LiveData just read, replacing any earlier
                    // one. Without this, a new view model's arrival time changes would never reach
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelArrivalTimeTextJavaLangStringViewModelAltitudeUnitsText);


                    if (viewModelArrivalTimeTextJavaLangStringViewModelAltitudeUnitsText != null) {
                        // read ViewModel.arrivalTimeText.getValue()
                        viewModelArrivalTimeTextJavaLangStringViewModelAltitudeText = viewModelArrivalTimeTextJavaLangStringViewModelAltitudeUnitsText.getValue();
                    }
                    // The value reaches the GetValue local only through this copy. If the LiveData
                    // is null, the GetValue local keeps its null start value.
                    if (viewModelArrivalTimeTextJavaLangStringViewModelAltitudeUnitsText != null) {
                        // read ViewModel.arrivalTimeText.getValue()
                        viewModelArrivalTimeTextGetValue = viewModelArrivalTimeTextJavaLangStringViewModelAltitudeText;
                    }
            }
            // Same pattern as above for the maneuver distance LiveData, using slot 1 and bit 0x2,
            // and feeding nextManeuverDistance.
            if ((dirtyFlags & 0xc02L) != 0) {
                    // read ViewModel.maneuverDistanceText
                    viewModelManeuverDistanceTextJavaLangStringViewModelAltitudeUnitsText = null;
                    // read ViewModel.maneuverDistanceText != null
                    // read ViewModel.maneuverDistanceText.getValue()
                    viewModelManeuverIconJavaLangIntegerViewModelArrivalTimeAmPm = null;
                    if (viewModel != null) {
                        // read ViewModel.maneuverDistanceText
                        viewModelManeuverDistanceTextJavaLangStringViewModelAltitudeUnitsText = viewModel.getManeuverDistanceText();
                    }

                    updateLiveDataRegistration(1, viewModelManeuverDistanceTextJavaLangStringViewModelAltitudeUnitsText);


                    if (viewModelManeuverDistanceTextJavaLangStringViewModelAltitudeUnitsText != null) {
                        // read ViewModel.maneuverDistanceText.getValue()
                        viewModelManeuverIconJavaLangIntegerViewModelArrivalTimeAmPm = viewModelManeuverDistanceTextJavaLangStringViewModelAltitudeUnitsText.getValue();
                    }
                    if (viewModelManeuverDistanceTextJavaLangStringViewModelAltitudeUnitsText != null) {
                        // read ViewModel.maneuverDistanceText.getValue()
                        viewModelManeuverDistanceTextGetValue = viewModelManeuverIconJavaLangIntegerViewModelArrivalTimeAmPm;
                    }
            }
            // Leg distance LiveData, slot 2 and bit 0x4, feeding mboundView7.
            if ((dirtyFlags & 0xc04L) != 0) {
                    // read ViewModel.legDistanceText
                    viewModelLegDistanceTextJavaLangStringViewModelAltitudeUnitsText = null;
                    // read ViewModel.legDistanceText != null
                    // read ViewModel.legDistanceText.getValue()
                    viewModelLegDistanceTextJavaLangStringViewModelLegDistanceUnitsText = null;
                    if (viewModel != null) {
                        // read ViewModel.legDistanceText
                        viewModelLegDistanceTextJavaLangStringViewModelAltitudeUnitsText = viewModel.getLegDistanceText();
                    }

                    updateLiveDataRegistration(2, viewModelLegDistanceTextJavaLangStringViewModelAltitudeUnitsText);


                    if (viewModelLegDistanceTextJavaLangStringViewModelAltitudeUnitsText != null) {
                        // read ViewModel.legDistanceText.getValue()
                        viewModelLegDistanceTextJavaLangStringViewModelLegDistanceUnitsText = viewModelLegDistanceTextJavaLangStringViewModelAltitudeUnitsText.getValue();
                    }
                    if (viewModelLegDistanceTextJavaLangStringViewModelAltitudeUnitsText != null) {
                        // read ViewModel.legDistanceText.getValue()
                        viewModelLegDistanceTextGetValue = viewModelLegDistanceTextJavaLangStringViewModelLegDistanceUnitsText;
                    }
            }
            // Arrival time AM/PM LiveData, slot 3 and bit 0x8, feeding mboundView10.
            if ((dirtyFlags & 0xc08L) != 0) {
                    // read ViewModel.arrivalTimeAmPm
                    viewModelAltitudeTextJavaLangStringViewModelArrivalTimeAmPm = null;
                    // read ViewModel.arrivalTimeAmPm != null
                    // read ViewModel.arrivalTimeAmPm.getValue()
                    viewModelArrivalTimeAmPmGetValue = null;
                    if (viewModel != null) {
                        // read ViewModel.arrivalTimeAmPm
                        viewModelAltitudeTextJavaLangStringViewModelArrivalTimeAmPm = viewModel.getArrivalTimeAmPm();
                    }

                    updateLiveDataRegistration(3, viewModelAltitudeTextJavaLangStringViewModelArrivalTimeAmPm);


                    if (viewModelAltitudeTextJavaLangStringViewModelArrivalTimeAmPm != null) {
                        // read ViewModel.arrivalTimeAmPm.getValue()
                        viewModelArrivalTimeAmPmGetValue = viewModelAltitudeTextJavaLangStringViewModelArrivalTimeAmPm.getValue();
                    }
            }
            // The same local now holds the LiveData from getLegDistanceUnitsText. Its earlier
            // contents were already copied into viewModelArrivalTimeAmPmGetValue, so reusing it
            // loses nothing. It uses slot 4 and bit 0x10 and feeds mboundView8.
            if ((dirtyFlags & 0xc10L) != 0) {
                    // read ViewModel.legDistanceUnitsText
                    viewModelAltitudeTextJavaLangStringViewModelArrivalTimeAmPm = null;
                    // read ViewModel.legDistanceUnitsText != null
                    // read ViewModel.legDistanceUnitsText.getValue()
                    viewModelLegDistanceUnitsTextGetValue = null;
                    if (viewModel != null) {
                        // read ViewModel.legDistanceUnitsText
                        viewModelAltitudeTextJavaLangStringViewModelArrivalTimeAmPm = viewModel.getLegDistanceUnitsText();
                    }

                    updateLiveDataRegistration(4, viewModelAltitudeTextJavaLangStringViewModelArrivalTimeAmPm);


                    if (viewModelAltitudeTextJavaLangStringViewModelArrivalTimeAmPm != null) {
                        // read ViewModel.legDistanceUnitsText.getValue()
                        viewModelLegDistanceUnitsTextGetValue = viewModelAltitudeTextJavaLangStringViewModelArrivalTimeAmPm.getValue();
                    }
            }
            // Altitude LiveData, slot 5 and bit 0x20, feeding mboundView5.
            if ((dirtyFlags & 0xc20L) != 0) {
                    // read ViewModel.altitudeText
                    viewModelAltitudeTextJavaLangStringViewModelLegDistanceUnitsText = null;
                    // read ViewModel.altitudeText != null
                    // read ViewModel.altitudeText.getValue()
                    viewModelAltitudeTextGetValue = null;
                    if (viewModel != null) {
                        // read ViewModel.altitudeText
                        viewModelAltitudeTextJavaLangStringViewModelLegDistanceUnitsText = viewModel.getAltitudeText();
                    }

                    updateLiveDataRegistration(5, viewModelAltitudeTextJavaLangStringViewModelLegDistanceUnitsText);


                    if (viewModelAltitudeTextJavaLangStringViewModelLegDistanceUnitsText != null) {
                        // read ViewModel.altitudeText.getValue()
                        viewModelAltitudeTextGetValue = viewModelAltitudeTextJavaLangStringViewModelLegDistanceUnitsText.getValue();
                    }
            }
            // Maneuver icon LiveData, slot 6 and bit 0x40. The Integer value is passed through
            // safeUnbox, so a null view model, null LiveData or null value all become resource id
            // 0.
            if ((dirtyFlags & 0xc40L) != 0) {
                    // read ViewModel.maneuverIcon
                    viewModelManeuverIcon = null;
                    // read ViewModel.maneuverIcon.getValue()
                    viewModelManeuverIconGetValue = null;
                    if (viewModel != null) {
                        // read ViewModel.maneuverIcon
                        viewModelManeuverIcon = viewModel.getManeuverIcon();
                    }

                    updateLiveDataRegistration(6, viewModelManeuverIcon);


                    if (viewModelManeuverIcon != null) {
                        // read ViewModel.maneuverIcon.getValue()
                        viewModelManeuverIconGetValue = viewModelManeuverIcon.getValue();
                    }


                    // read safeUnbox(ViewModel.maneuverIcon.getValue())
                    viewModelManeuverIconInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelManeuverIconGetValue);
            }
            // Maneuver text LiveData, slot 7 and bit 0x80, feeding nextManeuverStreet.
            if ((dirtyFlags & 0xc80L) != 0) {
                    // read ViewModel.maneuverText
                    viewModelManeuverTextJavaLangStringViewModelAltitudeText = null;
                    // read ViewModel.maneuverText != null
                    // read ViewModel.maneuverText.getValue()
                    viewModelManeuverTextGetValue = null;
                    if (viewModel != null) {
                        // read ViewModel.maneuverText
                        viewModelManeuverTextJavaLangStringViewModelAltitudeText = viewModel.getManeuverText();
                    }

                    updateLiveDataRegistration(7, viewModelManeuverTextJavaLangStringViewModelAltitudeText);


                    if (viewModelManeuverTextJavaLangStringViewModelAltitudeText != null) {
                        // read ViewModel.maneuverText.getValue()
                        viewModelManeuverTextGetValue = viewModelManeuverTextJavaLangStringViewModelAltitudeText.getValue();
                    }
            }
            // This local is reused for the LiveData from getAltitudeUnitsText after the maneuver
            // text value was taken out. It uses slot 8, and its mask 0xd00 is the only one that
            // includes bit 0x100.
            if ((dirtyFlags & 0xd00L) != 0) {
                    // read ViewModel.altitudeUnitsText
                    viewModelManeuverTextJavaLangStringViewModelAltitudeText = null;
                    // read ViewModel.altitudeUnitsText != null
                    // read ViewModel.altitudeUnitsText.getValue()
                    viewModelAltitudeUnitsTextGetValue = null;
                    if (viewModel != null) {
                        // read ViewModel.altitudeUnitsText
                        viewModelManeuverTextJavaLangStringViewModelAltitudeText = viewModel.getAltitudeUnitsText();
                    }

                    updateLiveDataRegistration(8, viewModelManeuverTextJavaLangStringViewModelAltitudeText);


                    if (viewModelManeuverTextJavaLangStringViewModelAltitudeText != null) {
                        // read ViewModel.altitudeUnitsText.getValue()
                        viewModelAltitudeUnitsTextGetValue = viewModelManeuverTextJavaLangStringViewModelAltitudeText.getValue();
                    }
            }
        }
        // The write phase starts here. Each test repeats the mask of the read section that filled
        // its value, so no view receives a value that this pass did not read.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelArrivalTimeAmPmGetValue);
        }
        // Listeners are attached only on a full rebind, which the constructor always triggers. The
        // clickable views are mboundView11, mboundView12, mboundView4 and positionFab.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView11.setOnClickListener(mCallback1);
            this.mboundView12.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback2);
            this.positionFab.setOnClickListener(mCallback3);
        }
        // mboundView5 shows the altitude text, and mboundView6 below shows its units.
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAltitudeTextGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelAltitudeUnitsTextGetValue);
        }
        // mboundView7 and mboundView8 show leg distance and its units, and mboundView9 shows the
        // arrival time text.
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelLegDistanceTextGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelLegDistanceUnitsTextGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelArrivalTimeTextGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextManeuverDistance, viewModelManeuverDistanceTextGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Receives the unboxed icon id. A missing icon passes 0 here instead of a null
            // Integer.
            this.nextManeuverIcon.setImageResource(viewModelManeuverIconInt0);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextManeuverStreet, viewModelManeuverTextGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId comes from the second argument given to each OnClickListener in the
        // constructor. Id 2 comes from mboundView11, 3 from mboundView12, 1 from mboundView4 and 4
        // from positionFab.
        switch(sourceId) {
            // Each case reads mBehavior into a local once, so the null check and the call below
            // use the same reference.
            case 2: {
                // behavior != null
                boolean behaviorJavaLangObjectNull = false;
                // behavior
                com.dalsatix.routing.TurnByTurnRoutingBehavior behavior = mBehavior;


                behaviorJavaLangObjectNull = (behavior) != (null);
                // A click that arrives while no behavior is set does nothing.
                if (behaviorJavaLangObjectNull) {




                    behavior.endRouting();
                }
                break;
            }
            // A click on mboundView12, via mCallback4, opens the steps view through the behavior.
            case 3: {
                // behavior
                com.dalsatix.routing.TurnByTurnRoutingBehavior behavior = mBehavior;


                // behavior != null
                boolean behaviorJavaLangObjectNull = (behavior) != (null);


                if (behaviorJavaLangObjectNull) {


                    behavior.showSteps();
                }
                break;
            }
            // A click on mboundView4, via mCallback2, hides the steps view.
            case 1: {
                // behavior
                com.dalsatix.routing.TurnByTurnRoutingBehavior behavior = mBehavior;


                // behavior != null
                boolean behaviorJavaLangObjectNull = (behavior) != (null);


                if (behaviorJavaLangObjectNull) {


                    behavior.hideSteps();
                }
                break;
            }
            // A click on positionFab, via mCallback3, is passed to the behavior's location
            // handler.
            case 4: {
                // behavior
                com.dalsatix.routing.TurnByTurnRoutingBehavior behavior = mBehavior;


                // behavior != null
                boolean behaviorJavaLangObjectNull = (behavior) != (null);


                if (behaviorJavaLangObjectNull) {


                    behavior.onLocationFabPressed();
                }
                break;
            }
        }
    }
}
