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
 * A one-row map-menu section with a switch for layered maps. Only premium users store a new
 * value (and the maps reload their layers); others keep it off and get the LayeredMaps paywall.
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
            ) { checked ->
                // Acts only when the new value differs from the current layered-maps setting.
                if (checked != mapSourceController.getLayerMapsEnabled()) {
                    if (subscriptionController.hasPremiumPrivileges) {
                        mapSourceController.setLayerMapsEnabled(checked)
                        mainMapProvider.maps.forEach { it.reloadLayers() }
                    } else {
                        // Without premium the stored flag stays false and enabling shows the
                        // paywall; the fragment re-adds this section on resume, so the row rebinds.
                        mapSourceController.setLayerMapsEnabled(false)
                        if (checked) {
                            app.mainActivity?.showPaywall(PaywallTriggerSource.LayeredMaps)
                        }
                    }
                }
            }

        override fun createViewHolder(parent: ViewGroup): ListItemSwitchViewHolder = ListItemSwitchViewHolder.from(parent)
    }
