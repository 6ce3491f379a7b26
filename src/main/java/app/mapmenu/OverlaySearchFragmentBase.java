/*
 * Hilt base for a bottom-drawer fragment that inject casts to OverlaySearchFragment. It owns a
 * lazily built fragment component manager, wraps the host context when attached, and on the first
 * attach sets mapSourceController and overlaySearchFactory. getContext returns the wrapper, view
 * models are created through Hilt's fragment factory, and the layout inflater is cloned around a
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

import com.dalsatix.activities.mapmenu.OverlaySearchFragment;
import com.dalsatix.maps.MapSourceController;

import app.di.FragmentComponentImpl;
import app.di.OverlaySearchFactory;
import app.ui2.BottomDrawerChildFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class OverlaySearchFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first initializeComponentContext after attach, and is reused from then
     * on.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    /**
     * Filled by generatedComponent on first use; volatile so readers outside the lock never see a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Needs the fragment to be attached already, because super.getContext() is null before attach
     * and would leave nothing to wrap.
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
        // Wraps the default factory with Hilt's, which still falls back to the default for view
        // models Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: a cheap unlocked check, then a locked recheck, so concurrent
            // callers share one manager.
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
        // Throws IllegalStateException if a wrapper made for another activity already exists, as
        // when a kept instance returns after its activity is recreated.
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
        // Gives views inflated here a context wrapper tied to this fragment, so they can reach its
        // component.
        return inflater.cloneInContext(ViewComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Both onAttach overloads call this. The flag assigns mapSourceController and
     * overlaySearchFactory only on the first attach.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            OverlaySearchFragmentInjector injector = (OverlaySearchFragmentInjector) generatedComponent();
            OverlaySearchFragment injectedFragment = (OverlaySearchFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            // mapSourceController comes from the activity component, while overlaySearchFactory
            // comes from the fragment component's own provider.
            injectedFragment.mapSourceController = (MapSourceController) component.activityComponent.mapSourceControllerProvider.get();
            injectedFragment.overlaySearchFactory = (OverlaySearchFactory) component.overlaySearchFactoryProvider.get();
        }
    }
}
