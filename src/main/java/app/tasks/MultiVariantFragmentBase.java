/*
 * Supplies dependency injection for four kinds of fragment from one base class, chosen by the int
 * passed to the constructor: 0 fills a CommunityTabFragment, 1 a LoggingInFragment, 2 a
 * ReauthFragment, and 3 or any other value a PaywallCarouselFragment. On attach, the fragment
 * first builds a HiltContextWrapper around its base context and then runs injectFragment, which
 * asks generatedComponent for the component and copies objects from its providers into the
 * subclass's fields. The component manager is created lazily under componentLock, and the injected
 * flag makes repeat attaches skip the field copy. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so lookups and inflated views go through this fragment's component.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.webview.AppComponent;
import app.di.MapComponent;

import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.auth.LoggingInFragment;
import com.dalsatix.activities.auth.ReauthFragment;
import com.dalsatix.community.CommunityTabFragment;
import com.dalsatix.paywall.PaywallCarouselFragment;

import app.data.LocationPermissionChecker;

import authdi.LoggingInComponent;
import authdi.ReauthComponent;

import app.support2.SettingsStore;

import hiltmanagers.ComponentManager;
import hiltmanagers.HiltContextWrapper;

import hiltapi.GeneratedComponentOwner;

import app.util3.DeviceInfo;
import services.NetworkMonitor;
import app.util3.PriceUtils;

import vq.c0_2;

import app.auth.browser.AppAuthController;
import app.auth.browser.LogoutPrompt;

import app.support2.PreferenceKeys;

import app.subscription.AuthManager;
import app.subscription.SubscriptionManager;

import paywall.PaywallCarouselComponent;

import util.BundleUtils;

import routing.JacksonConfig;

public abstract class MultiVariantFragmentBase extends androidx.fragment.app.Fragment implements GeneratedComponentOwner
{
    /**
     * Created on the first call to generatedComponent. It is volatile so that the unlocked null
     * check in the double-checked locking sees a fully constructed manager set by another thread.
     */
    public volatile ComponentManager componentManager;
    /**
     * Monitor used in this class only by generatedComponent while it creates componentManager.
     */
    public final Object componentLock;
    /**
     * Set true at the start of injectFragment, so a second attach on the same instance returns
     * before touching any field.
     */
    public boolean injected;
    /**
     * Selects the branch taken in every switch below. It must agree with the concrete subclass,
     * because injectFragment casts this to the fragment type for that variant and a mismatch
     * throws ClassCastException; for example, variant 1 casts to LoggingInFragment.
     */
    public final int variant;
    /**
     * Every branch stores the same values, so the variant matters only to the later switches.
     * componentLock is final, so each branch, including default, must assign it.
     */
    public MultiVariantFragmentBase(int i) {
        super();
        this.variant = i;
        switch (i) {
            default: {
                this.componentLock = new Object();
                this.injected = false;
                break;
            }
            case 3: {
                this.componentLock = new Object();
                this.injected = false;
                break;
            }
            case 2: {
                this.componentLock = new Object();
                this.injected = false;
                break;
            }
            case 1: {
                this.componentLock = new Object();
                this.injected = false;
                break;
            }
        }
    }

    /**
     * Wrapper around the base context. The init methods build it once per instance, getContext
     * returns it, and onAttach(Activity) compares its activity with the new one.
     */
    public HiltContextWrapper componentContext;
    /**
     * Holds the result of q1_2.x on the base context, taken when the wrapper was built. While it
     * is true, getContext keeps returning the wrapper even after the base context is null.
     */
    public boolean contextRetained;

    /**
     * Builds the wrapper only when none exists, so later calls keep the first base context.
     * Variant 0 uses this method; the Default, One and Two methods have the same body and serve
     * the other variants.
     */
    public void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextRetained = q1_2.x(super.getContext());
        }
    }

    public void initComponentContextDefault() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextRetained = q1_2.x(super.getContext());
        }
    }

    /**
     * Copies objects from the component into the concrete fragment's fields. Each branch casts the
     * component to the variant's own component type, then reaches appComponent through
     * MapComponent. Both onAttach overloads call it, after the context wrapper has been set up.
     */
    public final void injectFragment() {
        switch (this.variant) {
            case 0: {
                // A second attach returns here and leaves the fields as they were first injected.
                if (this.injected) {
                    return;
                }
                this.injected = true;
                final CommunityTabComponent communityTabComponent = (CommunityTabComponent)this.generatedComponent();
                final CommunityTabFragment communityTabFragment = (CommunityTabFragment)this;
                final AppComponent appComponent = ((MapComponent)communityTabComponent).appComponent;
                communityTabFragment.appAuthController = (AppAuthController)appComponent.appAuthControllerProvider.get();
                communityTabFragment.deviceUtils = (DeviceInfo)appComponent.deviceInfoProvider.get();
                communityTabFragment.dataStore = (NetworkMonitor)appComponent.networkMonitorProvider.get();
                return;
            }
            // This branch serves variant 3 and any value other than 0, 1 and 2, so an unknown
            // variant is treated as a paywall fragment and cast to PaywallCarouselFragment.
            default: {
                if (this.injected) {
                    return;
                }
                this.injected = true;
                final PaywallCarouselComponent paywallCarouselComponent = (PaywallCarouselComponent)this.generatedComponent();
                final PaywallCarouselFragment paywallCarouselFragment = (PaywallCarouselFragment)this;
                final AppComponent appComponent = ((MapComponent)paywallCarouselComponent).appComponent;
                final MapApplication mapApplication = (MapApplication)appComponent.mapApplicationProvider.get();
                // All five paywall fields come from the application-level appComponent.
                paywallCarouselFragment.subscriptionController = (SubscriptionManager)appComponent.subscriptionManagerProvider.get();
                paywallCarouselFragment.accountController = (AuthManager)appComponent.authManagerProvider.get();
                paywallCarouselFragment.billingUtils = (SettingsStore)appComponent.settingsStoreProvider.get();
                paywallCarouselFragment.offerUtils = (PreferenceKeys)appComponent.preferenceKeysProvider.get();
                paywallCarouselFragment.priceUtils = (PriceUtils)appComponent.priceUtilsProvider.get();
                return;
            }
            case 2: {
                if (this.injected) {
                    return;
                }
                this.injected = true;
                final ReauthComponent reauthComponent = (ReauthComponent)this.generatedComponent();
                final ReauthFragment reauthFragment = (ReauthFragment)this;
                final MapComponent mapComponent = (MapComponent)reauthComponent;
                final AppComponent appComponent = mapComponent.appComponent;
                final AuthManager authController = (AuthManager)appComponent.authManagerProvider.get();
                reauthFragment.appAuthController = (AppAuthController)appComponent.appAuthControllerProvider.get();
                // authStateHolder and activityIoCoroutineScope come from the activity-level
                // component; appAuthController comes from the application-level appComponent.
                reauthFragment.authStateHolder = (LogoutPrompt)mapComponent.activityComponent.markerProvider.get();
                JacksonConfig.defaultDispatcher();
                reauthFragment.activityIoCoroutineScope = (c0_2)mapComponent.activityComponent.recorderProvider.get();
                return;
            }
            case 1: {
                if (this.injected) {
                    return;
                }
                this.injected = true;
                final LoggingInComponent loggingInComponent = (LoggingInComponent)this.generatedComponent();
                final LoggingInFragment loggingInFragment = (LoggingInFragment)this;
                final MapComponent mapComponent2 = (MapComponent)loggingInComponent;
                final AppComponent appComponent = mapComponent2.appComponent;
                // Three fields come from appComponent; the coroutine scope below is taken from the
                // activity-level component instead.
                loggingInFragment.analytics = (AuthManager)appComponent.authManagerProvider.get();
                loggingInFragment.authStore = (AppAuthController)appComponent.appAuthControllerProvider.get();
                loggingInFragment.locationPermissionManager = (LocationPermissionChecker)appComponent.locationPermissionCheckerProvider.get();
                final SettingsStore settingsStore = (SettingsStore)appComponent.settingsStoreProvider.get();
                JacksonConfig.defaultDispatcher();
                loggingInFragment.activityIoCoroutineScope = (c0_2)mapComponent2.activityComponent.recorderProvider.get();
                return;
            }
        }
    }

    /**
     * Returns null when the base context is gone and contextRetained is false. Otherwise it builds
     * the wrapper if needed and returns it, so callers never receive the raw base context. The
     * branches differ only in which of the identical init methods they call.
     */
    @Override
    public final Context getContext() {
        switch (this.variant) {
            case 0: {
                if (super.getContext() != null || this.contextRetained) {
                    this.initComponentContext();
                    return this.componentContext;
                }
                return null;
            }
            default: {
                if (super.getContext() != null || this.contextRetained) {
                    this.initComponentContextDefault();
                    return this.componentContext;
                }
                return null;
            }
            case 2: {
                if (super.getContext() != null || this.contextRetained) {
                    this.initComponentContextTwo();
                    return this.componentContext;
                }
                return null;
            }
            case 1: {
                if (super.getContext() != null || this.contextRetained) {
                    this.initComponentContextOne();
                    return this.componentContext;
                }
                return null;
            }
        }
    }

    /**
     * Every path wraps the superclass factory with ImageBindingAdapters.wrapViewModelFactory,
     * including case 3, which breaks out of the labeled block to the final return. The result
     * therefore does not depend on the variant.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        Label_0100: {
            switch (this.variant) {
                default: {
                    return bindings.ImageBindingAdapters.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
                }
                case 3: {
                    break Label_0100;
                }
                case 1: {
                    return bindings.ImageBindingAdapters.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
                }
                case 2: {
                    return bindings.ImageBindingAdapters.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
                }
            }
        }
        return bindings.ImageBindingAdapters.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the first null test skips the lock once the manager exists, and the
     * second test inside the lock stops two threads that both saw null from each creating a
     * manager. All four branches run the same code.
     */
    @Override
    public final Object generatedComponent() {
        switch (this.variant) {
            default: {
                if (this.componentManager == null) {
                    final Object componentLock = this.componentLock;
                    synchronized (componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 3: {
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 2: {
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 1: {
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
        }
    }
    
    /**
     * Same body as initComponentContext; used by variant 1.
     */
    public void initComponentContextOne() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextRetained = q1_2.x(super.getContext());
        }
    }

    /**
     * Same body as initComponentContext; used by variant 2.
     */
    public void initComponentContextTwo() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextRetained = q1_2.x(super.getContext());
        }
    }

    /**
     * After the superclass attach, checkState fails with the given message if a wrapper already
     * exists and its activity differs from the new one. The init methods never replace an existing
     * wrapper, so a second activity would otherwise keep the first one's wrapper and injected
     * fields. The wrapper is then built (nothing changes on reattach to the same activity), and
     * injection follows.
     */
    @Override
    public final void onAttach(final Activity activity) {
        switch (this.variant) {
            case 0: {
                super.onAttach(activity);
                final HiltContextWrapper componentContext = this.componentContext;
                BundleUtils.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.initComponentContext();
                this.injectFragment();
                break;
            }
            default: {
                super.onAttach(activity);
                final HiltContextWrapper componentContext2 = this.componentContext;
                BundleUtils.checkState(componentContext2 == null || ComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.initComponentContextDefault();
                this.injectFragment();
                break;
            }
            case 2: {
                super.onAttach(activity);
                final HiltContextWrapper componentContext3 = this.componentContext;
                BundleUtils.checkState(componentContext3 == null || ComponentManager.findActivity(componentContext3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.initComponentContextTwo();
                this.injectFragment();
                break;
            }
            case 1: {
                super.onAttach(activity);
                final HiltContextWrapper componentContext4 = this.componentContext;
                BundleUtils.checkState(componentContext4 == null || ComponentManager.findActivity(componentContext4) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.initComponentContextOne();
                this.injectFragment();
                break;
            }
        }
    }

    /**
     * Same order as the Activity overload, but without the check that the activity is unchanged. A
     * wrapper built by an earlier attach is reused here.
     */
    @Override
    public final void onAttach(final Context context) {
        switch (this.variant) {
            case 0: {
                super.onAttach(context);
                this.initComponentContext();
                this.injectFragment();
                break;
            }
            default: {
                super.onAttach(context);
                this.initComponentContextDefault();
                this.injectFragment();
                break;
            }
            case 2: {
                super.onAttach(context);
                this.initComponentContextTwo();
                this.injectFragment();
                break;
            }
            case 1: {
                super.onAttach(context);
                this.initComponentContextOne();
                this.injectFragment();
                break;
            }
        }
    }

    /**
     * Unlike getContext, this builds a new HiltContextWrapper around the superclass inflater on
     * every call instead of reusing componentContext. It then clones the inflater into that
     * wrapper, so inflated views get a context tied to this fragment. Every branch is the same.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        switch (this.variant) {
            default: {
                final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
            }
            case 3: {
                final LayoutInflater onGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater2.cloneInContext(new HiltContextWrapper(onGetLayoutInflater2, this));
            }
            case 2: {
                final LayoutInflater onGetLayoutInflater3 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater3.cloneInContext(new HiltContextWrapper(onGetLayoutInflater3, this));
            }
            case 1: {
                final LayoutInflater onGetLayoutInflater4 = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater4.cloneInContext(new HiltContextWrapper(onGetLayoutInflater4, this));
            }
        }
    }
}
