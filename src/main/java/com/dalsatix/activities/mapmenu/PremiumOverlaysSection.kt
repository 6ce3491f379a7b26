package com.dalsatix.activities.mapmenu

import android.content.Context
import android.view.ViewGroup
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.maps.MapSourceController
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.uiUtil.ListItemSwitchViewHolder
import com.dalsatix.uiUtil.RecyclerViewItem
import com.dalsatix.uiUtil.RecyclerViewSection
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

/**
 * A one-row map-menu section with a switch for layered maps. Toggling goes through
 * mainActivity.show together with the PremiumOverlays paywall trigger and the KEY_LAYERED_MAPS
 * settings key, rather than writing the value directly.
 */
class PremiumOverlaysSection
    @Inject
    constructor(
        @ActivityContext private val context: Context,
        private val mapSourceController: MapSourceController,
        private val settingsController: SettingsController,
        private val mainMapProvider: MainMapProvider,
        private val subscriptionController: SubscriptionController,
        private val settingsKeys: SettingsKeys,
        private val app: MapApplication,
    ) : RecyclerViewSection<ListItemSwitchViewHolder, RecyclerViewItem> {
        override val headerTitle: String get() = context.getString(R.string.premium_options)

        override fun numItems() = 1

        // The section has a single item, so the index is not consulted
        override fun getItem(index: Int): RecyclerViewItem =
            ListItemSwitchViewHolder.Item(
                -10L,
                context.getString(R.string.layered_maps),
                mapSourceController.getLayerMapsEnabled(),
            ) {
                // The current state is passed, not the requested one. The row only changes when
                // the callback below runs.
                app.mainActivity.show(
                    mapSourceController.getLayerMapsEnabled(),
                    PaywallTriggerSource.PremiumOverlays,
                    settingsController,
                    settingsKeys.KEY_LAYERED_MAPS,
                    null,
                    {
                        // Store the new value before notifyDataChanged, because rebinding reads
                        // layerMapsEnabled and would otherwise show the old state.
                        mapSourceController.setLayerMapsEnabled(it)
                        notifyDataChanged()
                    },
                    notifyDataChanged = { notifyDataChanged() },
                )
            }

        override fun createViewHolder(parent: ViewGroup): ListItemSwitchViewHolder = ListItemSwitchViewHolder.from(parent)
    }
