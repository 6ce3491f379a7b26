/*
 * Base class for StripCompassView with the same setup as the scale bar. A lazily created
 * ViewComponentManager supplies the component, which is cast to StripCompassView_GeneratedInjector
 * to fill the view's fields once.
 */
package com.dalsatix.mapviews.overlays;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StripCompassView extends View implements GeneratedComponentManagerHolder {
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
    // The flag limits injection to at most once per view instance.
    if (!injected) {
      injected = true;
      ((StripCompassView_GeneratedInjector) generatedComponent())
          .injectStripCompassView(UnsafeCasts.<StripCompassView>unsafeCast(this));
    }
  }

  /**
   * Each of the three constructors injects right after super returns, so injected fields are set
   * before any subclass constructor body runs.
   */
  public Hilt_StripCompassView(Context context) {
    super(context);
    inject();
  }

  public Hilt_StripCompassView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_StripCompassView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }
}
