/*
 * Base fragment whose instances must be GpsStatusFragment. Attaching builds a HiltContextWrapper
 * over the base context and then fills six GpsStatusFragment fields from the app component's
 * providers. getContext and onGetLayoutInflater hand out wrapped contexts, so views inflated by
 * this fragment see the wrapper instead of the plain host context. The component manager is
 * created lazily, once per instance, under componentLock, and the injected flag limits injection
 * to the first attach.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compass.CustomGpsProvider;
import app.coordinates.CoordinateConverter;
import app.data.TrackRecordingController;
import app.di.AppComponent;
import app.di.MapComponent;
import app.util3.NetworkMonitor;
import bindings.ImageBindingAdapters;
import com.google.android.gms.internal.play_billing.q1_2;
import common.BundleUtils;
import components.GeneratedComponentOwner;
import dialogs.FeedbackDialog;
import injection.ComponentManager;
import injection.HiltContextWrapper;
import platform.AnalyticsController;

public abstract class HiltBaseFragment extends FeedbackDialog implements GeneratedComponentOwner {
    public HiltContextWrapper componentManager;
    public boolean contextReady;
    public volatile ComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = q1_2.x(super.getContext());
        }
    }

    public final void injectFragment() {
        // Both onAttach overloads call this and may both run for one attach, so the flag keeps the
        // field assignments to a single pass.
        if (!this.injected) {
            this.injected = true;
            // The component must be both StreamUtils and MapComponent, and this must be a
            // GpsStatusFragment; otherwise the casts throw ClassCastException.
            StreamUtils streamUtils = (StreamUtils) generatedComponent();
            GpsStatusFragment gpsStatusFragment = (GpsStatusFragment) this;
            AppComponent appComponent = ((MapComponent) streamUtils).appComponent;
            gpsStatusFragment.analyticsController = (AnalyticsController) appComponent.analyticsController.get();
            gpsStatusFragment.coordinateUtil = (CoordinateConverter) appComponent.coordinateConverter.get();
            gpsStatusFragment.customGpsProvider = (CustomGpsProvider) appComponent.customGpsProvider.get();
            gpsStatusFragment.trackRecordingController = (TrackRecordingController) appComponent.trackRecordingController.get();
            gpsStatusFragment.networkMonitor = (NetworkMonitor) appComponent.networkMonitor.get();
            gpsStatusFragment.contentView = (vq.c0_2) appComponent.coroutineScope.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, the base context is null and contextReady is false, so this returns null.
        // Once ensureComponentManager has run with a context for which q1_2.x was true, the
        // wrapper is returned even if the base context later becomes null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ImageBindingAdapters.wrapFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new ComponentManager(this);
                }
            }
        }
        return this.componentCache.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper resolves to
        // the same activity. Attaching the same instance to a different activity fails the check
        // with this message.
        BundleUtils.check(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a HiltContextWrapper tied to this fragment as their
        // context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }
}
