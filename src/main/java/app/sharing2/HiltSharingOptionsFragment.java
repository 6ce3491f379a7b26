package app.sharing2;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dalsatix.analytics.AnalyticsController;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.subviews.CustomListFragment;


import com.dalsatix.activities.sharing.SharingOptionsFragment;


import app.di.MapComponent;



/**
 * Connects this fragment to Hilt. It builds the component lazily, wraps the context and injects
 * the analytics controller on first attach.
 */
public abstract class HiltSharingOptionsFragment extends CustomListFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean hasContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The flag is set before the lookup, so injection runs at most once per instance and is not
     * retried if the provider throws.
     */
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            SharingOptionsFragment_GeneratedInjector injector = (SharingOptionsFragment_GeneratedInjector) generatedComponent();
            ((SharingOptionsFragment) this).analyticsController = (AnalyticsController) ((MapComponent) injector).appComponent.analyticsControllerProvider.get();
        }
    }

    /**
     * The wrapper is built only once, so later attaches keep the first one. That is why
     * onAttach(Activity) checks the activity.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and hasContext was never set. Otherwise
        // it returns the wrapper, even after detach.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so concurrent callers share one
        // FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A retained fragment reattached to a new activity would keep the old wrapper, so that
        // case fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the Hilt wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
