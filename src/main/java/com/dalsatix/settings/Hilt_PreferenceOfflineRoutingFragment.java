/*
 * Gives the offline-routing preference fragment Hilt field injection. A lazily created
 * FragmentComponentManager supplies the component, and both onAttach overloads wrap the host
 * context and then call inject. getContext and onGetLayoutInflater hand out wrappers tied to this
 * fragment, so lookups and inflated views resolve bindings from the fragment's component. The
 * wrapper is built on first attach, or on the first getContext call once a host exists, and is
 * kept after that. The injected flag stops a second attach from injecting again, and
 * getDefaultViewModelProviderFactory sends ViewModel creation through Hilt's factory, which wraps
 * the superclass default.
 */
package com.dalsatix.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PreferenceOfflineRoutingFragment extends BasePreferenceFragmentCompat implements GeneratedComponentManagerHolder {
   /**
    * Built once from the host context and then reused; null until the first attach or getContext
    * call that has a host.
    */
   public ContextWrapper contextWrapper;
   /**
    * Read from the host context when the wrapper is built; when true, getContext keeps returning
    * the wrapper even after the host is gone.
    */
   public boolean fragmentGetContextFixDisabled;
   /**
    * Volatile so the double-checked lock in componentManager() shows other threads a fully built
    * manager, never a half-constructed one.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Set before the injector runs, so inject does its work at most once even though both onAttach
    * overloads call it.
    */
   public boolean injected = false;

   @Override
   public final FragmentComponentManager componentManager() {
      // Checked once outside the lock for speed and again inside it, so two threads racing here
      // create only one manager.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         // Uses super.getContext() because calling the overridden getContext would re-enter this
         // method and return the wrapper itself.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // With no host and the fix enabled, this returns null like a detached fragment; otherwise it
      // returns the cached wrapper.
      if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((PreferenceOfflineRoutingFragment_GeneratedInjector)this.generatedComponent())
            .injectPreferenceOfflineRoutingFragment(UnsafeCasts.<PreferenceOfflineRoutingFragment>unsafeCast(this));
      }
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A wrapper left from an earlier attach must wrap the same activity; re-attaching to a new
      // activity would keep a wrapper and injected objects bound to the old one.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(
         sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initContextWrapper();
      // Runs after the wrapper exists, since injection reads the component that the fragment's
      // context chain leads to.
      this.inject();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater over a wrapper so views inflated for this fragment find the fragment's
      // component instead of only the activity's.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
