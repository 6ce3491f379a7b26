/*
 * Base dialog fragment, built on NonCrashingDialogFragment, that connects FeedbackDialog to Hilt.
 * Each onAttach overload first makes sure a Hilt context wrapper exists and then injects the
 * fragment's fields once through the fragment component. The component manager behind that
 * injection is created on first use, guarded by a lock. The wrapped context is what getContext
 * returns and what the layout inflater is cloned with. View models are obtained through Hilt's
 * fragment factory layered over the default one.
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

public abstract class Hilt_FeedbackDialog extends NonCrashingDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    public boolean contextFixDisabled;

    /**
     * Volatile so that threads skipping the lock in componentManager still see the manager only
     * after it is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Prevents a second injection when both the Context and Activity attach callbacks reach inject
     * for one fragment.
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
        // On the first attachment no wrapper exists yet. On later ones the existing wrapper's
        // activity must equal the new one, because the wrapper is never rebuilt for a different
        // activity.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context, except when the fix flag is disabled, in which
        // case the earlier wrapper is still handed out.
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
        // The cloned inflater carries the wrapped context, so views inflated for this dialog can
        // reach the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper and the context-fix flag are computed only on the first call and kept for
        // the rest of the fragment's life.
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
            // The lock is taken only when the manager looks missing, and the null test is repeated
            // inside so only one manager is ever stored.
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
            // Setting the flag before calling the injector keeps any call made during injection
            // from running it again.
            injected = true;
            ((FeedbackDialog_GeneratedInjector) generatedComponent()).injectFeedbackDialog(UnsafeCasts.<FeedbackDialog>unsafeCast(this));
        }
    }
}
