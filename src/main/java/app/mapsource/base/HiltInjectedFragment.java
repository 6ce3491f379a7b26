/*
 * Gives a bottom-drawer fragment Hilt dependency injection: a lazily built
 * FragmentComponentManager, a Hilt context wrapper returned from getContext and used for layout
 * inflation, and a one-time injection on attach. Both onAttach overloads build the wrapper before
 * injecting, and injection casts this to AddMapSourceListFragment, so the instance must be one.
 */
package app.mapsource.base;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BottomDrawerChildFragment;

import com.dalsatix.mapSourceManager.AddMapSourceListFragment;


public abstract class HiltInjectedFragment extends BottomDrawerChildFragment implements GeneratedComponentManager<Object> {
   public boolean contextInjected;
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper hiltContext;
   public final Object lock = new Object();
   public boolean injected = false;

   public final void injectFragment() {
      // The injected flag makes repeated attaches inject only once.
      if (!this.injected) {
         this.injected = true;
         ((com.dalsatix.mapSourceManager.AddMapSourceListFragment_GeneratedInjector) generatedComponent()).injectAddMapSourceListFragment((AddMapSourceListFragment) this);
      }
   }

   public final void ensureHiltContext() {
      if (this.hiltContext == null) {
         this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // contextInjected holds the result of isFragmentGetContextFixDisabled, read once when the
         // wrapper is first built; getContext returns null only when the base context is gone and
         // this flag is false.
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      }
      this.ensureHiltContext();
      return this.hiltContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on the volatile field, so threads racing here create only one
      // FragmentComponentManager.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.hiltContext;
      // A wrapper built for one activity may be reused only when reattaching to that same
      // activity; otherwise checkState throws.
      Preconditions.checkState(
         context == null || FragmentComponentManager.findActivity(context) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureHiltContext();
      this.injectFragment();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureHiltContext();
      this.injectFragment();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater into a Hilt wrapper so views inflated through it see the fragment's
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
