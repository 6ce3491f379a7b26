/*
 * Hands Hilt the application-wide singleton component: get builds a Dagger component whose context
 * module wraps the stored HiltMapApplication.
 */
package com.dalsatix;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import unnamed.HiltMapApplication;

public final class MapComponentSupplier implements ComponentSupplier {
    public final HiltMapApplication applicationContext;

    public MapComponentSupplier(HiltMapApplication applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override // dagger.hilt.android.internal.managers.ComponentSupplier
    public final Object get() {
        // Every call builds a new component; the builder receives only the context module.
        return DaggerMapApplicationImpl_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(this.applicationContext))
                .build();
    }
}
