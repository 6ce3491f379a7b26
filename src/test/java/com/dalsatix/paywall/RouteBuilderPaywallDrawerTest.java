/*
 * Opens the route builder's paywall drawer through the main activity's nav controller for a user
 * who is signed in with no subscription. The test finds the drawer among the nav host's child
 * fragments and taps its bottom button. It then checks that the next started activity is the
 * purchase screen, tagged with the route-builder source.
 */
package com.dalsatix.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.activities.GaiaMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The route builder's paywall drawer on the map tab, for a signed-in user without a subscription. */
@RunWith(RobolectricTestRunner.class)
public class RouteBuilderPaywallDrawerTest {

    @Test
    public void upgradeInTheOpenedDrawerStartsThePurchaseScreenForTheRouteBuilder() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        // Storing a login is all that makes this user count as signed in. No subscription level is
        // set.
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();

        Bundle args = new Bundle();
        // Both flags go in as false; the drawer reads them from these arguments.
        args.putBoolean("is_editing", false);
        args.putBoolean("save_button_tapped", false);
        activity.getCurrentNavController().navigate(R.id.open_route_builder_drawer, args);
        // navigate only queues the fragment transaction; idling the main looper runs it, so the
        // drawer exists before the search below.
        shadowOf(Looper.getMainLooper()).idle();

        RouteBuilderPaywallDrawer drawer = null;
        // The drawer is a child of the primary navigation fragment, not of the activity's own
        // manager. If several fragments match, the last one wins.
        for (Fragment f : activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments()) {
            if (f instanceof RouteBuilderPaywallDrawer) drawer = (RouteBuilderPaywallDrawer) f;
        }
        assertNotNull(drawer);
        View upgrade = drawer.requireView().findViewById(R.id.bottom_button);
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        Finger.tap(upgrade);

        // getNextStartedActivity pops the intent the tap recorded. It would be null if the tap
        // started nothing, and the next line would then throw.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseSubscriptionActivity.class.getName(), started.getComponent().getClassName());
        // The source extra ties the purchase to the trigger, named as the route builder being
        // opened.
        assertEquals("RouteBuilderOpen", started.getStringExtra("source_extra"));
    }
}
