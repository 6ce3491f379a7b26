/*
 * Supplies MapMenuFragment's services when it attaches to its host. Each attach overload wraps the
 * host context once and then calls injectFragment, which runs only on the first attach. The map,
 * analytics, network and source services come mostly from the app-level component, routes and
 * tracks come from the map component, and a task scope comes from the activity-level component.
 * Every lifecycle override is final, so subclasses cannot change this order. The component manager
 * is created lazily under componentLock and then reused.
 */
package app.mapmenu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import async.TaskScope;
import binding.ImageBindingAdapters;
import com.dalsatix.activities.mapmenu.MapMenuFragment;
import com.dalsatix.maps.MapSourceCacheManager;
import com.dalsatix.maps.MapSourceManager;
import com.dalsatix.maps.MapSourceReporter;
import component.GeneratedComponentOwner;
import app.di.AppComponent;
import app.di.MapComponent;
import app.di.RouteProvider;
import app.di.TrackProvider;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import app.map.MapHostGroup;
import app.util3.NetworkMonitor;
import platform.AnalyticsController;
import routing.JacksonConfig;
import app.support2.SettingsStore;
import app.ui2.BottomDrawerChildFragment;
import util.BundleUtils;

public abstract class MapMenuFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentOwner {
    /**
     * volatile so the unlocked check in generatedComponent sees a fully constructed manager.
     */
    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * One-shot guard that injectFragment sets before assigning anything.
     */
    public boolean injected = false;
    public HiltContextWrapper componentContext;
    /**
     * Captured together with componentContext; getContext relies on it once the host context is
     * gone.
     */
    public boolean contextReady;

    public final void initComponentContext() {
        // Builds the wrapper only on the first call; onAttach(Activity) later compares that
        // wrapper's activity with the new one.
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = new HiltContextWrapper(baseContext, this);
            this.contextReady = com.google.android.gms.internal.play_billing.q1_2.x(super.getContext());
        }

    }

    /**
     * Final and guarded, so injection happens at most once per fragment instance whichever
     * onAttach overload runs.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The first call builds the component; the MapComponent cast below is what exposes its
            // providers.
            MapMenuFragment_GeneratedInjector injector = (MapMenuFragment_GeneratedInjector) this.generatedComponent();
            MapMenuFragment fragment = (MapMenuFragment) this;
            MapComponent component = (MapComponent) injector;
            AppComponent appComponent = component.appComponent;
            fragment.analyticsController = (AnalyticsController) appComponent.analyticsControllerProvider.get();
            // Route and track providers come from the map component itself, while the surrounding
            // services come from appComponent.
            fragment.routeProvider = (RouteProvider) component.routeProviderProvider.get();
            fragment.mapSourceManager = (MapSourceManager) appComponent.mapSourceManagerProvider.get();
            fragment.trackProvider = (TrackProvider) component.trackProviderProvider.get();
            fragment.mapSourceCacheManager = (MapSourceCacheManager) appComponent.mapSourceCacheManagerProvider.get();
            fragment.networkMonitor = (NetworkMonitor) appComponent.networkMonitorProvider.get();
            SettingsStore settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
            fragment.mapHostGroup = (MapHostGroup) appComponent.mapHostGroupProvider.get();
            fragment.mapSourceReporter = (MapSourceReporter) appComponent.mapSourceReporterProvider.get();
            // Initialises the shared JSON configuration before its mapper is fetched on the next
            // line.
            JacksonConfig.init();
            fragment.mapper = JacksonConfig.mapper();
            // The scope comes from the activity-level component rather than the app-level one.
            fragment.scope = (TaskScope) component.activityComponent.scopeProvider.get();
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is held only while the manager is still null.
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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ImageBindingAdapters.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and contextReady is false; otherwise it returns the
        // lazily built wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when there is no wrapper yet, and afterwards only if the
        // activity is the same one.
        BundleUtils.checkState(this.componentContext == null || ComponentManager.getActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps each inflater in a new context tied to this fragment so inflated views use it.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
