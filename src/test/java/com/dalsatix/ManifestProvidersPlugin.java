package com.dalsatix;

import java.lang.reflect.Field;

import javax.inject.Inject;

import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

/**
 * Host setting: Robolectric installs the content providers of the manifest before the application's onCreate, as a
 * device does (it leaves them out unless told). Firebase and androidx.startup start from such providers.
 * Each test starts as a new process: the previous test's application stops its background thread (a launch task still
 * running there would otherwise start WorkManager again for that application, and the new one's work would run with
 * the old one's controllers), and WorkManager's instance kept from the previous test (its application, database and
 * worker factory) is dropped, so the application's own configuration starts it again.
 */
public class ManifestProvidersPlugin implements TestEnvironmentLifecyclePlugin {

    private final Injector injector;

    @Inject
    public ManifestProvidersPlugin(Injector injector) {
        this.injector = injector;
    }

    @Override
    public void onSetupApplicationState() {
        ((AndroidTestEnvironment) injector.getInstance(TestEnvironment.class)).setInstallContentProviders(true);
        try {
            MapApplication previous = MapApplication.instance;
            if (previous != null && previous.backgroundHandler != null) {
                Looper looper = previous.backgroundHandler.getLooper();
                looper.quit();
                looper.getThread().join(10_000);
            }
            Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            WorkManagerImpl.setDelegate(null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
