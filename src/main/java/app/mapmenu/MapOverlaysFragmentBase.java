/*
 * Builds MapOverlaysFragment's controller and activity delegate when the fragment first attaches.
 * Each attach overload wraps the host context once and then calls injectFragment, which uses an
 * injected guard so the objects are built only once. The overlays controller is constructed here
 * from the activity and six app-level services rather than taken from a provider.
 * generatedComponent creates the ComponentManager under double-checked locking, and getContext and
 * onGetLayoutInflater return wrappers tied to this fragment. Every lifecycle override is final.
 */
package app.mapmenu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import binding.ImageBindingAdapters;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.mapmenu.MapOverlaysFragment;
import com.dalsatix.maps.MapSourceManager;
import component.GeneratedComponentOwner;
import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.MapComponent;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import app.map.MapHostGroup;
import app.support2.PreferenceKeys;
import app.support2.SettingsStore;
import app.subscription.SubscriptionManager;
import app.ui2.BottomDrawerChildFragment;
import util.BundleUtils;

public abstract class MapOverlaysFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentOwner {
    /**
     * volatile so the unlocked null check in generatedComponent reads a fully built manager.
     */
    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * One-shot guard that is set before any object is built in injectFragment.
     */
    public boolean injected = false;
    public HiltContextWrapper componentContext;
    /**
     * Set together with componentContext; it lets getContext return a wrapper when the host
     * context is null.
     */
    public boolean contextReady;

    public final void initComponentContext() {
        // Builds the wrapper only once; onAttach(Activity) later checks it against the new
        // activity.
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = new HiltContextWrapper(baseContext, this);
            this.contextReady = com.google.android.gms.internal.play_billing.q1_2.x(super.getContext());
        }

    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The first call here builds the component; the cast to MapComponent exposes the app-
            // and activity-level components.
            MapOverlaysFragment_GeneratedInjector injector = (MapOverlaysFragment_GeneratedInjector) this.generatedComponent();
            MapOverlaysFragment fragment = (MapOverlaysFragment) this;
            MapComponent component = (MapComponent) injector;
            AppComponent appComponent = component.appComponent;
            SettingsStore settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
            ActivityComponent activityComponent = component.activityComponent;
            // The controller is constructed directly, with the activity from the activity-level
            // component and the services from appComponent, so each fragment instance gets its own
            // controller.
            fragment.overlaysController = new MapOverlaysController(activityComponent.activity,
                    (MapSourceManager) appComponent.mapSourceManagerProvider.get(),
                    (SettingsStore) appComponent.settingsStoreProvider.get(),
                    (MapHostGroup) appComponent.mapHostGroupProvider.get(),
                    (SubscriptionManager) appComponent.subscriptionManagerProvider.get(),
                    (PreferenceKeys) appComponent.preferenceKeysProvider.get(),
                    (MapApplication) appComponent.mapApplicationProvider.get());
            // The delegate is bound to the same activity instance that is handed to the
            // controller.
            fragment.activityDelegate = new MapOverlaysActivityDelegate(activityComponent.activity);
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while the manager is null, and the inner
        // check prevents a second manager.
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
        // Returns null only when both the host context is null and contextReady is false.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached to a different activity than the one its existing
        // wrapper was built for.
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
        // Clones the inflater onto a new wrapper on each call so inflated views resolve through
        // this fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
