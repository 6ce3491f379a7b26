/*
 * Base for SaveObjectFragment that puts an ll.j_2 wrapper in place of the fragment's context and
 * fills three of its dependencies on attach. Both onAttach overloads run initComponentContext and
 * then injectIfNeeded. injectIfNeeded takes the component from h(), reads its AppComponent through
 * MapComponent, and copies an ActivitiesRepository, a NetworkMonitor and a SubscriptionManager
 * from its providers into the fragment. The component manager, the wrapper and the injected flag
 * are per-instance state, and each is set at most once.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import activity.ActivitiesRepository;

import app.di.AppComponent;
import app.di.MapComponent;
import app.ui2.FooterFragment;

import app.subscription.SubscriptionManager;

import com.dalsatix.saveObjectFragments.SaveObjectFragment;

import network.NetworkMonitor;

public abstract class SaveObjectHiltBase extends FooterFragment implements nl.b_2 {

    public ll.j_2 componentContext;
    /**
     * Comes from q1_2.x. When true, getContext keeps returning the existing wrapper after
     * super.getContext() is null; when false, it returns null in that case.
     */
    public boolean hasPendingContext;
    public volatile ll.f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * super.onAttach(context) may itself call onAttach(Activity), so both overloads can reach
     * injectIfNeeded during one attach; this flag turns the second call into a no-op.
     */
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
        injected = true;
        // Throws ClassCastException unless h() returns an object that is both a
        // SaveObjectFragmentInjector and a MapComponent, and this is a SaveObjectFragment.
        SaveObjectFragmentInjector internalComponent = (SaveObjectFragmentInjector) h();
        SaveObjectFragment fragment = (SaveObjectFragment) this;
        AppComponent appComponent = ((MapComponent) internalComponent).appComponent;

        fragment.activitiesController = (ActivitiesRepository) appComponent.activitiesRepository.get();
        fragment.networkMonitor = (NetworkMonitor) appComponent.networkMonitor.get();
        fragment.subscriptionManager = (SubscriptionManager) appComponent.subscriptionManager.get();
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
        // The condition holds when no wrapper exists yet, or when the existing wrapper resolves
        // through ll.f_2.c to the activity now being attached.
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
        return original.cloneInContext(new ll.j_2(original, this));
    }
}
