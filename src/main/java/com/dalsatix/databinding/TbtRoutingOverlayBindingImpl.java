/*
 * Connects the overlay's views to a routing view model and a routing behavior through one word of
 * dirty bits. Setting a variable, a change in any of the nine registered LiveData values, or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits under the lock, re-reads only the LiveData whose own bit or owner's bit is set,
 * re-registers it, and pushes its value into the matching view. Four click listeners are installed
 * once and route back through _internalCallbackOnClick, which reads mBehavior at click time, so
 * replacing the behavior needs no rewiring.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalsatix.R;
import com.dalsatix.generated.callback.OnClickListener;
import com.dalsatix.routing.TurnByTurnRoutingBehavior;
import com.dalsatix.routing.TurnByTurnRoutingViewModel;

/**
 * Binding implementation for the turn-by-turn routing overlay layout.
 * Text views follow the view model's LiveData; buttons forward clicks to the behavior.
 */
public class TbtRoutingOverlayBindingImpl extends TbtRoutingOverlayBinding implements OnClickListener.Listener {

    /**
     * Maps the ids of views with no bound values to their slots in the bindings array, slots 14
     * through 30; slots 0 through 13 hold the root and the views that carry bound values or
     * listeners, which mapBindings finds by tag and the constructor then untags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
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

    @NonNull
    public final TextView arrivalTimeText;
    @NonNull
    public final TextView arrivalTimeAmPmText;
    @NonNull
    public final TextView legDistanceText;
    @NonNull
    public final TextView legDistanceUnitsText;
    @NonNull
    public final TextView altitudeText;
    @NonNull
    public final TextView altitudeUnitsText;
    @NonNull
    public final Button hideStepsButton;
    @NonNull
    public final MaterialButton showStepsButton;
    @NonNull
    public final Button endRoutingButton;

    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on: 1 hides
     * steps, 2 ends routing, 3 shows steps, 4 is the position button.
     */
    public final OnClickListener locationFabClickListener;
    public final OnClickListener endRoutingClickListener;
    public final OnClickListener showStepsClickListener;
    public final OnClickListener hideStepsClickListener;

    /**
     * Bits 0 to 8 (values 1 to 256) belong to the LiveData with the same local id, 512 to the
     * behavior, 1024 to the view model and 2048 to a full refresh; all access is under the lock on
     * this. The starting value of -1 marks everything pending until invalidateAll replaces it in
     * the constructor.
     */
    public long mDirtyFlags = -1L;

