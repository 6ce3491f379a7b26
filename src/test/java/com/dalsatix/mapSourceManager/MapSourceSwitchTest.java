/*
 * Checks what a map source manager row does when its toggle is switched on, for a source with the
 * "premium" subscription dataset and then one with "gaiafree". The test stores a login, starts the
 * main activity, takes the row factory from the map fragment's generated component and builds two
 * rows from the row layout. The premium row's toggle falls back off, the purchase screen is
 * started and the source gets no map id. The free row stays on, starts nothing, and its source is
 * stored in the maps provider and can be read back by its new id.
 */
package com.dalsatix.mapSourceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;

import com.dalsatix.FragmentComponentImpl;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.maps.MapSource;
import com.dalsatix.paywall.PurchaseSubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A map source row's switch, for a user without a subscription (the billing stand-in answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class MapSourceSwitchTest {

    /**
     * Builds an unsaved source whose title and tile URL both come from the key, so the two sources
     * below differ only in key and dataset.
     */
    private static MapSource source(String key, String dataset) {
        MapSource source = new MapSource();
        source.setSourceKey(key);
        source.setTitle(key);
        source.setSubscriptionDataset(dataset);
        source.setTileUrl("https://tiles.example/" + key + "/{z}/{x}/{y}.png");
        return source;
    }

    @Test
    public void premiumSourceShowsPaywallAndSwitchesBackOffWhileFreeSourceIsAdded() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        // The login is stored before the activity is built, so the activity's setup already sees a
        // signed-in user.
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        // The factory comes from the map fragment's component, so rows are built with that
        // fragment's injected dependencies.
        MapSourceManagerRowFactory rows = (MapSourceManagerRowFactory)
                ((FragmentComponentImpl) activity.getMapFragment().generatedComponent()).mapSourceManagerRowFactory.get();

        // Inflated with no parent: the row works on a detached view.
        MapSourceManagerRow premium = rows.create(
                LayoutInflater.from(activity).inflate(R.layout.map_source_manager_row, null));
        MapSource premiumSource = source("PremiumTopo", "premium");
        premium.setMapSource(premiumSource);
        premium.getToggleButton().setChecked(true);

        // getNextStartedActivity removes the intent it returns, so the null check for the free row
        // only sees activities started after this point.
        assertFalse(premium.getToggleButton().isChecked());
        Intent paywall = shadowOf(activity).getNextStartedActivity();
        assertNotNull(paywall);
        assertEquals(PurchaseSubscriptionActivity.class.getName(), paywall.getComponent().getClassName());
        // The premium source keeps -1, unlike the positive id the free source must get below.
        assertEquals(-1L, premiumSource.getMapId());

        MapSourceManagerRow free = rows.create(
                LayoutInflater.from(activity).inflate(R.layout.map_source_manager_row, null));
        MapSource freeSource = source("FreeTopo", "gaiafree");
        free.setMapSource(freeSource);
        free.getToggleButton().setChecked(true);

        assertTrue(free.getToggleButton().isChecked());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(freeSource.getMapId() > 0);
        // Reading the source back by its new id and matching the key shows the provider row was
        // written, not just the id set.
        assertEquals("FreeTopo", app.getMapsProviderUtils().getMapSource(freeSource.getMapId()).getSourceKey());
    }
}
