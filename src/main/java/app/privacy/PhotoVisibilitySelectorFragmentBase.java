/*
 * Gives the photo visibility selector a component context wrapper and fills its fields once when
 * it attaches. The fragment owns its component through a lazily created ComponentManager that both
 * threads and callbacks share. injectFragment is reached from both onAttach overloads, always
 * after ensureComponentContext. It pulls the application scope from the component and the
 * dispatcher from JacksonConfig, then assigns them to the fragment. getContext, the view model
 * factory and the layout inflater are all replaced with wrapped versions.
 */
package app.privacy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bindings.ImageBindingAdapters;

import checks.BundleUtils;

import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.activities.privacy.PhotoVisibilitySelectorFragment;

import component.GeneratedComponentOwner;

import app.di.MapComponent;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import routing.JacksonConfig;

import scopes.CoroutineScope;

import ui.colorpicker.RoundedBottomSheetDialog;

/**
 * Hilt base class of {@link PhotoVisibilitySelectorFragment}: supplies the component context
 * and injects the fragment's fields on attach.
 */
public abstract class PhotoVisibilitySelectorFragmentBase extends RoundedBottomSheetDialog implements GeneratedComponentOwner {

    /**
     * Made from the host context on first need and reused afterwards.
     */
    public HiltContextWrapper componentContext;
    /**
     * Set from q1_2.x on the host context. When true, getContext still returns the wrapper after
     * the host context becomes null.
     */
    public boolean contextReady;
    /**
     * Volatile so that the lock-free first check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile ComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set before injecting so that a second attach does not assign the fields again.
     */
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = q1_2.x(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            PhotoVisibilitySelectorFragment thisFragment = (PhotoVisibilitySelectorFragment) this;
            // The component is cast both to this injector type and to MapComponent, so it must be
            // both.
            PhotoVisibilitySelectorFragmentInjector fragmentComponent = (PhotoVisibilitySelectorFragmentInjector) generatedComponent();
            // Field injection happens here, so any fields initialized
            // after this may not have been injected yet.
            thisFragment.mapApplication = (CoroutineScope) ((MapComponent) fragmentComponent).singletonComponent.applicationScopeProvider.get();
            // Unlike mapApplication, this value does not come from the component.
            thisFragment.mainDispatcher = JacksonConfig.defaultDispatcher();
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and the flag is false. Otherwise it returns the
        // wrapper, building it if absent.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed through ImageBindingAdapters.wrapViewModelFactory
        // before it is returned.
        return ImageBindingAdapters.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists. The second check, inside the
        // lock, stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentContext;
        // Fails if the fragment is attached again to a different activity, because the cached
        // wrapper still refers to the first one.
        BundleUtils.check(contextWrapper == null || ComponentManager.unwrapActivity
                        (contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built around the inflater on every call, rather than reusing
        // componentContext.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
