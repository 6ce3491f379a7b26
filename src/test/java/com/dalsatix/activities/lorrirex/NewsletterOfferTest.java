/*
 * A Robolectric test that signs in with a new account, closes the paywall that follows, and then
 * drives the newsletter offer screen to a sign-up. The shadowed Geocoder turns the simulated GPS
 * fix into an address suggestion. The suggestion and the first newsletter type are picked, and the
 * test submits. Activities started by intents are captured with StubServer.awaitStarted and then
 * built by hand with Robolectric.
 */
package com.dalsatix.activities.lorrirex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.Finger;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Locale;

/**
 * The local newsletter, offered once the paywall of an account's first sign-in is closed: the
 * stand-in makes newcomer@example.com (it has no join date) when it starts, so that sign-in falls
 * within 30 minutes of the account's creation. The address comes from the first GPS fix, looked up
 * by the device's geocoder; the stand-in answers the sign-up with 201 only for an address and
 * newsletters it knows, and keeps them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NewsletterOfferTest.StreetGeocoder.class)
public class NewsletterOfferTest {

    /** The device's geocoder: a street address at the position asked about. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        /**
         * Replaces Geocoder.getFromLocation through the class's Config shadows. It always returns
         * one address, whose fixed line carries the latitude and longitude it was asked about, and
         * it ignores maxResults.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "100 Main St, Portland, OR");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return List.of(address);
        }
    }

    @Test
    public void aNewAccountsFirstSignInOffersTheNewsletterAndSignsUpWithTheAddressFromTheFix() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        // Goes online and grants both location permissions before the sign-in, so that the
        // newsletter screen can later receive the simulated fix.
        LauncherTest.goOnline(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StubServer.start();
        StubServer.signIn("newcomer@example.com", "first-steps-9");
        // Robolectric does not start an activity from an intent, so the sign-in's start of
        // MainActivity is only checked. The main activity and then the paywall are built by hand.
        assertNotNull(StubServer.awaitStarted(MainActivity.class.getName()));
        Robolectric.buildActivity(GaiaMainActivity.class).setup();
        Intent paywall = StubServer.awaitStarted(PurchaseSubscriptionActivity.class.getName());
        assertNotNull(paywall);
        PurchaseSubscriptionActivity activity = Robolectric.buildActivity(PurchaseSubscriptionActivity.class, paywall).setup().get();
        // the paywall asks the server for the newsletters on opening
        for (int i = 0; i < 50; i++) {
            // Fifty rounds of idling and 20 ms sleeps, at least about one second, give the
            // paywall's newsletter request time to be answered before it closes.
            SignedInStart.idle();
            Thread.sleep(20);
        }
        Finger.tap(activity.findViewById(R.id.close_button));
        // Closing the paywall is what starts the offer, which is captured and built from its
        // intent.
        Intent offer = StubServer.awaitStarted(LorriRexActivity.class.getName());
        assertNotNull(offer);
        LorriRexActivity newsletter = Robolectric.buildActivity(LorriRexActivity.class, offer).setup().get();
        String outdoors = app.getString(R.string.local_newsletter_type_outdoor);
        // The lambda returns null until the outdoor type is shown, so the await keeps polling
        // instead of failing at once.
        assertTrue(StubServer.await(() -> SignedInStart.shows(newsletter.getWindow().getDecorView(), outdoors) ? true : null));
        assertTrue(SignedInStart.shows(newsletter.getWindow().getDecorView(), app.getString(R.string.local_newsletter_type_cycling)));

        // A GPS fix with 5 m accuracy and the current time. It is delivered through the
        // LocationManager shadow and reaches the shadowed geocoder.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.5231);
        fix.setLongitude(-122.6765);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        AutoCompleteTextView address = newsletter.findViewById(R.id.address_text_view);
        // A suggestion in the adapter means the geocoder's address has arrived.
        assertNotNull("the address found", StubServer.await(() -> address.getAdapter().getCount() > 0 ? true : null));
        // Calls the listener directly for position 0, with no parent or view, as a tap on the
        // first suggestion would.
        address.getOnItemClickListener().onItemClick(null, null, 0, 0);
        SignedInStart.idle();
        // Picks the first newsletter type in the list.
        Finger.tap(((RecyclerView) newsletter.findViewById(R.id.types_recycler_view)).getChildAt(0));
        SignedInStart.idle();
        Finger.tap(newsletter.findViewById(R.id.submit_button));
        // The screen finishes only after the sign-up is accepted, so finishing is polled as the
        // sign of success.
        assertNotNull("the sign-up accepted", StubServer.await(() -> newsletter.isFinishing() ? true : null));
    }
}
