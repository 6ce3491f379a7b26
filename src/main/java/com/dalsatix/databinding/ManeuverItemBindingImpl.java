/*
 * Pushes a ManeuverViewModel into a list row: distance text, icon resource and street text.
 * setManeuver stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears the bits under the lock. If the model bit or the invalidate-all bit 0x2 is set, it
 * reads all three values from the model and writes all three views together.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ManeuverItemBindingImpl extends ManeuverItemBinding  {

    public ManeuverItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the container, which is also the root, 1 the icon, 2 the distance text
        // and 3 the street text, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ManeuverItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.containerView.setTag(null);
        this.maneuverDistanceText.setTag(null);
        this.maneuverIcon.setTag(null);
        this.maneuverStreetText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone triggers a full refresh because executeBindings tests mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 is the maneuver; any other id returns false and leaves the state untouched.
        if (24 == variableId) {
            setManeuver((com.dalsatix.routing.ManeuverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setManeuver(@Nullable com.dalsatix.routing.ManeuverViewModel Maneuver) {
        this.mManeuver = Maneuver;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means nothing is observed, so only setManeuver or invalidateAll
        // can mark the row dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsatix.routing.ManeuverViewModel maneuver = mManeuver;
        // These are the values written when the model is null: null texts and icon resource 0.
        int maneuverGetIcon = 0;
        java.lang.String maneuverDistanceTextManeuverDistanceTextGetDistanceText = null;
        java.lang.String maneuverStreetTextManeuverStreetTextGetStreetText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips the reads, so setManeuver(null) clears both texts and passes
                // resource id 0 to the icon.
                if (maneuver != null) {
                    // read maneuver.distanceText
                    maneuverDistanceTextManeuverDistanceTextGetDistanceText = maneuver.distanceText();
                    // read maneuver.getIcon()
                    maneuverGetIcon = maneuver.getIcon();
                    // read maneuver.streetText
                    maneuverStreetTextManeuverStreetTextGetStreetText = maneuver.streetText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maneuverDistanceText, maneuverDistanceTextManeuverDistanceTextGetDistanceText);
            this.maneuverIcon.setImageResource(maneuverGetIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maneuverStreetText, maneuverStreetTextManeuverStreetTextGetStreetText);
        }
    }
    // dirty flags: bit 0 maneuver, bit 1 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
