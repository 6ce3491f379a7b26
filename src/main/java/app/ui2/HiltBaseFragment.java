package app.ui2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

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
import dialogs.FeedbackDialog;
import com.dalsatix.analytics.AnalyticsController;

public abstract class HiltBaseFragment extends FeedbackDialog implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean contextReady;
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is created once, around the base context at first use. contextReady is captured
     * at the same time.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = ViewComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs once per instance. It requires this object to be a GpsStatusFragment and the generated
     * component to be a MapComponent. Each field receives the matching app component provider's
     * value.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            StreamUtils streamUtils = (StreamUtils) generatedComponent();
            GpsStatusFragment gpsStatusFragment = (GpsStatusFragment) this;
            AppComponent appComponent = ((MapComponent) streamUtils).appComponent;
            gpsStatusFragment.analyticsController = (AnalyticsController) appComponent.analyticsController.get();
            gpsStatusFragment.coordinateUtil = (CoordinateConverter) appComponent.coordinateConverter.get();
            gpsStatusFragment.customGpsProvider = (CustomGpsProvider) appComponent.customGpsProvider.get();
            gpsStatusFragment.trackRecordingController = (TrackRecordingController) appComponent.trackRecordingController.get();
            gpsStatusFragment.networkMonitor = (NetworkMonitor) appComponent.networkMonitor.get();
            // The app coroutine scope is stored in the field named contentView.
            gpsStatusFragment.contentView = (kotlinx.coroutines.CoroutineScope) appComponent.coroutineScope.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless contextReady was set. After that it always returns the
        // wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so concurrent first calls share one
        // FragmentComponentManager.
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentCache.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager;
        // Fails when the wrapper already belongs to a different activity. Retained fragments would
        // trip this check.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads run on a normal attach. The injected flag keeps field assignment
        // to one pass.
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
        // Inflated views receive a wrapper tied to this fragment.
        return onGetLayoutInflater.cloneInContext(ViewComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
