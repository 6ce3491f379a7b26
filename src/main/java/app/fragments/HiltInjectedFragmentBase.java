/*
 * Wraps the fragment's context for Hilt and runs a one-time injection through the generated
 * IconPickerFragment injector. A FragmentComponentManager is built lazily under double-checked
 * locking and supplies the component. The context wrapper and the getContext-fix flag are fixed on
 * the first initComponentManager call. Each onAttach overload carries its own copy of the guarded
 * injection block instead of sharing one method.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


import app.ui2.BottomDrawerChildFragment;

public abstract class HiltInjectedFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so generatedComponent can skip the lock once the manager exists.
     */
    public volatile FragmentComponentManager componentHolder;
    public ContextWrapper componentManager;
    public boolean contextInjected;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * This is a no-op after the first call, so the wrapper keeps the base context present at that
     * time.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                // Rechecked under componentLock so that concurrent first calls create a single
                // manager.
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null for a detached fragment unless Hilt's getContext fix is disabled, in which
        // case the wrapper is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // A first attach always passes because no wrapper exists yet. A later attach to a
        // different activity fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The fragment has no injected members. The effect is to create the component and fail
        // if this is not an IconPickerFragment (cast).
        if (!this.injected) {
            this.injected = true;
            IconPickerFragment_GeneratedInjector entryPoint = (IconPickerFragment_GeneratedInjector) generatedComponent();
            IconPickerFragment fragment = (IconPickerFragment) this;
            entryPoint.injectIconPickerFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // This is the same block as in onAttach(Activity), so a change to one must be made in the
        // other. The injected flag keeps the pair from injecting twice.
        if (!this.injected) {
            int half = 2 >> 1;
            this.injected = true;
            IconPickerFragment_GeneratedInjector entryPoint = (IconPickerFragment_GeneratedInjector) generatedComponent();
            IconPickerFragment fragment = (IconPickerFragment) this;
            entryPoint.injectIconPickerFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper so that views inflated through it carry this
        // fragment's wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
