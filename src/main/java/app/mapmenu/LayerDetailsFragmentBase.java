/*
 * Adds Hilt wiring to MapLayerDetailsFragment. On attach it wraps the host context with
 * ViewComponentManager, checks that a repeat attach comes from the same activity, and sets the map
 * layer repository from the retained component, doing that last step only once. After that,
 * getContext returns the wrapper and onGetLayoutInflater uses a wrapper tied to this fragment.
 * Each onAttach overload calls super.onAttach, then sets up the context, then injects.
 */
package app.mapmenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalsatix.activities.mapmenu.MapPresetLayerDetailsFragment;
import com.dalsatix.maps.MapLayerRepository;

import app.di.FragmentComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class LayerDetailsFragmentBase extends MapLayerDetailsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    public boolean injected = false;

    /**
     * Builds the wrapper on the first call only and keeps it afterwards, even across detach. It
     * depends on super.onAttach having run, because before attach super.getContext() is null and
     * there is no host context to wrap.
     */
    public final void initializeLayerDetailsContext() {
        if (componentContext == null) {
            Context ctx = super.getContext();
            componentContext = ViewComponentManager.createContextWrapper(ctx, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectFragment() {
        // The flag is set before the lookup, so a second attach skips injection and
        // mapLayerRepository keeps the instance from the first attach.
        if (!injected) {
            injected = true;
            MapPresetLayerDetailsFragmentInjector injector = (MapPresetLayerDetailsFragmentInjector) generatedComponent();
            ((MapPresetLayerDetailsFragment) this).mapLayerRepository =
                    (MapLayerRepository) ((FragmentComponentImpl) injector).retainedComponent.mapLayerRepositoryProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment has no context unless Hilt's getContext fix is disabled
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initializeLayerDetailsContext();
            return componentContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when a wrapper already exists for another activity, which
        // happens when the same fragment instance is attached again after its activity is
        // recreated.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeLayerDetailsContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeLayerDetailsContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a wrapper tied to this fragment instead
        // of the plain host context.
        return inflater.cloneInContext(ViewComponentManager.createContextWrapper(inflater, this));
    }
}
