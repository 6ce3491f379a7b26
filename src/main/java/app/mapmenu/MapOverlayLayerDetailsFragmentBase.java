/*
 * Adds a second context wrapper and injection flag on top of MapLayerDetailsFragment, under their
 * own names, so they do not clash with the parent's fields. Each attach override calls the
 * parent's onAttach first, then wraps the context and runs this class's injectFragment. That
 * injection sets the style applier on MapOverlayLayerDetailsFragment from the retained component,
 * which requires this to be that subclass.
 */
package app.mapmenu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalsatix.activities.mapmenu.MapOverlayLayerDetailsFragment;
import com.dalsatix.maps.MapStyleApplier;
import app.di.MapComponent;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import util.BundleUtils;

public abstract class MapOverlayLayerDetailsFragmentBase extends MapLayerDetailsFragment {
    /**
     * Separate from any inherited wrapper field; getContext, onAttach and initComponentContext2
     * here use only this one.
     */
    public HiltContextWrapper componentContext3;
    public boolean contextReady2;

    /**
     * Builds the wrapper once around the context that MapLayerDetailsFragment's getContext
     * returns.
     */
    public final void initComponentContext2() {
        if (this.componentContext3 == null) {
            Context baseContext = super.getContext();
            this.componentContext3 = new HiltContextWrapper(baseContext, this);
            this.contextReady2 = com.google.android.gms.internal.play_billing.q1_2.x(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // super.getContext() resolves through MapLayerDetailsFragment, so the null test reflects
        // that class's view of the context.
        if (super.getContext() == null && !this.contextReady2) {
            return null;
        }
        this.initComponentContext2();
        return componentContext3;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach; afterwards it passes only if the new activity matches the
        // one behind componentContext3.
        BundleUtils.checkState(this.componentContext3 == null || ComponentManager.getActivity(this.componentContext3) == activity,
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
        // Wraps each inflater in a new context tied to this fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    /**
     * This class's own one-shot guard; field initialisers run at construction no matter where they
     * are declared.
     */
    public boolean injected3 = false;

    @Override
    public final void injectFragment() {
        // Setting the flag first means repeat attaches skip the cast and the provider lookup.
        if (!this.injected3) {
            this.injected3 = true;
            MapOverlayLayerDetailsFragment_GeneratedInjector injector = (MapOverlayLayerDetailsFragment_GeneratedInjector) this.generatedComponent();
            ((MapOverlayLayerDetailsFragment) this).mapStyleApplier = (MapStyleApplier) ((MapComponent) injector).retainedComponent.mapStyleApplierProvider.get();
        }

    }
}
