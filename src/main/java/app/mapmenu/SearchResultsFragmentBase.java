/*
 * Hilt base for a bottom-drawer fragment that is cast to MapPresetSearchResultsFragment. It owns a
 * lazily created fragment component manager, wraps the host context on attach, and sets
 * mapSourceController from the activity component the first time it attaches. getContext gives out
 * the wrapper, view models are built through Hilt's fragment factory, and the inflater is cloned
 * around a fragment-bound context. Both onAttach overloads repeat the once-only injection inline
 * after super.onAttach and context setup.
 */
package app.mapmenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment;
import com.dalsatix.maps.MapSourceController;

import app.di.FragmentComponentImpl;
import app.ui2.BottomDrawerChildFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SearchResultsFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until initializeComponentContext first runs after attach, and is then reused.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    /**
     * Assigned lazily in generatedComponent. It is volatile so the unlocked read in the
     * double-checked locking never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Only the first call does anything. It needs super.onAttach to have run, because
     * super.getContext() is null before attach.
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
        // Hilt's fragment factory wraps the default one and falls back to it for view models Hilt
        // does not supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The unlocked check skips the lock once the manager exists. The locked recheck makes
            // sure concurrent first callers share a single manager.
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
        // Throws IllegalStateException if a wrapper made for another activity already exists, such
        // as when a kept instance is reattached after its activity is recreated.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The flag is set before the lookup, so a second attach through either overload leaves
        // mapSourceController unchanged.
        if (!injected) {
            injected = true;
            MapPresetSearchResultsFragmentInjector injector = (MapPresetSearchResultsFragmentInjector) generatedComponent();
            MapPresetSearchResultsFragment injectedFragment = (MapPresetSearchResultsFragment) this;
            injectedFragment.mapSourceController = (MapSourceController) ((FragmentComponentImpl) injector).activityComponent.mapSourceControllerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            MapPresetSearchResultsFragmentInjector injector = (MapPresetSearchResultsFragmentInjector) generatedComponent();
            MapPresetSearchResultsFragment injectedFragment = (MapPresetSearchResultsFragment) this;
            injectedFragment.mapSourceController = (MapSourceController) ((FragmentComponentImpl) injector).activityComponent.mapSourceControllerProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see a wrapper bound to this fragment instead of the plain host
        // context.
        return inflater.cloneInContext(ViewComponentManager.createContextWrapper(inflater, this));
    }
}
