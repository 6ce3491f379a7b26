/*
 * Connects a bottom-drawer child fragment to Hilt. On attach, initContextWrapper wraps the host
 * context once and injectOnce builds the fragment component. After that, getContext and
 * onGetLayoutInflater hand out Hilt-wrapped contexts, so lookups and inflated views reach that
 * component. generatedComponent creates its FragmentComponentManager lazily under a lock, and the
 * view-model factory goes through Hilt's fragment factory.
 */
package app.bottomsheet;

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





public abstract class HiltFragment extends BottomDrawerChildFragment implements GeneratedComponentManager<Object> {
   /**
    * Built once by initContextWrapper and kept afterwards; a later onAttach checks that it
    * resolves to the same activity.
    */
   public ContextWrapper contextWrapper;
   /**
    * True only when FragmentGetContextFix is disabled, which lets getContext keep returning the
    * stored wrapper after super.getContext() becomes null.
    */
   public boolean contextReady;
   /**
    * Volatile so the unlocked null check in generatedComponent sees a fully built manager created
    * on another thread.
    */
   public volatile FragmentComponentManager componentHolder;
   public final Object lock = new Object();
   public boolean injected = false;

   public final void initContextWrapper() {
      // Repeated attach calls reuse the first wrapper instead of wrapping again.
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         boolean ready;
         // With the fix active, contextReady stays false, so getContext returns null once the
         // fragment loses its base context.
         if(!FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())) {
            ready = false;
         } else {
            ready = true;
         }

         this.contextReady = ready;
      }

   }

   /**
    * The injected flag makes repeated onAttach calls harmless. This base has no injected fields of
    * its own: the component is only created here, and subclasses override this to inject theirs.
    */
   public void injectOnce() {
      if(!this.injected) {
         this.injected = true;
         this.generatedComponent();
      }

   }

   @Override
   public Context getContext() {
      // Example: detached with contextReady false returns null; detached with contextReady true
      // returns the wrapper built earlier.
      if(super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt wraps the default factory, which it uses as the fallback for view models it does not
      // handle.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the second check inside the lock stops two threads from each
      // creating a manager.
      if(this.componentHolder == null) {
         synchronized(this.lock) {
            if(this.componentHolder == null) {
               this.componentHolder = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentHolder.generatedComponent();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A null wrapper means this is the first attach, which always passes; any later attach must
      // resolve to the same activity.
      if(wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Fails through Preconditions when a retained fragment is reattached to a different
      // activity, whose component would differ from the one already built.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.injectOnce();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The Context overload skips the activity check and only sets up the wrapper, then the
      // component.
      this.initContextWrapper();
      this.injectOnce();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this clone get a Hilt wrapper around the inflater's context, so
      // they can reach the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
