package app.mapmenu;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment;
import app.di.MapComponent;
import app.di.WaypointProvider;
import app.ui2.BottomDrawerChildFragment;

/**
 * Injects waypointProvider on first attach by casting this to MapPresetDetailsFragment. The
 * injection is written out in both onAttach overloads rather than a shared method, so a change
 * must go into both.
 */
public abstract class MapPresetDetailsFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean contextReady;

    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        // Volatile and the recheck under the lock keep concurrent callers to one FragmentComponentManager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only before attach while contextReady is unset; the wrapper is built on first use.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when attached to an activity other than the one the wrapper was built from.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // The flag is set before the lookup, so whichever overload runs first injects and the
        // other skips.
        if (!this.injected) {
            this.injected = true;
            MapPresetDetailsFragment_GeneratedInjector injector = (MapPresetDetailsFragment_GeneratedInjector) this.generatedComponent();
            ((MapPresetDetailsFragment) this).waypointProvider = (WaypointProvider) ((MapComponent) injector).waypointProviderProvider.get();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            MapPresetDetailsFragment_GeneratedInjector injector = (MapPresetDetailsFragment_GeneratedInjector) this.generatedComponent();
            ((MapPresetDetailsFragment) this).waypointProvider = (WaypointProvider) ((MapComponent) injector).waypointProviderProvider.get();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
