/*
 * Static setters that write a click listener or a Context into a PlanningLine's fields; each casts
 * its Object argument, so any other type throws ClassCastException.
 */
package com.dalsatix.mapviews.behaviors;

import android.content.Context;

import annotation.MapClickHandler;
import app.inject.Injector;

public abstract class PlanningLineInjector implements Injector {
    public static final int DEFAULT_MODE = 0;

    public static final int DEFAULT_ID = 0;

    public static void setListener(Object object, MapClickHandler value) {
        ((PlanningLine) object).listener = value;
    }

    /**
     * The argument order differs from setListener: the context comes first here.
     */
    public static void setContext(Context context, Object object) {
        ((PlanningLine) object).context = context;
    }
}
