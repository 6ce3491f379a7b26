/*
 * Base fragment that routes getContext, layout inflation and the view-model factory through
 * HiltContextWrapper instances bound to this fragment, and builds a per-fragment component lazily
 * through ComponentManager. On attach, initializeContext creates the cached wrapper first, and the
 * component is then fetched at most once, guarded by the injected flag. getContext depends on that
 * cached wrapper. The component and the fragment are cast to InjectedFragmentComponent and
 * InjectedFragment, so a subclass and its component must satisfy both casts or attach throws
 * ClassCastException.
 */
package app.search4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o1_2;

import app.ui2.BottomDrawerChildFragment;

import bindings.ImageBindingAdapters;

import com.google.android.gms.internal.play_billing.q1_2;

import components.GeneratedComponentOwner;

import managers.ComponentManager;
import managers.HiltContextWrapper;

import utils.BundleUtils;

public abstract class HiltFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentOwner {
   /**
    * Wrapper around the base context, created on the first initializeContext call and returned by
    * getContext from then on.
    */
   public HiltContextWrapper componentManager;
   public boolean contextAvailable;
   public volatile ComponentManager componentManagerHolder;
   public final Object componentLock;
   public boolean injected;

   public HiltFragmentBase() {
      this.componentLock = new Object();
      this.injected = false;
   }

   public final void initializeContext() {
      // Runs only while no wrapper is cached, so a re-attach keeps the first wrapper and the first
      // contextAvailable value.
      if (this.componentManager == null) {
         this.componentManager = new HiltContextWrapper(super.getContext(), this);
         this.contextAvailable = q1_2.x(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Null is returned only when the base context is gone and contextAvailable is false; with
      // the flag true, the cached wrapper keeps being returned after the base context becomes
      // null.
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
      // The volatile field is checked twice, inside and outside the lock, so concurrent first
      // calls end up sharing one ComponentManager.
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
      // A wrapper cached by an earlier attach must resolve to this same activity, so the check
      // rejects a retained fragment that re-attaches to a different activity.
      BundleUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      // The flag keeps this block to one run even when both onAttach overloads fire for a single
      // attach.
      if (!this.injected) {
         this.injected = true;
         InjectedFragmentComponent component = (InjectedFragmentComponent) this.generatedComponent();
         InjectedFragment fragment = (InjectedFragment) this;
         // The component has no members to inject here.
         component.getClass();
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         InjectedFragmentComponent component = (InjectedFragmentComponent) this.generatedComponent();
         InjectedFragment fragment = (InjectedFragment) this;
         // The component has no members to inject here.
         component.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // A new wrapper is built around the inflater on every call, so views inflated through the
      // clone see a context bound to this fragment.
      return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
   }
}