    public TbtRoutingOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Finds all 31 slots in one pass before the private constructor runs, because the super
        // call must come first and needs the array to supply its arguments.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private TbtRoutingOverlayBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Nine matches the LiveData local ids 0 to 8 used in onFieldChange and executeBindings.
        super(bindingComponent, root, 9,
                (MaterialCardView) bindings[24],
                (Guideline) bindings[30],
                (FloatingActionButton) bindings[27],
                (RelativeLayout) bindings[15],
                (RecyclerView) bindings[23],
                (MaterialCardView) bindings[14],
                (TextView) bindings[2],
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[16],
                (FloatingActionButton) bindings[13],
                (LinearLayout) bindings[25],
                (FrameLayout) bindings[22],
                (MaterialCardView) bindings[21],
                (CardView) bindings[28],
                (TextView) bindings[19],
                (FloatingActionButton) bindings[26],
                (ImageView) bindings[18],
                (LinearLayout) bindings[17],
                (TextView) bindings[20],
                (Button) bindings[29]);
        // Each view found by tag has its tag cleared now that a field holds it; the root view gets
        // the binding's own tag through setRootTag instead.
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.arrivalTimeAmPmText = (TextView) bindings[10];
        this.arrivalTimeAmPmText.setTag(null);
        this.endRoutingButton = (Button) bindings[11];
        this.endRoutingButton.setTag(null);
        this.showStepsButton = (MaterialButton) bindings[12];
        this.showStepsButton.setTag(null);
        this.hideStepsButton = (Button) bindings[4];
        this.hideStepsButton.setTag(null);
        this.altitudeText = (TextView) bindings[5];
        this.altitudeText.setTag(null);
        this.altitudeUnitsText = (TextView) bindings[6];
        this.altitudeUnitsText.setTag(null);
        this.legDistanceText = (TextView) bindings[7];
        this.legDistanceText.setTag(null);
        this.legDistanceUnitsText = (TextView) bindings[8];
        this.legDistanceUnitsText.setTag(null);
        this.arrivalTimeText = (TextView) bindings[9];
        this.arrivalTimeText.setTag(null);
        this.nextManeuverDistance.setTag(null);
        this.nextManeuverIcon.setTag(null);
        this.nextManeuverStreet.setTag(null);
        this.positionFab.setTag(null);
        setRootTag(root);
        // The second argument is the source id handed back to _internalCallbackOnClick, so these
        // numbers and the cases there must stay in step.
        locationFabClickListener = new OnClickListener(this, 4);
        endRoutingClickListener = new OnClickListener(this, 2);
        showStepsClickListener = new OnClickListener(this, 3);
        hideStepsClickListener = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings installs the listeners and reads
        // every LiveData, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2048 is part of every mask tested in executeBindings,
            // so on its own it forces every view to refresh and every LiveData to be looked up
            // again.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because the setters, onFieldChange and executeBindings all change
        // the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type for id 4 or 41 fails the cast with ClassCastException.
        if (4 == variableId) {
            setBehavior((TurnByTurnRoutingBehavior) variable);
        }
        else if (41 == variableId) {
            setViewModel((TurnByTurnRoutingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBehavior(@Nullable TurnByTurnRoutingBehavior Behavior) {
        this.mBehavior = Behavior;
        synchronized(this) {
            // Bit 512 appears in no mask in executeBindings, so a new behavior changes no views;
            // clicks pick up mBehavior when they happen.
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TurnByTurnRoutingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1024 is in every LiveData mask, so a new view model, or null, makes all nine
            // getters run again and their results be re-registered.
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Each registered LiveData marks its own dirty bit when it changes.
        long flag;
        // Local id n maps to bit 1 << n; for example id 5, the altitude text, maps to 32.
        switch (localFieldId) {
            case 0:
                flag = 1L;
                break;
            case 1:
                flag = 2L;
                break;
            case 2:
                flag = 4L;
                break;
            case 3:
                flag = 8L;
                break;
            case 4:
                flag = 16L;
                break;
            case 5:
                flag = 32L;
                break;
            case 6:
                flag = 64L;
                break;
            case 7:
                flag = 128L;
                break;
            case 8:
                flag = 256L;
                break;
            default:
                return false;
        }
        // Only fieldId 0, a change of the whole LiveData value, counts; any other id leaves the
        // flags alone and reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Swapping the flags out under the lock lets changes that arrive during binding set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null or 0, so a null view model, a null LiveData or an unset value
        // clears the matching view.
        TurnByTurnRoutingViewModel viewModel = mViewModel;
        String arrivalTimeTextValue = null;
        String maneuverDistanceTextValue = null;
        String legDistanceTextValue = null;
        String arrivalTimeAmPmValue = null;
        String legDistanceUnitsTextValue = null;
        String altitudeTextValue = null;
        int maneuverIconValue = 0;
        String maneuverTextValue = null;
        String altitudeUnitsTextValue = null;

        // 0xdff covers every bit except 512, so a change of behavior alone skips all LiveData
        // reads. Each inner mask pairs one LiveData bit with 0xc00, the view model and
        // full-refresh bits; for example 0xc01 fires for bit 1 (arrival time), 1024 or 2048.
        if ((dirtyFlags & 0xdffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<String> arrivalTimeTextData = viewModel != null ? viewModel.getArrivalTimeText() : null;
                // Called with null as well, so slot 0 always tracks the current view model's
                // LiveData rather than one from a replaced view model.
                updateLiveDataRegistration(0, arrivalTimeTextData);
                if (arrivalTimeTextData != null) {
                    arrivalTimeTextValue = arrivalTimeTextData.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<String> maneuverDistanceTextData = viewModel != null ? viewModel.getManeuverDistanceText() : null;
                updateLiveDataRegistration(1, maneuverDistanceTextData);
                if (maneuverDistanceTextData != null) {
                    maneuverDistanceTextValue = maneuverDistanceTextData.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<String> legDistanceTextData = viewModel != null ? viewModel.getLegDistanceText() : null;
                updateLiveDataRegistration(2, legDistanceTextData);
                if (legDistanceTextData != null) {
                    legDistanceTextValue = legDistanceTextData.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData<String> arrivalTimeAmPmData = viewModel != null ? viewModel.getArrivalTimeAmPm() : null;
                updateLiveDataRegistration(3, arrivalTimeAmPmData);
                if (arrivalTimeAmPmData != null) {
                    arrivalTimeAmPmValue = arrivalTimeAmPmData.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<String> legDistanceUnitsTextData = viewModel != null ? viewModel.getLegDistanceUnitsText() : null;
                updateLiveDataRegistration(4, legDistanceUnitsTextData);
                if (legDistanceUnitsTextData != null) {
                    legDistanceUnitsTextValue = legDistanceUnitsTextData.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<String> altitudeTextData = viewModel != null ? viewModel.getAltitudeText() : null;
                updateLiveDataRegistration(5, altitudeTextData);
                if (altitudeTextData != null) {
                    altitudeTextValue = altitudeTextData.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<Integer> maneuverIconData = viewModel != null ? viewModel.getManeuverIcon() : null;
                updateLiveDataRegistration(6, maneuverIconData);
                // A null LiveData or a null value unboxes to 0, and that 0 is what
                // setImageResource receives.
                maneuverIconValue = ViewDataBinding.safeUnbox(maneuverIconData != null ? maneuverIconData.getValue() : null);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<String> maneuverTextData = viewModel != null ? viewModel.getManeuverText() : null;
                updateLiveDataRegistration(7, maneuverTextData);
                if (maneuverTextData != null) {
                    maneuverTextValue = maneuverTextData.getValue();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<String> altitudeUnitsTextData = viewModel != null ? viewModel.getAltitudeUnitsText() : null;
                updateLiveDataRegistration(8, altitudeUnitsTextData);
                if (altitudeUnitsTextData != null) {
                    altitudeUnitsTextValue = altitudeUnitsTextData.getValue();
                }
            }
        }
        // Each view update tests the same mask as its read above, so a view is touched only when
        // its value was just read.
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.arrivalTimeAmPmText, arrivalTimeAmPmValue);
        }
        // Listeners are set only on a full refresh (2048); they are final and look up the behavior
        // at click time, so they never need resetting.
        if ((dirtyFlags & 0x800L) != 0) {
            this.endRoutingButton.setOnClickListener(endRoutingClickListener);
            this.showStepsButton.setOnClickListener(showStepsClickListener);
            this.hideStepsButton.setOnClickListener(hideStepsClickListener);
            this.positionFab.setOnClickListener(locationFabClickListener);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.altitudeText, altitudeTextValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.altitudeUnitsText, altitudeUnitsTextValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.legDistanceText, legDistanceTextValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.legDistanceUnitsText, legDistanceUnitsTextValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.arrivalTimeText, arrivalTimeTextValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.nextManeuverDistance, maneuverDistanceTextValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.nextManeuverIcon.setImageResource(maneuverIconValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.nextManeuverStreet, maneuverTextValue);
        }
    }

    // Click callbacks, dispatched by listener id
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Read once into a local so every case uses the same behavior; with none set, clicks do
        // nothing, and an unknown source id also falls through with no action.
        TurnByTurnRoutingBehavior behavior = mBehavior;
        if (behavior != null) {
            switch(sourceId) {
                case 1: {
                    behavior.hideSteps();
                    break;
                }
                case 2: {
                    behavior.endRouting();
                    break;
                }
                case 3: {
                    behavior.showSteps();
                    break;
                }
                case 4: {
                    behavior.onLocationFabPressed();
                    break;
                }
            }
        }
    }
}
