package com.dalsatix.activities.details;

import static com.dalsatix.activities.SignedInStart.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.details.actions.CloudShareAction;
import com.dalsatix.elementpages.ui.ElementPageFragment;
import com.dalsatix.locations.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A track shared by its public link, and the link opened in the app (issue 35). */
@RunWith(RobolectricTestRunner.class)
public class PublicLinkTest {

    @Test
    public void aSharedTracksPublicLinkOpensTheTrack() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StubServer.start();
        StubServer.signIn("hiker@example.com", "trail-mix-42");
        assertNotNull(StubServer.awaitStarted(MainActivity.class.getName()));
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        Track track = app.locationsProviderUtils.get().getTrack(DetailsPageTest.trackId(activity, "Ridge Loop"));

        new CloudShareAction(track, activity).actionSelected(track);
        Intent chooser = StubServer.awaitStarted(Intent.ACTION_CHOOSER);
        assertNotNull(chooser);
        String link = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);

        // The shared text names the API host (EndPoint.gaiaGpsUrl); the app opens public links on
        // the site's host (GaiaLinkResolver.gaiaHosts, the manifest's app links), so the receiver
        // opens the same path there.
        activity.onNewIntent(SignedInStart.view(Uri.parse(link).buildUpon().authority("www.trailmaps.example").build()));
        ElementPageFragment page = StubServer.await(() -> shown(activity.getSupportFragmentManager(), ElementPageFragment.class));
        assertNotNull(page);
        assertEquals("Ridge Loop", StubServer.await(() -> page.getViewModel().getTitle().getValue()));
    }
}
