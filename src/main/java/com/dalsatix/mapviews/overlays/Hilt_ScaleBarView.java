/*
 * Base class for ScaleBarView that fills its injected fields as soon as the four-argument View
 * constructor returns. componentManager lazily builds one ViewComponentManager for the view, and
 * generatedComponent asks that manager for the component. inject casts the component to
 * ScaleBarView_GeneratedInjector and hands it this view.
 */
package com.dalsatix.mapviews.overlays;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ScaleBarView extends View implements GeneratedComponentManagerHolder {
  public ViewComponentManager viewComponentManager;

  public boolean injected = false;

  @Override
  public final ViewComponentManager componentManager() {
    if (viewComponentManager == null) {
      viewComponentManager = createComponentManager();
    }
    return viewComponentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // The flag is set before the call, so a second inject, from a subclass or later code, does
    // nothing.
    if (!injected) {
      injected = true;
      ((ScaleBarView_GeneratedInjector) generatedComponent())
          .injectScaleBarView(UnsafeCasts.<ScaleBarView>unsafeCast(this));
    }
  }

  public Hilt_ScaleBarView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }
}
