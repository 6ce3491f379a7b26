/*
 * Robolectric starts the application the manifest declares; the test checks its class, that three
 * injected fields are set, and that getDependencies returns one instance across calls.
 */
package com.dalsatix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application the manifest names, built and injected by its Hilt singleton component. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestApplicationIsInjectedByItsHiltComponent() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MapApplicationImpl);
        MapApplicationImpl app = (MapApplicationImpl) application;
        assertNotNull(app.settingsController);
        assertNotNull(app.fileUtil);
        assertNotNull(app.hiltWorkerFactory);
        // assertSame compares identity, so both calls must yield the very same object, not merely
        // equal ones.
        assertSame(app.getDependencies(), app.getDependencies());
    }
}
