/*
 * Tests the launcher's first start, with no stored login. Before each test, firstStart takes the
 * Robolectric application, makes its active network a validated Wi-Fi connection through goOnline,
 * and starts StubServer. The first test expects GaiaMainActivity to start OnboardingActivity and
 * finish. The second stores a map preset with two layers in the app's Room database and reads it
 * back on a worker thread. goOnline is public and static so that other tests can bring the network
 * up the same way.
 */
package com.dalsatix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.StubServer;
import com.dalsatix.activities.onboarding.OnboardingActivity;
import com.dalsatix.data.AppDatabase;
import com.dalsatix.data.MapPreset;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The launcher on a first start: no account yet, fresh settings, a validated internet connection. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private MapApplicationImpl app;

    @Before
    public void firstStart() {
        app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        goOnline(app);
        StubServer.start();
    }

    /**
     * The active network becomes a validated Wi-Fi connection to the internet, with the capabilities
     * a device's Wi-Fi has: those an app's plain network request asks for (not restricted, trusted,
     * no VPN, not bandwidth constrained), so the callbacks of such requests hear of it.
     */
    public static void goOnline(Application app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Each capability is added to the shadow one at a time, so the network ends up with every
        // flag in this array besides its Wi-Fi transport.
        for (int capability : new int[] {NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
                NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED, NetworkCapabilities.NET_CAPABILITY_NOT_BANDWIDTH_CONSTRAINED}) {
            shadowOf(capabilities).addCapability(capability);
        }
        // The capabilities are attached to the network that getActiveNetwork returns, so code
        // asking about the active network's capabilities sees this set.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @Test
    public void firstStartWithoutAccountOpensOnboardingAndFinishes() {
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();

        // getNextStartedActivity pops the oldest intent started from this activity; null would
        // mean the launcher started nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // GaiaMainActivity goes straight to sign-in, without the location info page.
        assertTrue(next.getBooleanExtra(OnboardingActivity.SKIP_TO_LOGIN_EXTRA, false));
        assertFalse(next.getBooleanExtra(OnboardingActivity.FOLLOW_UP_LOCATION_INFO_EXTRA, true));
        // True only if the launcher called finish() on itself, so onboarding replaces it rather
        // than stacking over it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void presetWithLayersIsReadBack() throws Exception {
        AppDatabase database = app.mapsProviderUtils.get().getAppDatabase();
        // The id "preset-1" is the key that getMapPreset uses below to read the row back.
        MapPreset preset = new MapPreset("preset-1", "Hiking", null, null, 1L, 1L, 1L, true, 0L);
        preset.addLayer("topo", 1.0, null);
        preset.addLayer("shade", 0.5, "{}");

        // Room refuses queries on the main thread.
        ExecutorService io = Executors.newSingleThreadExecutor();
        // get() blocks the test until the worker has inserted and queried; any exception from
        // either comes back wrapped in an ExecutionException, which the method's throws clause
        // lets through.
        MapPreset read = io.submit(() -> {
            database.mapPresetDao().insertWithLayers(preset);
            return database.mapPresetDao().getMapPreset("preset-1");
        }).get();
        io.shutdown();

        assertNotNull(read);
        assertEquals(preset, read);
        // The layers come back in the order addLayer added them: "topo" at index 0 and "shade" at
        // index 1, with shade's opacity of 0.5 kept.
        assertEquals("topo", read.getLayers().get(0).getKey());
        assertEquals("shade", read.getLayers().get(1).getKey());
        assertEquals(0.5, read.getLayers().get(1).getOpacity(), 0.0);
        assertTrue(read.getNumericId() > 0);
    }
}
