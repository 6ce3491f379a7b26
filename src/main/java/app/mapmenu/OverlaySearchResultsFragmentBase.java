/*
 * Adds Hilt wiring to LayerSearchResultsFragment. On attach it wraps the host context and checks
 * that a repeat attach comes from the same activity. The first attach fills the search results
 * dependencies, scopes and dispatchers from the fragment component and its singleton component.
 * getContext returns the wrapper, and inflated views get a context tied to this fragment. Each
 * onAttach overload runs super.onAttach, then sets up the context, then injects.
 */
package app.mapmenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment;
import com.dalsatix.activities.mapmenu.OverlaySearchResultsFragment;
import com.dalsatix.maps.MapSourceController;

import app.checks.ProvidesChecks;
import app.coroutines.DispatcherModule;
import app.di.FragmentComponentImpl;
import app.di.OverlaySearchFactory;
import app.di.SearchResultsFactory;
import app.di.SingletonComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public abstract class OverlaySearchResultsFragmentBase extends LayerSearchResultsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    public boolean injected = false;

    /**
     * Makes the wrapper only when none exists yet. It must run after super.onAttach, because
     * before attach super.getContext() is null.
     */
    public final void initializeSearchResultsContext() {
        if (componentContext == null) {
            Context ctx = super.getContext();
            componentContext = ViewComponentManager.createContextWrapper(ctx, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectFragment() {
        // The flag is set before any lookup, so each field is assigned on the first attach only
        // and keeps that value through later attaches.
        if (!injected) {
            injected = true;
            OverlaySearchResultsFragmentInjector injector = (OverlaySearchResultsFragmentInjector) generatedComponent();
            LayerSearchResultsFragment injectedFragment = (OverlaySearchResultsFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            // Each dependency comes from a different level: mapSourceController from the activity
            // component, resultsHelper and overlaySearchFactory from the fragment component, and
            // both scopes from the singleton component.
            injectedFragment.mapSourceController = (MapSourceController) component.activityComponent.mapSourceControllerProvider.get();
            injectedFragment.resultsHelper = component.resultsHelper();
            SearchResultsFactory searchResultsFactory = (SearchResultsFactory) component.searchResultsFactoryProvider.get();
            injectedFragment.overlaySearchFactory = (OverlaySearchFactory) component.overlaySearchFactoryProvider.get();
            SingletonComponentImpl singletonComponent = component.singletonComponent;
            injectedFragment.mainScope = (CoroutineScope) singletonComponent.mainScopeProvider.get();
            injectedFragment.ioScope = (CoroutineScope) singletonComponent.ioScopeProvider.get();
            // mainDispatcher comes from DispatcherModule, while the default dispatcher is read
            // directly from the coroutines library's Dispatchers.
            injectedFragment.mainDispatcher = DispatcherModule.provideMainDispatcher();
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            ProvidesChecks.checkNotNull(defaultDispatcher);
            injectedFragment.defaultDispatcher = defaultDispatcher;
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment has no context unless Hilt's getContext fix is disabled
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initializeSearchResultsContext();
            return componentContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when the existing wrapper is bound to a different activity,
        // which happens if the instance is reattached after its activity is recreated.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeSearchResultsContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeSearchResultsContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment receive a wrapper bound to it instead of the plain host
        // context.
        return inflater.cloneInContext(ViewComponentManager.createContextWrapper(inflater, this));
    }
}
