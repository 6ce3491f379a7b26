/*
 * Repeats the Hilt context wrapping and one-time injection for route details on top of
 * TrackDetails. Its wrapper, flag and injection guard live in the fields ending in 2, separate
 * from the parent's. Its injectFields overrides the parent's, so any call to injectFields on this
 * instance injects it as a RouteDetails.
 */
package app.details;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.activities.details.RouteDetails;
import com.dalsatix.activities.details.TrackDetails;

public abstract class RouteDetailsBase extends TrackDetails {
    public ContextWrapper contextWrapper2;
    public boolean contextNeedsInjection2;
    public boolean injectionDone2 = false;

    @SuppressWarnings("ReferenceEquality")
    @Override
    public final Context getContext() {
        // super.getContext() is the parent class's implementation, so the wrapper built here wraps
        // whatever that returns; null passes through only when the flag is false.
        if (super.getContext() == null && !contextNeedsInjection2) {
            return null;
        }
        ensureContextWrapper2();
        return contextWrapper2;
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A null contextWrapper2 means a first attach, which always passes; otherwise the Activity
        // behind the wrapper must be the one now attaching.
        boolean sameActivity = contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity;
        Preconditions.checkState(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper2();
        injectFields();
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper2();
        injectFields();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper2() {
        if (contextWrapper2 == null) {
            contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextNeedsInjection2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectFields() {
        // injectionDone2 is separate from any flag in the parent, so this guard alone decides
        // whether route injection has run; the component comes from the inherited
        // generatedComponent.
        if (!injectionDone2) {
            injectionDone2 = true;
            ((com.dalsatix.activities.details.RouteDetails_GeneratedInjector) generatedComponent()).injectRouteDetails((RouteDetails) this);
        }
    }
}
