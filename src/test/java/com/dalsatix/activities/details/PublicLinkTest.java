package com.dalsatix.activities.details;

import static com.dalsatix.activities.SignedInStart.settle;
import static com.dalsatix.activities.SignedInStart.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.sharing.SharingOptionsFragment;
import com.dalsatix.elementpages.ui.ElementPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A track shared by its public link from its details page's share button, and the link opened in the app. */
@RunWith(RobolectricTestRunner.class)
public class PublicLinkTest {

    @Test
    public void aSharedTracksPublicLinkOpensTheTrack() throws Exception {
        MapApplicationImpl app = StubServer.signInOnline();
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        DetailsExportTest.openPage(activity, "Ridge Loop");
        DetailsExportTest.tapMenuItem(activity, R.id.sharebutton);
        settle();
        SharingOptionsFragment options = shown(activity.getSupportFragmentManager(), SharingOptionsFragment.class);
        Finger.tap(DetailsExportTest.drawnRow(options.plainListView, app.getString(R.string.sharing_option_share_link)));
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
