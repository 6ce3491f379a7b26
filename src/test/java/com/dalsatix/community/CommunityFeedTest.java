package com.dalsatix.community;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.webkit.WebView;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.SignedInStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The community tab, signed in: its web view loads the portal page the stand-in signs it in to. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {

    @Test
    public void theCommunityTabLoadsTheFeedFromThePortal() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StubServer.start();
        StubServer.signIn("hiker@example.com", "trail-mix-42");
        assertNotNull(StubServer.awaitStarted(MainActivity.class.getName()));
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://home/feed")));
        CommunityTabFragment tab = StubServer.await(() -> SignedInStart.shown(activity.getSupportFragmentManager(), CommunityTabFragment.class));
        assertNotNull(tab);
        WebView web = tab.getBinding().communityWebview;
        assertNotNull("the portal's sign-in link loaded", StubServer.await(() -> {
            String url = web.getUrl();
            return url != null && url.startsWith("https://www.community.example/web-login/") ? url : null;
        }));
    }
}
