package app.mapmenu;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalsatix.activities.mapmenu.MapOverlayLayerDetailsFragment;
import com.dalsatix.maps.MapStyleApplier;
import app.di.MapComponent;

/**
 * Adds its own wrapper and injection flag on top of the inherited ones, and injects into
 * MapOverlayLayerDetailsFragment.
 */
public abstract class MapOverlayLayerDetailsFragmentBase extends MapLayerDetailsFragment {
    public ContextWrapper componentContext3;
    public boolean contextReady2;

    /**
     * Touches only componentContext3 and contextReady2, building the wrapper once.
     */
    public final void initComponentContext2() {
        if (this.componentContext3 == null) {
            Context baseContext = super.getContext();
            this.componentContext3 = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady2) {
            return null;
        }
        this.initComponentContext2();
        return componentContext3;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when attached to an activity other than the one componentContext3 was built from.
        Preconditions.checkState(this.componentContext3 == null || FragmentComponentManager.findActivity(this.componentContext3) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext2();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext2();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public boolean injected3 = false;

    @Override
    public final void injectFragment() {
        if (!this.injected3) {
            this.injected3 = true;
            MapOverlayLayerDetailsFragment_GeneratedInjector injector = (MapOverlayLayerDetailsFragment_GeneratedInjector) this.generatedComponent();
            ((MapOverlayLayerDetailsFragment) this).mapStyleApplier = (MapStyleApplier) ((MapComponent) injector).scopedComponent.mapStyleApplierProvider.get();
        }

    }
}
