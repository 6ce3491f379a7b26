/*
 * Gives a fragment its dependency-injection component and a wrapped context. On either onAttach it
 * creates a HiltContextWrapper around the base context once, then fills DownloadCenterFragment's
 * fields once from the component. generatedComponent builds its ComponentManager lazily under
 * componentLock, so every caller shares a single manager. getContext and onGetLayoutInflater hand
 * out wrapped contexts instead of the raw one.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import app.di.FragmentComponent;
import app.ui2.BottomDrawerChildFragment;
import app.util3.NetworkMonitor;

import binding.ImageBindingAdapters;

import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.downloads.DownloadCenterFragment;

import hiltapi.GeneratedComponentOwner;

import hiltsupport.ComponentManager;
import hiltsupport.HiltContextWrapper;

import platform.AnalyticsController;

import util.BundleUtils;

public abstract class HiltFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentOwner {
    /**
     * Being volatile makes a manager written inside the lock visible to threads that read the
     * field outside the lock in generatedComponent.
     */
    public volatile ComponentManager componentGenerator;
    public final Object componentLock = new Object();
    /**
     * Captured once, when the wrapper is first made, and lets getContext keep returning the
     * wrapper after the base context is gone.
     */
    public boolean contextAvailable;
    public HiltContextWrapper componentManager;
    public boolean injected = false;

    public final void ensureComponentManager() {
        if(this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.contextAvailable = q1_2.x(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // The flag is set before injecting, so a later onAttach never injects again, and an
        // exception partway through is not retried.
        if(!this.injected) {
            this.injected = true;
            // Field injection of DownloadCenterFragment from the generated component
            DownloadCenterFragment_GeneratedInjector injector = (DownloadCenterFragment_GeneratedInjector)this.generatedComponent();
            // Requires this object to be a DownloadCenterFragment, and the component to implement
            // both the injector and FragmentComponent; otherwise a ClassCastException is thrown.
            DownloadCenterFragment fragment = (DownloadCenterFragment)this;
            FragmentComponent fragmentComponent = (FragmentComponent)injector;
            AppComponent appComponent = fragmentComponent.appComponent;
            fragment.jobManager = (JobManager)appComponent.jobManagerProvider.get();
            fragment.analyticsController = (AnalyticsController)appComponent.analyticsControllerProvider.get();
            fragment.networkMonitor = (NetworkMonitor)appComponent.networkMonitorProvider.get();
            // Unlike the other three fields, the scope comes from the activity component reached
            // through the fragment component.
            fragment.coroutineScope = (vq.c0_2)fragmentComponent.activityComponent.coroutineScopeProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and none was seen when the wrapper was
        // made; otherwise the wrapper is created if needed and returned.
        if(super.getContext() == null && !this.contextAvailable) {
            return null;
        }

        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ImageBindingAdapters.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips synchronization once the field is set,
        // and the second check inside the lock stops two threads from each making a manager.
        if(this.componentGenerator == null) {
            Object locker = this.componentLock;
            synchronized(locker) {
                if(this.componentGenerator == null) {
                    this.componentGenerator = new ComponentManager(this);
                }
            }
        }
        return this.componentGenerator.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentManager;
        // A repeated attach must come from the same activity the existing wrapper holds; a
        // different activity fails the check.
        BundleUtils.check(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both steps do nothing after their first run, so repeated attaches cost only the checks.
        this.ensureComponentManager();
        this.injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's context in a new HiltContextWrapper, so views inflated
        // through it get a wrapped context too.
        return base.cloneInContext(new HiltContextWrapper(base, this));
    }
}
