package app.privacy;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;



import com.dalsatix.activities.privacy.PhotoVisibilitySelectorFragment;






import com.dalsatix.widget.RoundedCornerBottomSheetDialogFragment;

/**
 * Hilt base class of {@link PhotoVisibilitySelectorFragment}: supplies the component context
 * and injects the fragment's fields on attach.
 */
public abstract class PhotoVisibilitySelectorFragmentBase extends RoundedCornerBottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * The wrapper is built once and then reused. contextReady is captured at the same moment.
     */
    public ContextWrapper componentContext;
    public boolean contextReady;
    /**
     * This field is volatile and guarded by componentLock for double-checked lazy creation in
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectFragment, and this flag limits injection to one run.
     */
    public boolean injected = false;

    /**
     * Only the first call wraps the base context. Later calls keep that wrapper even if the base
     * context has changed.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before injecting, so any later call, including one made during injection,
     * returns at once.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            PhotoVisibilitySelectorFragment thisFragment = (PhotoVisibilitySelectorFragment) this;
            PhotoVisibilitySelectorFragmentInjector fragmentComponent = (PhotoVisibilitySelectorFragmentInjector) generatedComponent();
            // The fragment has no injected fields; the component is still resolved here, so a
            // fragment attached outside the map component fails at this cast.
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and contextReady was never set.
        // Otherwise callers get the wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads from each creating a manager.
        // Volatile makes the stored manager visible to every thread.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        ContextWrapper contextWrapper = this.componentContext;
        // Reattaching to a different activity than the wrapper was built from fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity
                        (contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        // This overload skips the same-activity check and only ensures the context and injection.
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapper, so views inflated through it see the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
