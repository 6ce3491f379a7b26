package com.dalsatix.services.carservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.dalsatix.AppComponentContainer;
import com.dalsatix.MapApplicationImpl;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Android Auto's record action, from the map actions of a car session as the car service builds them. */
@RunWith(RobolectricTestRunner.class)
public class CarRecordingTest {

    @Test
    public void beginRecordingRecordsIntoANewTrackStoredAsTheLastRecordingTrack() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        GaiaCarAppService service = Robolectric.buildService(GaiaCarAppService.class).create().get();
        service.onCreateSession();
        MapActions actions = (MapActions) ((AppComponentContainer) service.getCarAppComponent()).scopedBindingProvider.get();
        AtomicBoolean called = new AtomicBoolean();

        actions.beginRecording(() -> {
            called.set(true);
            return kotlin.Unit.INSTANCE;
        });

        assertTrue(called.get());
        assertTrue(actions.isRecording());
        long trackId = app.settingsController.getLong(app.settingsKeys.KEY_LAST_RECORDING_TRACK(), -1L);
        assertTrue(trackId > 0);
        assertNotNull(app.getLocationProviderUtils().getTrack(trackId));
        assertEquals(trackId, app.settingsController.getLong(app.settingsKeys.KEY_RECORDING_TRACK(), -1L));
    }
}
