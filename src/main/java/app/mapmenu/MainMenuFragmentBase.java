/*
 * Hilt base for a bottom-drawer fragment that inject casts to MapPresetMainMenuFragment. It
 * creates its fragment component manager on demand and wraps the host context on attach. On the
 * first attach it sets presetMenuFactory, presetSourceFactory and mapSourceController from that
 * component. getContext returns the wrapper, the default view model factory is routed through
 * Hilt, and inflated views receive a context tied to this fragment. Each onAttach overload runs
 * super.onAttach, then initializeComponentContext, then inject, in that order.
 */
package app.mapmenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment;
import com.dalsatix.maps.MapSourceController;

import app.di.FragmentComponentImpl;
import app.di.PresetMenuFactory;
import app.di.PresetSourceFactory;
import app.ui2.BottomDrawerChildFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class MainMenuFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until initializeComponentContext first runs after attach; it keeps the same value from
     * then on.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    /**
     * Set lazily by generatedComponent. It is volatile so that a thread which reads it as non-null
     * also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Takes effect once per instance and must follow super.onAttach, since before attach
     * super.getContext() returns null.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context ctx = super.getContext();
            componentContext = ViewComponentManager.createContextWrapper(ctx, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both onAttach overloads call this. The flag keeps presetMenuFactory, presetSourceFactory and
     * mapSourceController from being reassigned on a second attach.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            MapPresetMainMenuFragmentInjector injector = (MapPresetMainMenuFragmentInjector) generatedComponent();
            MapPresetMainMenuFragment injectedFragment = (MapPresetMainMenuFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            injectedFragment.presetMenuFactory = (PresetMenuFactory) component.presetMenuFactoryProvider.get();
            injectedFragment.presetSourceFactory = (PresetSourceFactory) component.presetSourceFactoryProvider.get();
            // mapSourceController comes from the activity component, while both factories come
            // from providers on the fragment component itself.
            injectedFragment.mapSourceController = (MapSourceController) component.activityComponent.mapSourceControllerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment has no context unless Hilt's getContext fix is disabled
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory, which falls back to the wrapped
        // default for view models Hilt does not manage.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking. The unlocked test skips the lock once the manager exists,
            // and the test inside the lock stops two threads from each building a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Only this overload checks the activity. It throws IllegalStateException if an existing
        // wrapper belongs to a different activity, for example when a kept instance is reattached
        // after its activity is recreated.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives views inflated for this fragment a context wrapper bound to it, so they can reach
        // the fragment's component.
        return inflater.cloneInContext(ViewComponentManager.createContextWrapper(inflater, this));
    }
}
