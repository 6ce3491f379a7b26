package com.dalsatix.activities.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.constants.Uris;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The privacy policy screen the main screen opens when a signed-in account has not accepted the policy. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyScreenTest {

    @Test
    public void itSaysWhatItAsksAndItsLinkOpensThePolicy() throws Exception {
        // Signed in from the launcher with an account that has not accepted the policy (the stand-in
        // sends no acceptance for any account): the main screen the sign-in opens opens the policy.
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        StubServer.start();
        StubServer.signIn("hiker@example.com", "trail-mix-42");
        Robolectric.buildActivity(MainActivity.class, StubServer.awaitStarted(MainActivity.class.getName())).setup();
        Intent policy;
        do {
            policy = StubServer.awaitStarted(AuthActivity.class.getName());
        } while (policy != null && !policy.getBooleanExtra("privacyPolicy", false));
        assertNotNull("the privacy policy screen", policy);
        AuthActivity screen = Robolectric.buildActivity(AuthActivity.class, policy).setup().get();
        SignedInStart.settle();
        assertTrue(((TextView) screen.findViewById(R.id.header)).getText().length() > 0);
        assertTrue(((TextView) screen.findViewById(R.id.content)).getText().length() > 0);
        TextView terms = screen.findViewById(R.id.terms);
        URLSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), URLSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(terms);
        assertEquals(Uris.INSTANCE.getOUTSIDEINC_PRIVACY_POLICY(), StubServer.awaitStarted("android.intent.action.VIEW").getDataString());
    }
}
