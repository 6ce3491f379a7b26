/*
 * Shows the visibility sheet over a full-screen modal activity and listens for its answer through
 * the fragment result API, under the request key and result key the sheet is expected to use. The
 * sheet opens with public set to false, and its visible option is clicked. The main looper is then
 * idled until the sheet has left the fragment manager.
 */
package com.dalsatix.activities.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.dalsatix.activities.FullScreenModalActivity;
import com.dalsatix.android.gaiagps.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photo visibility sheet: a choice goes back to its caller and the sheet closes. */
@RunWith(RobolectricTestRunner.class)
public class PhotoVisibilitySelectorTest {

    @Test
    public void choosingPublicReportsItAndClosesTheSheet() throws InterruptedException {
        FullScreenModalActivity activity = Robolectric.buildActivity(FullScreenModalActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // A one-slot array lets the listener lambda record the answer, since a lambda cannot
        // assign a local; null means no result arrived.
        Boolean[] chosen = {null};
        // Registered before the sheet is shown, with the activity as lifecycle owner, so the
        // result is delivered while the activity is started.
        fragments.setFragmentResultListener("select_photo_visibility_request_key", activity,
                (key, result) -> chosen[0] = result.getBoolean("selected_public"));
        PhotoVisibilitySelectorFragment sheet = new PhotoVisibilitySelectorFragment();
        Bundle args = new Bundle();
        args.putBoolean("selected_public", false);
        sheet.setArguments(args);
        sheet.show(fragments, "visibility");
        // Idling runs the pending show transaction so that requireView has a view to return.
        shadowOf(Looper.getMainLooper()).idle();

        sheet.requireView().findViewById(R.id.visible).performClick();
        // At most 200 rounds of 20 ms, about four seconds, of real sleep plus idling, which lets
        // the sheet's delayed dismissal run. The loop ends early once the sheet is removed.
        for (int i = 0; i < 200 && sheet.isAdded(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, chosen[0]);
        assertFalse(sheet.isAdded());
    }
}
