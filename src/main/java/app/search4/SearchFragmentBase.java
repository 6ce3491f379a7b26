/*
 * Hilt base for SearchFragment. Both onAttach overloads first create the cached context wrapper
 * through FragmentComponentManager, then run injectFragment once, which hands this fragment to the
 * generated injector's injectSearchFragment. The component behind that injector is created lazily
 * by generatedComponent and kept for the fragment's lifetime. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return wrapped forms of the superclass results.
 */
package app.search4;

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


import app.ui2.BottomDrawerChildFragment;


import com.dalsatix.activities.search.SearchFragment;





/**
 * Fragment base whose context, inflater and view-model factory go through a ContextWrapper
 * tied to this fragment.
 */
public abstract class SearchFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper componentManager;
   /**
    * Set once from FragmentGetContextFix; when true, getContext keeps returning the cached wrapper
    * after the base context becomes null.
    */
   public boolean contextAvailable;
   public volatile FragmentComponentManager componentManagerHolder;
   public final Object componentLock;
   /**
    * Guards injectFragment so a second attach, or both overloads firing, injects only once.
    */
   public boolean injected;

   public SearchFragmentBase() {
      this.componentLock = new Object();
      this.injected = false;
   }

   public final void initializeContext() {
      // Runs only while no wrapper is cached; onAttach(Activity) reads that first wrapper to
      // compare activities on a re-attach.
      if (this.componentManager == null) {
         this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void injectFragment() {
      // The cast needs the component to implement SearchFragment_GeneratedInjector and this to be
      // a SearchFragment.
      if (!this.injected) {
         this.injected = true;
         ((com.dalsatix.activities.search.SearchFragment_GeneratedInjector) generatedComponent()).injectSearchFragment((com.dalsatix.activities.search.SearchFragment) this);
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
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Returns Hilt's fragment factory built from this fragment and the superclass default
      // factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking keeps one FragmentComponentManager per fragment even when first calls race.
      if (this.componentManagerHolder == null) {
         synchronized (this.componentLock) {
            if (this.componentManagerHolder == null) {
               this.componentManagerHolder = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManagerHolder.generatedComponent();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentManager;
      // Preconditions.checkState throws IllegalStateException when a cached wrapper resolves to a
      // different activity than the one now attaching.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.injectFragment();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      // Injection follows initializeContext, so the wrapper exists before the injector runs.
      this.injectFragment();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // A new wrapper is created around the inflater on each call, so inflated views get a context
      // bound to this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
