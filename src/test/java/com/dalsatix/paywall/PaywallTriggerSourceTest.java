/*
 * Checks how trigger-source names map back to PaywallTriggerSource values, and that every source
 * blocks a freemium user but not a premium one. Both tests loop over values(), so any constant
 * added to the enum is covered without changing them.
 */
package com.dalsatix.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.subscription.SubscriptionLevelTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Where the paywall is triggered from, and what it blocks. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTriggerSourceTest {

    @Test
    public void sourceNamesResolveAndAnythingElseIsOther() {
        for (PaywallTriggerSource source : PaywallTriggerSource.values()) {
            // Round trip for every constant: its name() must come back as the same value from
            // fromString.
            assertEquals(source, PaywallTriggerSource.Companion.fromString(source.name()));
        }
        // Null input, empty input and text that is not a constant's name all fall back to Other
        // instead of throwing.
        assertEquals(PaywallTriggerSource.Other, PaywallTriggerSource.Companion.fromString(null));
        assertEquals(PaywallTriggerSource.Other, PaywallTriggerSource.Companion.fromString(""));
        assertEquals(PaywallTriggerSource.Other, PaywallTriggerSource.Companion.fromString("downloadmap"));
    }

    @Test
    public void everySourceBlocksFreemiumButNotPremium() {
        SubscriptionController freemium = SubscriptionLevelTest.controllerWith();
        // controllerWith with no arguments stands for a freemium controller; with PREMIUM_PAID,
        // for a paid one.
        SubscriptionController premium = SubscriptionLevelTest.controllerWith(SubscriptionController.PREMIUM_PAID);
        for (PaywallTriggerSource source : PaywallTriggerSource.values()) {
            assertTrue(source.name(), freemium.blockFreemium(source));
            assertFalse(source.name(), premium.blockFreemium(source));
        }
    }
}
