package com.dalsatix.activities.lorrirex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.paywall.PurchaseSubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local newsletter, offered once the paywall of an account's first sign-in is closed: the
 * stand-in makes newcomer@example.com (it has no join date) when it starts, so that sign-in falls
 * within 30 minutes of the account's creation (issue 35).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsletterOfferTest {

    @Test
    public void aNewAccountsFirstSignInOffersTheNewsletterWhenThePaywallCloses() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StubServer.start();
        StubServer.signIn("newcomer@example.com", "first-steps-9");
        assertNotNull(StubServer.awaitStarted(MainActivity.class.getName()));
        Robolectric.buildActivity(GaiaMainActivity.class).setup();
        Intent paywall = StubServer.awaitStarted(PurchaseSubscriptionActivity.class.getName());
        assertNotNull(paywall);
        PurchaseSubscriptionActivity activity = Robolectric.buildActivity(PurchaseSubscriptionActivity.class, paywall).setup().get();
        // the paywall asks the server for the newsletters on opening
        for (int i = 0; i < 50; i++) {
            SignedInStart.idle();
            Thread.sleep(20);
        }
        activity.findViewById(R.id.close_button).performClick();
        Intent offer = StubServer.awaitStarted(LorriRexActivity.class.getName());
        assertNotNull(offer);
        LorriRexActivity newsletter = Robolectric.buildActivity(LorriRexActivity.class, offer).setup().get();
        String outdoors = app.getString(R.string.local_newsletter_type_outdoor);
        assertTrue(StubServer.await(() -> SignedInStart.shows(newsletter.getWindow().getDecorView(), outdoors) ? true : null));
    }
}
