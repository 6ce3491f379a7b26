/*
 * Holds the navigation action from the paywall carousel to the outside-subscription purchase
 * screen as argument-free NavDirections.
 */
package com.dalsatix.paywall;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;

public class PaywallCarouselFragmentDirections {
  @NonNull
  public static NavDirections actionPaywallCarouselToPurchaseOutsideSubscription() {
    return new ActionOnlyNavDirections(R.id.action_paywallCarousel_to_purchaseOutsideSubscription);
  }
}
