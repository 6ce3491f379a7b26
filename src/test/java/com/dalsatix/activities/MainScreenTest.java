package com.dalsatix.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.content.pm.ServiceInfo;

import androidx.fragment.app.Fragment;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.activities.savedLists.SavedListWithSwitcher;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.ComponentDiscoveryService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher with a stored login: the main map opens with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void signedIn() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
        if (FirebaseApp.getApps(app).isEmpty()) {
            // As in LauncherTest: the remote-config components a device gets from the merged manifest.
            ServiceInfo discovery = new ServiceInfo();
            discovery.packageName = app.getPackageName();
            discovery.name = ComponentDiscoveryService.class.getName();
            discovery.applicationInfo = app.getApplicationInfo();
            discovery.metaData = new Bundle();
            for (String registrar : new String[] {
                    "com.google.firebase.remoteconfig.RemoteConfigRegistrar",
                    "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                    "com.google.firebase.abt.component.AbtRegistrar"}) {
                discovery.metaData.putString("com.google.firebase.components:" + registrar,
                        "com.google.firebase.components.ComponentRegistrar");
            }
            shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build());
        }
    }

    @Test
    public void signedInStartOpensTheMapAndSwitchesTabs() {
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getMapFragment().isAdded());

        activity.showSavedTab();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getTabBar().getSelectedItemId() == R.id.saved_nav_graph);
        Fragment saved = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(saved), saved instanceof SavedListWithSwitcher);
    }
}
