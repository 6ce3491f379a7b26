/*
 * Base for ParentFolderSelectionFragment that puts an ll.j_2 wrapper in place of the fragment's
 * context and fills two of its fields once it is attached. Both onAttach overloads call
 * initComponentContext, which builds the wrapper once, and then injectIfNeeded. injectIfNeeded
 * gets the component from h() and copies a LocationsDao and a vq.c0_2 scope out of the
 * MapComponent providers into the fragment. getContext and onGetLayoutInflater hand out ll.j_2
 * wrappers, and the view-model factory comes from ks.a_2.C over the inherited one.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.data.LocationsDao;
import app.di.MapComponent;
import app.ui2.FooterFragment;

import com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment;

public abstract class ParentFolderSelectionHiltBase extends FooterFragment implements nl.b_2 {

    public ll.j_2 componentContext;
    /**
     * Set from q1_2.x when the wrapper is built. When true, getContext keeps returning the wrapper
     * even after super.getContext() becomes null.
     */
    public boolean hasPendingContext;
    /**
     * Volatile so that the unlocked first check in h() sees a fully constructed manager once
     * another thread has assigned it.
     */
    public volatile ll.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initComponentContext() {
        if (componentContext != null) {
            return;
        }

        Context contextBase = super.getContext();
        componentContext = new ll.j_2(contextBase, this);
        hasPendingContext = com.google.android.gms.internal.play_billing.q1_2.x(super.getContext());
    }

    public final void injectIfNeeded() {
        if (injected) return;
        // The flag is set before the lookups, so a lookup that throws is not retried by a later
        // attach.
        injected = true;
        DownloadStatusFactory internalComponent = (DownloadStatusFactory) h();
        // Throws ClassCastException unless this is a ParentFolderSelectionFragment and h() returns
        // an object that is both a DownloadStatusFactory and a MapComponent.
        ParentFolderSelectionFragment fragment = (ParentFolderSelectionFragment) this;
        MapComponent mapComponent = (MapComponent) internalComponent;

        fragment.locationProviderUtils = (LocationsDao) mapComponent.appComponent.locationsDao.get();
        fragment.scope = (vq.c0_2) mapComponent.scopeComponent.coroutineScope.get();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasPendingContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ks.a_2.C(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object h() {
        if (componentManager == null) {
            Object localLock = componentLock;
            synchronized (localLock) {
                if (componentManager == null) {
                    componentManager = new ll.f_2(this);
                }
            }
        }
        return componentManager.h();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        a.a_2.g(
                this.componentContext == null || ll.f_2.c(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a fresh ll.j_2, so views inflated through it get that
        // wrapper as their context.
        return original.cloneInContext(new ll.j_2(original, this));
    }
}
