/*
 * Base class for the track-recording service. It builds its component holder lazily and, on the
 * first onCreate, fills the subclass's fields by hand from providers on the app component's map
 * services. Injection happens before super.onCreate, so those fields are set by the time the
 * subclass's creation code runs.
 */
package com.dalsatix.services;

import android.app.Service;

import app.di.AppComponent;
import app.di.MapServicesImpl;

import app.data.TrackRecordingController;
import app.data.LocationsDao;

import app.factory.ClearDataCoroutine;

import app.support2.SettingsController;
import app.support2.SettingsKeys;

import ll.i_2;

import nl.b_2;

import platform.AnalyticsController;

import vq.c0_2;

public abstract class Hilt_TrackRecordingService extends Service implements b_2 {
    public volatile i_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object h() {
        // Double-checked locking over the volatile field creates only one holder, even under
        // concurrent calls; h() then returns whatever that holder's own h() yields.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new i_2(this);
                }
            }
        }
        return componentManager.h();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // The object from h() is cast first to ClearDataCoroutine and then to AppComponent, so
            // it must implement both types for this chain of casts to succeed.
            ClearDataCoroutine injector = (ClearDataCoroutine) h();
            TrackRecordingService service = (TrackRecordingService) this;
            MapServicesImpl mapServices = ((AppComponent) injector).mapServices;
            service.analyticsController = (AnalyticsController) mapServices.analyticsControllerProvider.get();
            service.locationsDao = (LocationsDao) mapServices.locationsDaoProvider.get();
            service.settingsController = (SettingsController) mapServices.settingsControllerProvider.get();
            service.settingsKeys = (SettingsKeys) mapServices.settingsKeysProvider.get();
            TrackRecordingController trackRecordingController =
                    (TrackRecordingController) mapServices.trackRecordingControllerProvider.get();
            service.coroutineScope = (c0_2) mapServices.coroutineScopeProvider.get();
        }
        super.onCreate();
    }
}
