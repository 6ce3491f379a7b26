package com.dalsatix.community;

import static org.junit.Assert.assertNotNull;

import android.net.Uri;
import android.webkit.WebView;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.SignedInStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The community tab, signed in: its web view loads the portal page the stand-in signs it in to. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {

    @Test
    public void theCommunityTabLoadsTheFeedFromThePortal() throws Exception {
        MapApplicationImpl app = StubServer.signInOnline();
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        // onNewIntent is called directly, as if the link arrived while the activity was already
        // running.
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://home/feed")));
        CommunityTabFragment tab = StubServer.await(() -> SignedInStart.shown(activity.getSupportFragmentManager(), CommunityTabFragment.class));
        assertNotNull(tab);
        WebView web = tab.getBinding().communityWebview;
        assertNotNull("the portal's sign-in link loaded", StubServer.await(() -> {
            String url = web.getUrl();
            // getUrl is null until a load starts; only the prefix is compared.
            return url != null && url.startsWith("https://www.community.example/web-login/") ? url : null;
        }));
    }
}
