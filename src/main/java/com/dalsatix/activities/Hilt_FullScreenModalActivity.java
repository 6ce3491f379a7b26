/*
 * Base activity that injects a FullScreenModalActivity through Hilt. The constructor registers a
 * listener that calls inject once the activity's context becomes available. inject obtains the
 * activity component from a lazily built manager and fills the subclass's fields a single time.
 */
package com.dalsatix.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FullScreenModalActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager activityComponentManager;

  /**
   * Guards creation of the manager in componentManager; a dedicated object is locked rather than
   * the activity itself.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (this.activityComponentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.activityComponentManager == null) {
          this.activityComponentManager = createComponentManager();
        }
      }
    }
    return this.activityComponentManager;
  }

  public Hilt_FullScreenModalActivity() {
    // Registered at construction, so injection runs as soon as the context exists and needs no
    // call from the subclass's lifecycle methods.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override // androidx.activity.contextaware.OnContextAvailableListener
      public void onContextAvailable(Context context) {
        Hilt_FullScreenModalActivity.this.inject();
      }
    });
  }

  public void inject() {
    // The flag turns repeated context callbacks, or a direct inject call, into no-ops after the
    // first.
    if (!this.injected) {
      this.injected = true;
      ((FullScreenModalActivity_GeneratedInjector) generatedComponent()).injectFullScreenModalActivity((FullScreenModalActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override // androidx.activity.ComponentActivity
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Activity counterpart of the fragment wrapping: Hilt's factory is layered over the default
    // one.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
