/*
 * Gives the privacy selector fragment a component context wrapper and injects its fields once on
 * attach. The fragment holds its own lazily created ComponentManager behind double-checked
 * locking. Both onAttach overloads run ensureComponentContext before injectFragment. That method
 * takes the application scope from the component and the dispatcher from JacksonConfig.
 * getContext, the default view model factory and the layout inflater are all replaced with wrapped
 * versions.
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
import com.dalsatix.activities.privacy.PrivacySelectorFragment;

import component.GeneratedComponentOwner;

import app.di.MapComponent;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import routing.JacksonConfig;

import scopes.CoroutineScope;

import ui.colorpicker.RoundedBottomSheetDialog;

/**
 * Hilt base class of {@link PrivacySelectorFragment}: supplies the component context
 * and injects the fragment's fields on attach.
 */
public abstract class PrivacySelectorFragmentBase extends RoundedBottomSheetDialog implements GeneratedComponentOwner {
    /**
     * Built from the host context the first time it is needed, then reused.
     */
    public HiltContextWrapper componentContext;
    /**
     * Taken from q1_2.x on the host context. When true, getContext keeps returning the wrapper
     * once the host context is null.
     */
    public boolean contextReady;
    /**
     * Volatile so that the unlocked check in generatedComponent only ever sees a finished manager.
     */
    public volatile ComponentManager componentManager;
    /**
     * Lock for creating componentManager only once.
     */
    public final Object componentLock = new Object();
    /**
     * Set before the assignments, so later attaches skip injection.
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
            PrivacySelectorFragment thisFragment = (PrivacySelectorFragment) this;
            // This object must be both this injector type and a MapComponent for the casts to
            // succeed.
            PrivacySelectorFragmentInjector fragmentComponent = (PrivacySelectorFragmentInjector) generatedComponent();
            // Field injection happens here, so any fields initialized
            // after this may not have been injected yet.
            thisFragment.mapApplication = (CoroutineScope) ((MapComponent) fragmentComponent).singletonComponent.applicationScopeProvider.get();
            // Assigned from JacksonConfig instead of the component.
            thisFragment.mainDispatcher = JacksonConfig.defaultDispatcher();
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and the flag is false. Otherwise it returns the
        // wrapper, created if missing.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory through ImageBindingAdapters.wrapViewModelFactory.
        return ImageBindingAdapters.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Once the manager is set, the lock is skipped. The inner check stops racing threads from
        // creating two managers.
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
        // wrapper was made from the earlier one.
        BundleUtils.check(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper)
                        == activity,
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
        // Each call wraps the inflater in a fresh wrapper and does not reuse componentContext.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
