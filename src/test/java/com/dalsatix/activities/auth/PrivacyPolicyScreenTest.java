package com.dalsatix.activities.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.dalsatix.R;
import com.dalsatix.StubServer;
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
    public void itSaysWhatItAsksAndItsLinkOpensThePolicy() {
        Application app = RuntimeEnvironment.getApplication();
        AuthActivity screen = Robolectric.buildActivity(AuthActivity.class,
                AuthActivity.Companion.createPrivacyPolicyIntent(app)).setup().get();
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
