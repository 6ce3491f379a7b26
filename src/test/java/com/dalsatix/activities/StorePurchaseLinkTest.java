/*
 * Drives the store-purchase link and the paywall on a device shadowed by PlayStoreDevice. The
 * billing library's ProxyBillingActivity and PurchaseActivity are built by the test itself from
 * the intents the app starts. started drains the application's queue of started intents until one
 * for the wanted class appears. layeredMapsPaywall walks Settings, then Map controls, then the
 * Layered maps row through tapRow to reach the paywall. Each test waits for the store's products,
 * or the plans, before acting, then checks the price shown on the purchase sheet; the last test
 * also checks that the user is still not premium.
 */
package com.dalsatix.activities;

import static com.dalsatix.activities.SignedInStart.await;
import static com.dalsatix.activities.SignedInStart.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.dalsatix.activities.SignedInStart.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.PurchaseActivity;
import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.PlayStoreDevice;
import com.dalsatix.StubServer;
import com.dalsatix.R;
import com.dalsatix.paywall.PurchaseSubscriptionActivity;
import com.dalsatix.settings.PreferenceMainFragment;
import com.dalsatix.settings.PreferenceMapControlFragment;
import com.dalsatix.subscription.SubscriptionController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/**
 * The store-purchase link and the paywall's Upgrade, on a device with the Play Store, open the store's purchase sheet for
 * the product; the sheet sells nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayStoreDevice.class)
public class StorePurchaseLinkTest {

    /** The next activity started in the app of that class, once one is. */
    private static Intent started(ShadowApplication app, Class<? extends Activity> type) {
        // A one-element array lets the lambda handed to await store the match, since a lambda can
        // capture only effectively final locals.
        Intent[] found = new Intent[1];
        await(type.getSimpleName(), () -> {
            // Each pass pops intents until one matches or the queue is empty; intents of other
            // classes are thrown away, so a later call cannot find an intent that an earlier call
            // skipped.
            for (Intent next = app.getNextStartedActivity(); next != null && found[0] == null; next = app.getNextStartedActivity()) {
                // A mismatch stores null, so found[0] stays empty and the loop keeps popping.
                found[0] = type.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void premiumLinkOpensThePurchaseSheetOfThePremiumSubscription() {
        GaiaMainActivity activity = SignedInStart.start(null);
        SubscriptionController subscriptions = ((MapApplicationImpl) activity.getApplication()).subscriptionController.get();
        // Waits until the premium plan's product details exist, so the link is handled with the
        // store's products already loaded.
        await("the store's products", () -> subscriptions.detailsForPlan(SubscriptionController.PREMIUM_PLAN) != null);

        // onNewIntent hands the link to the running launcher, as a second VIEW intent reaching an
        // open activity would.
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://storepurchase?type=gaiapremium")));
        ShadowApplication app = shadowOf(activity.getApplication());
        // The proxy is only set up, not kept: the PurchaseActivity intent awaited on the next line
        // is the one it starts.
        Robolectric.buildActivity(ProxyBillingActivity.class, started(app, ProxyBillingActivity.class)).setup();
        Activity sheet = Robolectric.buildActivity(PurchaseActivity.class, started(app, PurchaseActivity.class)).setup().get();
        View shown = sheet.getWindow().getDecorView();
        // shows searches the sheet's whole window for shown text views that read exactly these
        // strings.
        assertTrue(shows(shown, "Premium"));
        assertTrue(shows(shown, "$39.99 a year"));
    }

    /** Settings, Map controls: the premium Layered maps switch, turned on, opens the paywall; its window, once Upgrade shows. */
    private static View layeredMapsPaywall(GaiaMainActivity activity, ShadowApplication app) {
        Finger.tap(activity.findViewById(R.id.settings_nav_graph));
        // settle runs the navigation posted by each tap until the looper is idle, so the following
        // shown() finds the newly added settings fragment.
        SignedInStart.settle();
        // "map_controls" is the key of the main settings row that leads to
        // PreferenceMapControlFragment.
        tapRow(SignedInStart.shown(activity.getSupportFragmentManager(), PreferenceMainFragment.class), "map_controls");
        SignedInStart.settle();
        tapRow(SignedInStart.shown(activity.getSupportFragmentManager(), PreferenceMapControlFragment.class),
                activity.getString(R.string.key_layered_maps));
        View shown = Robolectric.buildActivity(PurchaseSubscriptionActivity.class,
                started(app, PurchaseSubscriptionActivity.class)).setup().get().getWindow().getDecorView();
        // The paywall's Upgrade button is awaited rather than assumed, since it may appear only
        // after the activity has done more work on the looper.
        await("the Upgrade button", () -> find(shown, R.id.upgrade_button) != null);
        return shown;
    }

    /** Taps the settings screen's row of the key, first dragging the list up until the row is drawn whole within it. */
    private static void tapRow(PreferenceFragmentCompat screen, String key) {
        RecyclerView list = screen.getListView();
        // The adapter maps a preference key to its row position; a negative position means no row
        // has that key, and the assertion fails with the key as its message.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        assertTrue(key, position >= 0);
        // Up to 10 drags, each pulling the list from 75% to 25% of its height; for a list 1000 px
        // tall, that is a drag from y=750 to y=250, about half a screen further down.
        for (int drag = 0; drag < 10; drag++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            // A row is tapped only once it is bound and lies wholly inside the list (top at least
            // 0, bottom at most the list's height), so the tap lands on the row and not on a
            // clipped edge.
            if (row != null && row.itemView.getTop() >= 0 && row.itemView.getBottom() <= list.getHeight()) {
                Finger.tap(row.itemView);
                return;
            }
            Finger.dragAndRest(list, list.getWidth() / 2f, list.getHeight() * 0.75f, list.getWidth() / 2f, list.getHeight() * 0.25f);
        }
        fail("the row of " + key + " is not drawn within its list");
    }

    /** In landscape the feature page's Upgrade lies below its text, within the page, and opens the plans. */
    @Test
    @Config(qualifiers = "land")
    public void landscapePaywallUpgradeOpensThePlans() {
        GaiaMainActivity activity = SignedInStart.start(null);
        View shown = layeredMapsPaywall(activity, shadowOf(activity.getApplication()));
        Finger.tap(find(shown, R.id.upgrade_button));
        // The plans page counts as open once its premium_subscribe button is found.
        await("the plans page", () -> find(shown, R.id.premium_subscribe) != null);
    }

    @Test
    public void paywallUpgradeShowsThePriceAndOpensThePurchaseSheetAndTheUserStaysUnpaid() throws Exception {
        // Signed in through the sign-in stand-in: the plans are asked for a logged-in account only.
        StubServer.signInOnline();
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        SubscriptionController subscriptions = ((MapApplicationImpl) activity.getApplication()).subscriptionController.get();
        // The sign-in asks for the plans itself: no Subscription row is tapped first.
        await("the store's products", () -> subscriptions.detailsForPlan(SubscriptionController.PREMIUM_PLAN) != null);
        // Both the store's product details and the server's plan list are loaded before the
        // paywall opens; the check below then requires the plans page to show no billing error.
        await("the subscription plans", () -> subscriptions.findPlanByIdentifier("GaiaPro1YearGoogle") != null);

        ShadowApplication app = shadowOf(activity.getApplication());
        View shown = layeredMapsPaywall(activity, app);
        Finger.tap(find(shown, R.id.upgrade_button));
        await("the plans page", () -> find(shown, R.id.premium_subscribe) != null);
        assertFalse(shows(shown, activity.getString(R.string.paywall_billing_error)));
        Finger.tap(find(shown, R.id.premium_subscribe));

        Robolectric.buildActivity(ProxyBillingActivity.class, started(app, ProxyBillingActivity.class)).setup();
        Activity sheet = Robolectric.buildActivity(PurchaseActivity.class, started(app, PurchaseActivity.class)).setup().get();
        assertTrue(shows(sheet.getWindow().getDecorView(), "$39.99 a year"));
        // settle runs whatever the open sheet has posted; isPremium must still be false
        // afterwards, because nothing was bought.
        SignedInStart.settle();
        assertFalse(subscriptions.isPremium());
    }
}
