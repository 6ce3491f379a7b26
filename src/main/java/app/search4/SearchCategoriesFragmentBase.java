/*
 * Base for SearchCategoriesFragment that wraps its context, inflater and view-model factory in
 * HiltContextWrapper instances bound to this fragment. It fills the fragment's analyticsController
 * and searchHelper from a lazily built component. Both onAttach overloads call initializeContext
 * before injectFragment, so the wrapper exists before injection, and the injected flag limits
 * injection to one run per instance. The component is created once under componentLock and must be
 * a MapComponent whose appComponent and searchComponent hold the providers that are read.
 */
package app.search4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o1_2;

import app.di.MapComponent;

import app.ui2.BottomDrawerChildFragment;

import bindings.ImageBindingAdapters;

import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.activities.search.SearchCategoriesFragment;

import components.GeneratedComponentOwner;

import coroutines.CoroutineScope;

import managers.ComponentManager;
import managers.HiltContextWrapper;

import platform.AnalyticsController;

import utils.BundleUtils;

public abstract class SearchCategoriesFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentOwner {
   public HiltContextWrapper componentManager;
   public boolean contextAvailable;
   public volatile ComponentManager componentManagerHolder;
   public final Object componentLock;
   /**
    * Set before the providers are read, so a repeated attach skips injection even though the
    * assignments follow.
    */
   public boolean injected;

   public SearchCategoriesFragmentBase() {
      this.componentLock = new Object();
      this.injected = false;
   }

   public final void initializeContext() {
      // Runs only while no wrapper is cached, so the wrapper and contextAvailable keep the values
      // from the first attach.
      if (this.componentManager == null) {
         this.componentManager = new HiltContextWrapper(super.getContext(), this);
         this.contextAvailable = q1_2.x(super.getContext());
      }
   }

   public final void injectFragment() {
      if (!this.injected) {
         this.injected = true;
         // The casts need this to be a SearchCategoriesFragment and the component to be a
         // MapComponent, otherwise ClassCastException is thrown; each provider is read once per
         // fragment instance.
         SearchCategoriesFragmentComponent component = (SearchCategoriesFragmentComponent) this.generatedComponent();
         SearchCategoriesFragment fragment = (SearchCategoriesFragment) this;
         MapComponent mapComponent = (MapComponent) component;
         fragment.analyticsController = (AnalyticsController) mapComponent.appComponent.analyticsControllerProvider.get();
         fragment.searchHelper = (CoroutineScope) mapComponent.searchComponent.searchHelperProvider.get();
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only when the base context is null and contextAvailable is false; otherwise
      // it returns the cached wrapper, creating it first if needed.
      if (super.getContext() == null && !this.contextAvailable) {
         return null;
      } else {
         this.initializeContext();
         return this.componentManager;
      }
   }

   @Override
   public final o1_2 getDefaultViewModelProviderFactory() {
      return ImageBindingAdapters.wrapFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked on the volatile field, so racing first calls share one ComponentManager.
      if (this.componentManagerHolder == null) {
         synchronized (this.componentLock) {
            if (this.componentManagerHolder == null) {
               this.componentManagerHolder = new ComponentManager(this);
            }
         }
      }

      return this.componentManagerHolder.generatedComponent();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper contextWrapper = this.componentManager;
      // Once a wrapper exists, the attaching activity must match the one the wrapper resolves to,
      // which rejects re-attaching to a different activity.
      BundleUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.injectFragment();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      this.injectFragment();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call clones the inflater with a new wrapper around it, so inflated views get a
      // context bound to this fragment.
      return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
   }
}
