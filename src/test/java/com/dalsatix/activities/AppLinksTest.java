package com.dalsatix.activities;

import static com.dalsatix.activities.SignedInStart.await;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.dalsatix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Links opened from another app reach their screens from the launcher (issue 38). */
@RunWith(RobolectricTestRunner.class)
public class AppLinksTest {

    @Test
    public void settingsAndGeoLinksReachTheirScreens() {
        GaiaMainActivity activity = SignedInStart.start(SignedInStart.view(Uri.parse("gaiagps://settings/devices")));
        assertEquals(R.id.settings_nav_graph, activity.getTabBar().getSelectedItemId());

        activity.onNewIntent(SignedInStart.view(Uri.parse("geo:0,0?q=Lake%20Nowhere")));
        await("the search for the geo query", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Lake Nowhere"));
    }
}
