/*
 * Base dialog fragment, built on NonCrashingDialogFragment, that connects WhatsNewDialog to Hilt.
 * Attaching creates a context wrapper tied to this fragment and then runs field injection once
 * through the fragment component. The component manager behind that injection is built lazily
 * under a lock. The same wrapped context backs getContext and the cloned layout inflater, so
 * lookups from the dialog and its views go through the fragment's component. View models come from
 * Hilt's fragment factory wrapped around the default factory.
 */
package com.dalsatix.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.subviews.NonCrashingDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WhatsNewDialog extends NonCrashingDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    public boolean contextFixDisabled;

    /**
     * Marked volatile so the fast, unlocked read in componentManager never sees a partly
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Keeps injection to one pass, because either onAttach overload may call inject for the same
     * fragment.
     */
    public boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = false;
        // Allowed when no wrapper exists yet, or when the wrapper's activity is the one now
        // attaching. Re-attaching to another activity fails, since the wrapper is not recreated.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Gives null while detached, unless the fix flag is disabled, in which case the wrapper
        // from the earlier attachment is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the wrapped context lets the dialog's views look up the fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Built once, on first need; the flag is read from the same underlying context at the same
        // moment.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @NonNull
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The null check is repeated inside the lock so that two threads that both saw null
            // still create only one manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // The flag is raised before the injector is called, so a nested call made during
            // injection does nothing.
            injected = true;
            ((WhatsNewDialog_GeneratedInjector) generatedComponent()).injectWhatsNewDialog(UnsafeCasts.<WhatsNewDialog>unsafeCast(this));
        }
    }
}
