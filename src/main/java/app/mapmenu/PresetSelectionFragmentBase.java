/*
 * Hilt base for a bottom-drawer fragment that inject casts to MapPresetSelectionFragment. It
 * creates a fragment component manager on demand, wraps the host context on attach, and sets
 * mapSourceController from the activity component on the first attach only. getContext returns the
 * wrapper, view models go through Hilt's fragment factory, and layouts inflate with a
 * fragment-bound context. Each onAttach overload calls super.onAttach, then
 * initializeComponentContext, then inject.
 */
package app.mapmenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.activities.mapmenu.MapPresetSelectionFragment;
import com.dalsatix.maps.MapSourceController;

import app.di.FragmentComponentImpl;
import app.ui2.BottomDrawerChildFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PresetSelectionFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until initializeComponentContext first runs after attach, then fixed.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    /**
     * Built lazily by generatedComponent; volatile so the unlocked read in the double-checked
     * locking sees a complete object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Effective on the first call only, and it must follow super.onAttach because the host context
     * is null before attach.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context ctx = super.getContext();
            componentContext = ViewComponentManager.createContextWrapper(ctx, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // Routes view model creation through Hilt's fragment factory, which keeps the default
        // factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the second null test, inside the lock, stops two threads
            // that both passed the first test from each building a manager.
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
        // Throws IllegalStateException if the wrapper already belongs to a different activity,
        // which catches an instance reattached after its activity is recreated.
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
        // Inflated views receive a context wrapper tied to this fragment rather than the bare host
        // context.
        return inflater.cloneInContext(ViewComponentManager.createContextWrapper(inflater, this));
    }

    public final void inject() {
        // The flag is set before the lookup, so mapSourceController is assigned once, on the first
        // attach through either overload.
        if (!injected) {
            injected = true;
            MapPresetSelectionFragmentInjector injector = (MapPresetSelectionFragmentInjector) generatedComponent();
            ((MapPresetSelectionFragment) this).mapSourceController =
                    (MapSourceController) ((FragmentComponentImpl) injector).activityComponent.mapSourceControllerProvider.get();
        }
    }
}
