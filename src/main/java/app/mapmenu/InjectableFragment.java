/*
 * Base for a bottom-drawer child fragment that fills the fields of LayerSearchResultsFragment from
 * a lazily built component. On each attach it first wraps the host context once, then runs a
 * one-time injection that casts this to LayerSearchResultsFragment, so any other subclass fails
 * that cast. generatedComponent creates the ComponentManager under double-checked locking.
 * getContext and onGetLayoutInflater hand out wrapped contexts instead of the raw host one. The
 * injected flag and the componentContext null check make both steps no-ops on repeat attaches.
 */
package app.mapmenu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import async.TaskDispatchers;
import async.TaskScope;
import binding.ImageBindingAdapters;
import checks.ProvisionChecks;
import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment;
import com.dalsatix.maps.MapSourceManager;
import component.GeneratedComponentOwner;
import app.di.ActivityComponent;
import app.di.MapComponent;
import app.di.MapProvider;
import app.di.SessionFactory;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import routing.JacksonConfig;
import scheduling.BackgroundDispatcher;
import app.ui2.BottomDrawerChildFragment;
import util.BundleUtils;

public abstract class InjectableFragment extends BottomDrawerChildFragment implements GeneratedComponentOwner {
    /**
     * volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set before any field is assigned, so a second attach never injects again.
     */
    public boolean injected = false;
    /**
     * Holds the result of a check on the base context, taken when the wrapper is built; getContext
     * consults it when the host context is null.
     */
    public boolean contextReady;
    public HiltContextWrapper componentContext;

    public final void initComponentContext() {
        // The wrapper is built only once, and later attaches keep this first one;
        // onAttach(Activity) compares its activity with the new host.
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = new HiltContextWrapper(baseContext, this);
            contextReady = com.google.android.gms.internal.play_billing.q1_2.x(super.getContext());
        }
    }

    public void injectFragment() {
        if (!injected) {
            injected = true;
            // The first call here builds the component; the cast to MapComponent below exposes its
            // provider fields.
            LayerSearchResultsFragment_GeneratedInjector injector = (LayerSearchResultsFragment_GeneratedInjector) this.generatedComponent();
            LayerSearchResultsFragment fragment = (LayerSearchResultsFragment) this;
            MapComponent component = (MapComponent) injector;
            fragment.mapSourceManager = (MapSourceManager) component.appComponent.mapSourceManagerProvider.get();
            fragment.searchHelper = component.searchHelper();
            MapProvider mapProvider = (MapProvider) component.mapProviderProvider.get();
            fragment.sessionFactory = (SessionFactory) component.sessionFactoryProvider.get();
            ActivityComponent activityComponent = component.activityComponent;
            // Both task scopes come from the activity-level component, not the app-level one.
            fragment.scope = (TaskScope) activityComponent.scopeProvider.get();
            fragment.workScope = (TaskScope) activityComponent.workScopeProvider.get();
            // The JSON mapper comes from static configuration, not from the component.
            fragment.mapper = JacksonConfig.mapper();
            BackgroundDispatcher dispatcher = TaskDispatchers.background;
            // The background dispatcher is read from a static field and checked with
            // ProvisionChecks before it is assigned.
            ProvisionChecks.checkProvided(dispatcher);
            fragment.dispatcher = dispatcher;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is unset; the second check inside stops two
        // threads from each creating a manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager.getComponent();
    }

    /** @inheritDoc */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ImageBindingAdapters.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only when the host context is null and contextReady is false; otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach always passes because the wrapper is still null; a later attach passes
        // only if the wrapper's activity is the same one.
        BundleUtils.checkState(componentContext == null || ComponentManager.getActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Wrapping comes before injection here, the same order as the Context overload.
        initComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call, and the inflater is cloned onto it so inflated views
        // get a context tied to this fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
