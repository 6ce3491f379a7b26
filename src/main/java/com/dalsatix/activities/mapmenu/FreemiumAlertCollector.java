/*
 * Reacts to each map-menu UI state that a flow emits. When the state asks for the freemium alert,
 * it opens the paywall on the main activity with the premium-layer trigger. The cast throws for
 * any other value type.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.paywall.PaywallTriggerSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FreemiumAlertCollector implements FlowCollector {
    public final MapMenuFragment fragment;

    public FreemiumAlertCollector(MapMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        if (((MapMenuViewModel.UiState) obj).getShowFreemiumAlert()) {
            MapMenuFragment mapMenuFragment = this.fragment;
            mapMenuFragment.getApp().getMainActivity().showPaywall(PaywallTriggerSource.PremiumLayer);
            // Runs only after the paywall call, so the view model hears that the alert was handled
            // once it has appeared.
            mapMenuFragment.getMapMenuViewModel().freemiumAlertShown();
        }
        return Unit.INSTANCE;
    }
}
