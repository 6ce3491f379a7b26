/*
 * Adds Hilt injection to a details fragment. A component manager is created lazily, once. On
 * attach, the fragment wraps its context and injects itself as FolderDetails through the generated
 * component. getContext and onGetLayoutInflater return wrappers that FragmentComponentManager
 * builds. The default view-model factory is routed through Hilt's fragment factory. Injection
 * needs an attach first and happens at most once per instance.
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
import com.dalsatix.activities.details.FolderDetails;
import com.dalsatix.activities.details.FolderDetails_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase extends AbstractBaseDetails implements GeneratedComponentManagerHolder {
    /**
     * Read from FragmentGetContextFix when the wrapper is first built; getContext uses it to
     * decide what a detached fragment returns.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    /**
     * Both onAttach overloads call inject, and this flag keeps the injection to one pass.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Built on the first ensureContextWrapper call and kept for the life of the instance,
     * including later attaches.
     */
    public ContextWrapper wrapperContext;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // While the fix is active (contextFixDisabled false), a fragment with no base context
        // reports null. With the fix disabled, the wrapper built earlier is returned anyway.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.wrapperContext;
    }

    public final void ensureContextWrapper() {
        // The wrapper and the fix flag are both computed once, from whatever base context exists
        // at that moment.
        if (this.wrapperContext == null) {
            this.wrapperContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.wrapperContext;
        // An existing wrapper must resolve to this same activity; attaching to a different
        // activity makes checkState throw.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public void inject() {
        // The flag is set before injecting, so a repeated call made during injection does not
        // inject a second time.
        if (!this.injected) {
            this.injected = true;
            ((FolderDetails_GeneratedInjector) generatedComponent()).injectFolderDetails((FolderDetails) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper around the parent inflater, so views inflated by
        // this fragment get that wrapper as their context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the superclass's default factory to wrap.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
