/*
 * Gives a TrackStatsFragment its dependencies through a lazily created component, in a
 * single-purpose form of the same pattern. onAttach builds a HiltContextWrapper around the base
 * context, then injectFragment copies objects from the component's providers into the fragment's
 * fields once. The component manager is created under componentLock on first request. getContext
 * returns the wrapper, and onGetLayoutInflater clones the inflater into a fresh wrapper so views
 * inflate against this fragment.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.activities.TrackStatsFragment;

import util.BundleUtils;

import app.compass.CustomGpsProvider;
import app.data.LocationsDao;
import app.data.TrackRecordingController;
import app.di.ActivityComponent;
import app.webview.AppComponent;
import app.di.MapComponent;
import app.maneuver.RoutingController;
import app.support2.PreferenceKeys;
import app.support2.SettingsStore;

import activity.ActivitiesRepository;

import hiltmanagers.ComponentManager;
import hiltmanagers.HiltContextWrapper;

import hiltapi.GeneratedComponentOwner;

import platform.AnalyticsController;

import routing.JacksonConfig;

import vq.c0_2;

public abstract class BaseHiltFragment extends BottomDrawerChildFragment
        implements GeneratedComponentOwner {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully constructed.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Builds the wrapper only once, so later calls keep the first base context and the
     * contextRetained value taken then. contextRetained holds the result of q1_2.x on that base
     * context.
     */
    public final void ensureContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = new HiltContextWrapper(parentContext, this);
            contextRetained = q1_2.x(super.getContext());
        }
    }
    public HiltContextWrapper componentContext;
    public boolean contextRetained;
    public boolean injected = false;
    /**
     * Returns null only when the base context is null and contextRetained is false. Otherwise it
     * builds the wrapper if needed and returns it in place of the base context.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return bindings.ImageBindingAdapters.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
    /**
     * The injected flag is raised before any provider runs, so repeat attaches return at once.
     * Because this is cast to TrackStatsFragment, any other subclass fails with ClassCastException
     * on its first attach.
     */
    public void injectFragment() {
        if (!injected) {
            injected = true;
            FetchRouteContinuation generated = (FetchRouteContinuation) generatedComponent();
            TrackStatsFragment fragment = (TrackStatsFragment) this;
            MapComponent mapComponent = (MapComponent) generated;
            AppComponent appComponent = mapComponent.appComponent;
            fragment.activitiesController = (ActivitiesRepository)appComponent.activitiesRepositoryProvider.get();
            fragment.mapController = (AnalyticsController)appComponent.analyticsControllerProvider.get();
            fragment.trackRecordingController = (TrackRecordingController)appComponent.trackRecordingControllerProvider.get();
            fragment.settingsController = (SettingsStore)appComponent.settingsStoreProvider.get();
            fragment.locationsProviderUtils = (LocationsDao)appComponent.locationsDaoProvider.get();
            fragment.gpsProvider = (CustomGpsProvider)appComponent.customGpsProviderProvider.get();
            // The default dispatcher comes from JacksonConfig directly, not from a provider. The
            // three scopes below come from the activity-level component; the remaining fields come
            // from appComponent.
            fragment.defaultLifecycleScope = JacksonConfig.defaultDispatcher();
            JacksonConfig.ioDispatcher();
            ActivityComponent c = mapComponent.activityComponent;
            fragment.mainLifecycleScope = (c0_2)c.importProvider.get();
            fragment.ioLifecycleScope = (c0_2)c.recorderProvider.get();
            fragment.backgroundLifecycleScope = (c0_2)c.cacheProvider.get();
            fragment.settingsKeys = (PreferenceKeys)appComponent.preferenceKeysProvider.get();
            fragment.statsFormatter = (RoutingController)appComponent.routingControllerProvider.get();
        }
    }

    /**
     * Double-checked locking: the outer null test avoids the lock once the manager exists, and the
     * inner test stops two threads that both saw null from each building a manager.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * After the superclass attach, this checks that any existing wrapper belongs to the same
     * activity. ensureContext never replaces a wrapper, so a new activity would otherwise keep the
     * old one. The Context overload below skips this check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        BundleUtils.checkState(
                componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    /**
     * Makes a new wrapper on each call instead of reusing componentContext, then clones the
     * superclass inflater into it.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new HiltContextWrapper(inflater, this));
    }
}
