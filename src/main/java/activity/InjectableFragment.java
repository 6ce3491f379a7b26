/*
 * Abstract bottom-sheet dialog base that hooks dependency injection into a fragment's lifecycle.
 * When attached, it wraps the base context in a FragmentContextWrapper once, then injects once by
 * pulling a SettingsController and PreferenceKeys from the AppComponent providers into the
 * ActivitiesMenuFragment fields. The component manager is built on the first generatedComponent
 * call and reused after that. getContext and onGetLayoutInflater both hand out the wrapped
 * context, so lookups and inflated views go through it.
 */
package activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.support2.PreferenceKeys;
import app.support2.SettingsController;

import injection.AppComponent;
import injection.FragmentComponent;

import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment;

import hilt.lifecycle.DefaultViewModelFactories;

import hilt.managers.FragmentComponentManager;
import hilt.managers.FragmentContextWrapper;

import hilt.GeneratedComponentManager;

import checks.Preconditions;

import ui.colorpicker.RoundedBottomSheetDialog;

public abstract class InjectableFragment extends RoundedBottomSheetDialog implements GeneratedComponentManager {
   /**
    * Null until initComponentContext first runs; after that it is never replaced.
    */
   public FragmentContextWrapper componentContext;
   /**
    * Holds the result of q1_2.x on the base context, taken when the wrapper is built; getContext
    * checks it when the base context is null.
    */
   public boolean contextReady;
   /**
    * Set on the first inject call and never cleared, so a later attach skips injection.
    */
   public boolean injected = false;

   /**
    * Gets the backing generated component.
    * The component manager is created lazily with double-checked locking for thread-safe initialization.
    */
   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return componentManager.generatedComponent();
   }

   /**
    * Builds the wrapper only while componentContext is null, so later calls keep the first wrapper
    * even if the base context has changed.
    */
   public final void initComponentContext() {
      if (componentContext == null) {
         Context context = super.getContext();
         componentContext = new FragmentContextWrapper(context, this);
         contextReady = q1_2.x(super.getContext());
      }
   }

   // Resolves the fragment's dependencies only once.
   public final void inject() {
      if (!injected) {
         // The flag is set before resolving, so if a provider throws, a later attach will not
         // retry injection.
         injected = true;
         InjectableFragment_GeneratedInjector injector = (InjectableFragment_GeneratedInjector) generatedComponent();
         // Precondition: this instance must be an ActivitiesMenuFragment, or the cast throws
         // ClassCastException.
         ActivitiesMenuFragment fragment = (ActivitiesMenuFragment) this;
         AppComponent appComponent = ((FragmentComponent) injector).appComponent;
         fragment.settingsController = (SettingsController) appComponent.settingsControllerProvider.get();
         fragment.settingsKeys = (PreferenceKeys) appComponent.preferenceKeysProvider.get();
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no base context and contextReady is false; otherwise it
      // returns the wrapper, building it on first use.
      if (super.getContext() == null && !contextReady) {
         return null;
      }
      initComponentContext();
      return componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper wrapper = componentContext;
      // The first attach passes because the wrapper is still null; a later attach must resolve to
      // the same activity, or checkState throws.
      Preconditions.checkState(
         wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      initComponentContext();
      inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initComponentContext();
      inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned around a fragment-aware wrapper, so views it inflates resolve
      // through this fragment rather than the bare context.
      return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
   }

   // Cached ComponentManager for generated component.
   public volatile FragmentComponentManager componentManager;

   // The lock for creating the generatedComponent.
   public final Object componentLock = new Object();
}
