/*
 * Drawer child fragment base that attaches through a HiltContextWrapper and a lazily built
 * ComponentManager, and inherits the drawer header, menu and collapse handling from
 * BottomDrawerChildFragment. Its injection step casts the generated component to DownloadState and
 * this to BottomSheetDrawerFragment but assigns no fields, so a mismatch of either type throws on
 * attach. getContext and onGetLayoutInflater return contexts wrapped around this fragment.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bindings.ImageBindingAdapters;
import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.activities.BottomSheetDrawerFragment;
import common.BundleUtils;
import components.GeneratedComponentOwner;
import injection.ComponentManager;
import injection.HiltContextWrapper;

public abstract class HiltBottomSheetDrawerFragment extends BottomDrawerChildFragment implements GeneratedComponentOwner {
    public HiltContextWrapper componentManager;
    public boolean contextReady;
    public volatile ComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            // contextReady keeps the q1_2.x result for the base context seen when the wrapper is
            // first created; the wrapper is not rebuilt after that.
            this.contextReady = q1_2.x(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ImageBindingAdapters.wrapFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation; the volatile field makes the unlocked read see a finished
        // ComponentManager.
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new ComponentManager(this);
                }
            }
        }
        return this.componentCache.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        // A fragment already holding a wrapper may only reattach to the activity that wrapper
        // resolves to.
        BundleUtils.check(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both overloads carry the same guarded block, so whichever runs first does the casts and
        // the other skips them.
        if (!this.injected) {
            this.injected = true;
            DownloadState downloadState = (DownloadState) generatedComponent();
            BottomSheetDrawerFragment bottomSheetDrawerFragment = (BottomSheetDrawerFragment) this;
            downloadState.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            DownloadState downloadState = (DownloadState) generatedComponent();
            BottomSheetDrawerFragment bottomSheetDrawerFragment = (BottomSheetDrawerFragment) this;
            downloadState.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }
}
