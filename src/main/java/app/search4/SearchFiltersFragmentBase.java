/*
 * Bottom-sheet base for SearchFiltersFragment that wraps its context and inflater in
 * HiltContextWrapper instances bound to this fragment. It fills three fragment fields from the
 * AppComponent reached through generatedComponent. Both onAttach overloads run initializeContext
 * before injectOnce, and the injected flag limits injection to one run per instance.
 */
package app.search4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.bottomsheet.TitledBottomSheetFragment;

import app.di.AppComponent;
import app.di.MapComponent;

import app.support2.SettingsStore;

import app.util3.UnitFormatter;

import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.activities.search.SearchFiltersFragment;

import managers.ComponentManager;
import managers.HiltContextWrapper;

import platform.AnalyticsController;

import utils.BundleUtils;

public abstract class SearchFiltersFragmentBase extends TitledBottomSheetFragment {
   public HiltContextWrapper componentManager;
   public boolean contextAvailable;
   public boolean injected = false;

   /**
    * The casts require this to be a SearchFiltersFragment and the component a MapComponent; the
    * analytics, unit formatter and settings providers are each read once per fragment.
    */
   @Override
   public final void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         SearchFiltersFragmentComponent component = (SearchFiltersFragmentComponent) this.generatedComponent();
         SearchFiltersFragment fragment = (SearchFiltersFragment) this;
         AppComponent appComponent = ((MapComponent) component).appComponent;
         fragment.analyticsController = (AnalyticsController) appComponent.analyticsControllerProvider.get();
         fragment.conversionUtils = (UnitFormatter) appComponent.unitFormatterProvider.get();
         fragment.settingsController = (SettingsStore) appComponent.settingsStoreProvider.get();
      }
   }

   public final void initializeContext() {
      // Runs only while no wrapper is cached, so a re-attach keeps the first wrapper and the first
      // contextAvailable value.
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = new HiltContextWrapper(context, this);
         this.contextAvailable = q1_2.x(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Null comes back only when the base context is null and contextAvailable is false; with the
      // flag true, the stale wrapper is still returned.
      if (super.getContext() == null && !this.contextAvailable) {
         return null;
      } else {
         this.initializeContext();
         return this.componentManager;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper contextWrapper = this.componentManager;
      // If a wrapper was cached by an earlier attach, it must resolve to the activity now
      // attaching.
      BundleUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.injectOnce();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      this.injectOnce();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // A new wrapper is made around the inflater on each call, so inflated views see a context
      // bound to this fragment.
      return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
   }
}
