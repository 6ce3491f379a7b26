/*
 * Base class for ElevationChart that injects its dependencies from a Hilt view component during
 * construction. The component manager is created on first use, and the injected flag prevents a
 * second injection.
 */
package com.dalsatix.widget.charts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ElevationChart extends ConstraintLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;

    public boolean injected = false;

    public Hilt_ElevationChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Injection runs inside this superclass constructor, so injected fields are set before the
        // subclass constructor body runs. A subclass field initializer on an injected field would
        // run afterwards and overwrite the injected value.
        inject();
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during injection returns
            // without injecting twice.
            injected = true;
            ((ElevationChart_GeneratedInjector) generatedComponent()).injectElevationChart(UnsafeCasts.<ElevationChart>unsafeCast(this));
        }
    }
}
