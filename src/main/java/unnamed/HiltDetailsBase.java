/*
 * Base fragment for a details screen that gets its dependencies through Hilt. On attach it builds
 * one wrapper around the host context, then injects itself through the generated component, which
 * a lazily created FragmentComponentManager provides. getContext and onGetLayoutInflater hand out
 * contexts wrapped by that manager, and view models come from Hilt's fragment factory layered over
 * the default one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.activities.details.AbstractBaseDetails;
import com.dalsatix.activities.details.TrackDetails_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDetailsBase extends AbstractBaseDetails
        implements GeneratedComponentManagerHolder {

    /**
     * Wrapper around the host context, built once by initContextWrapper and then reused; null
     * until the first attach or getContext call that reaches it.
     */
    public ContextWrapper baseContext;
    /**
     * Read from the host context only when the wrapper is first built, so it stays false until
     * then.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so that the unlocked first check in componentManager sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // With the fix in force, a detached fragment reports no context; with it disabled, the
        // call falls through to the wrapper path even after detach.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The null check makes this idempotent, so later attach and getContext calls keep the
        // first wrapper and the flag read with it.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = baseContext;
        // A wrapper kept from an earlier attach must belong to this same activity; a different one
        // means the instance was reused across hosts, and checkState throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public void inject() {
        // The flag stops a second injection, since both onAttach overloads can run for one attach
        // and each calls inject.
        if (!injected) {
            injected = true;
            ((TrackDetails_GeneratedInjector) this.generatedComponent()).injectTrackDetails(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component-manager wrapper so views inflated by this fragment
        // see the wrapped context rather than the plain host.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }
}
