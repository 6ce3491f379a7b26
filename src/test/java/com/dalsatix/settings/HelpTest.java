/*
 * Tests the Help settings screen. Setup stores a login, opens Settings and then Help, and keeps
 * the help fragment that each test taps. One test follows two help-center rows into
 * HelpCenterActivity and its button into the request form. Two tests open the contact-support
 * dialog: one checks the intent from the screenshots button, and one fills the form, enables Send
 * and checks that exactly one request was added. OfflineRoutingTest also uses the static shown
 * helper.
 */
package com.dalsatix.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zendesk.support.Request;
import zendesk.support.Support;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.request.RequestActivity;

/** Settings, Help: the help center rows open it with their categories and the app's request, and contact support sends a request to the support desk and closes. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /** The first added fragment of that class, searched through the nested fragment managers. */
    static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        // Searches depth first: a matching added fragment is returned before its own children are
        // searched, and null means no manager in the tree holds one.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            // Only added fragments are searched into; the child manager of a fragment that is not
            // added is skipped.
            T nested = fragment.isAdded() ? shown(fragment.getChildFragmentManager(), type) : null;
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }

    private static void idle() {
        // Clicks and fragment transactions only take effect once the queued main-looper tasks run,
        // so every step that navigates is followed by this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MapApplicationImpl app;
    private GaiaMainActivity activity;
    private PreferenceHelpFragment help;

    @Before
    public void helpScreen() {
        app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        // The login is stored before the activity is built, so it is already in the settings when
        // the screens read them.
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
        activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        activity.findViewById(R.id.settings_nav_graph).performClick();
        idle();
        shown(activity.getSupportFragmentManager(), PreferenceMainFragment.class).findPreference("section.help").performClick();
        idle();
        help = shown(activity.getSupportFragmentManager(), PreferenceHelpFragment.class);
        assertNotNull(help);
    }

    /** The first shown view of that class under view. */
    private static <T extends View> T find(View view, Class<T> type) {
        // The root itself wins if it matches and is shown. isShown is false for a view under any
        // hidden parent, so views on hidden branches are never returned.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        // The loop condition checks for a ViewGroup on every round, so a leaf that does not match
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The help screen's row that reads title. */
    private View row(String title) {
        // Only rows the RecyclerView has laid out are children, so a row scrolled off the screen
        // gives null.
        RecyclerView list = help.getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(android.R.id.title);
            // contentEquals compares against any CharSequence, so styled title text still matches
            // the plain string.
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Each row that opens the help center asks for its categories; the help center's contact us opens the app's request. */
    @Test
    public void helpCenterRowsOpenTheirCategoriesAndContactUsTheRequest() {
        StubServer.start();
        Intent shown = null;
        for (String title : List.of("Version", "Send logs")) {
            Finger.tap(row(title));
            // Each row's launch is read from StubServer as an intent. After the loop, shown holds
            // the intent from "Send logs", the last row tapped.
            shown = StubServer.awaitStarted(HelpCenterActivity.class.getName());
            // The expected category arrays differ per row; the row title is the failure message,
            // so a failure shows which row was wrong.
            assertArrayEquals(title, title.equals("Version") ? new long[] {115000708008L, 360003592553L, 115000704567L}
                    : new long[] {115000704607L, 360003685994L}, shown.getLongArrayExtra("categories"));
        }
        HelpCenterActivity center = Robolectric.buildActivity(HelpCenterActivity.class, shown).setup().get();
        // The first shown Button in the help center window is the one tapped as contact us.
        Finger.tap(find(center.getWindow().getDecorView(), Button.class));
        RequestActivity form = Robolectric.buildActivity(RequestActivity.class,
                StubServer.awaitStarted(RequestActivity.class.getName())).setup().get();
        // The first shown TextView in the request form is read as the subject.
        String subject = find(form.getWindow().getDecorView(), TextView.class).getText().toString();
        assertTrue(subject, subject.startsWith("Ticket from Android App"));
    }

    @Test
    public void theScreenshotsButtonOpensTheImagePicker() {
        help.findPreference(app.settingsKeys.KEY_CONTACT_SUPPORT()).performClick();
        idle();
        ContactSupportPreferenceDialog form = shown(activity.getSupportFragmentManager(), ContactSupportPreferenceDialog.class);
        // Drains the activity starts already recorded, so the next read after the tap returns only
        // what the screenshots button launched.
        while (shadowOf(activity).getNextStartedActivity() != null) { }

        form.binding.contactScreenshotsButton.performClick();
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
    }

    @Test
    public void choosingATopicEnablesSendAndSendingClosesTheForm() throws InterruptedException {
        help.findPreference(app.settingsKeys.KEY_CONTACT_SUPPORT()).performClick();
        idle();
        ContactSupportPreferenceDialog form = shown(activity.getSupportFragmentManager(), ContactSupportPreferenceDialog.class);
        assertNotNull(form);
        assertFalse(form.binding.contactSendButton.isEnabled());

        form.binding.contactDescibeBox.setText("The map does not load.");
        form.binding.contactEmailBox.setText("hiker@example.com");
        // Calls the topic listener directly with position 2 and no view. That topic is the one
        // whose request subject is later expected to be "Maps".
        form.onItemSelected(form.binding.contactTopicSpinner, null, 2, 2);
        idle();
        assertTrue(form.binding.contactSendButton.isEnabled());

        // The request count is taken before sending so the check is relative to requests the
        // Support provider already holds.
        int sentBefore = Support.INSTANCE.provider().requestProvider().getCreatedRequests().size();
        form.binding.contactSendButton.performClick();
        // Polls up to 200 times at 20 ms, about four seconds, and stops as soon as the dialog is
        // removed after sending.
        for (int i = 0; i < 200 && form.isAdded(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(form.isAdded());
        List<Request> sent = Support.INSTANCE.provider().requestProvider().getCreatedRequests();
        assertEquals(sentBefore + 1, sent.size());
        // The newest created request is the one this test sent.
        assertEquals("Maps", sent.get(sent.size() - 1).getSubject());
        assertEquals("The map does not load.", sent.get(sent.size() - 1).getDescription());
    }
}
