/*
 * Builds the Android Auto settings list. It has a map overlays section with one toggle each for
 * waypoints, tracks and routes, and a map controls section with a terrain toggle that is added
 * only when the subscription is premium. Each checked state is read from SettingsStore on every
 * onGetTemplate call, with true passed as the default, so each rebuild shows the stored values.
 * Changes go to TrackToggleAction instances told apart by an index from 0 to 3. Opening the screen
 * records one analytics screen event.
 */
package app.auto

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import app.cache.RoutesProvider
import app.cache.TrackDataProvider
import app.cache.WaypointDataProvider
import app.subscription.SubscriptionManager
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import com.dalsatix.android.gaiagps.pro.R
import platform.AnalyticsController

/**
 * Screen which allows for toggling waypoints, tracks, and routes
 */
class CarSettingsScreen(
    carContext: CarContext,
    analyticsController: AnalyticsController,
    private val settingsController: SettingsStore,
    private val settingsKeys: PreferenceKeys,
    private val waypointDataProvider: WaypointDataProvider,
    private val routeDataProvider: RoutesProvider,
    private val subscriptionController: SubscriptionManager,
    private val trackDataProvider: TrackDataProvider
) : Screen(carContext) {
    /**
     * Built once at construction, since it does not depend on stored settings; inside run, this is
     * the builder, so the screen must be named as this@CarSettingsScreen.
     */
    private val closeAction: Action = Action.Builder().run {
        setTitle(carContext.resources.getString(R.string.close))
        setOnClickListener(ScreenClickListener(this@CarSettingsScreen, 4))
        build()
    }

    init {
        // Logged in init, so each screen instance records one event however often its template is
        // rebuilt.
        analyticsController.trackScreen("Android Auto Settings Screen")
    }

    override fun onGetTemplate(): Template {
        // Each overlay reads its own key through the provider's preferenceCategory, passing true
        // as the default.
        val preferenceCategory = waypointDataProvider.preferenceCategory
        val isChecked = settingsController.getBoolean(preferenceCategory, true)
        // Each TrackToggleAction gets this screen and a distinct index: 0 for waypoints, 1 for
        // tracks, 2 for routes and 3 for terrain.
        val waypointToggle: Toggle = Toggle.Builder(TrackToggleAction(this, 0))
            .setChecked(isChecked)
            .build()
        val trackToggle: Toggle = Toggle.Builder(TrackToggleAction(this, 1))
            .setChecked(
                settingsController.getBoolean(
                    trackDataProvider.preferenceCategory,
                    true
                )
            )
            .build()
        val routeToggle: Toggle = Toggle.Builder(TrackToggleAction(this, 2))
            .setChecked(
                settingsController.getBoolean(
                    routeDataProvider.preferenceCategory,
                    true
                )
            )
            .build()
        val waypointRow: Row = Row.Builder().apply {
            setTitle(carContext.resources.getString(R.string.waypoints))
            setToggle(waypointToggle)
        }.build()
        val trackRow: Row = Row.Builder().apply {
            setTitle(carContext.resources.getString(R.string.tracks))
            setToggle(trackToggle)
        }.build()
        val routeRow: Row = Row.Builder().apply {
            setTitle(carContext.resources.getString(R.string.routes))
            setToggle(routeToggle)
        }.build()
        val itemList: ItemList = ItemList.Builder()
            .addItem(waypointRow)
            .addItem(trackRow)
            .addItem(routeRow)
            .build()
        // The three rows appear in the order they were added, under the map_overlays title.
        val sectionedItemList: SectionedItemList = SectionedItemList.create(
            itemList,
            carContext.resources.getString(R.string.map_overlays)
        )

        // The close action goes in the action strip and BACK sits at the start of the header, so
        // the screen shows both exits.
        val listTemplateBuilder = ListTemplate.Builder().apply {
            setActionStrip(ActionStrip.Builder().addAction(closeAction).build())
            setHeader(Header.Builder().apply {
                setStartHeaderAction(Action.BACK)
                setTitle(carContext.resources.getString(R.string.settings))
            }.build())
            addSectionedList(sectionedItemList)
        }

        // isPremium is checked on every build, so the terrain section appears or disappears the
        // next time the host asks for a template.
        if (subscriptionController.isPremium) {
            // enableTerrainKey.value must hold a String here, or the cast throws
            // ClassCastException.
            val terrainToggle: Toggle = Toggle.Builder(TrackToggleAction(this, 3))
                .setChecked(
                    settingsController.getBoolean(settingsKeys.enableTerrainKey.value as String, true)
                )
                .build()
            val terrainRow: Row = Row.Builder().apply {
                setTitle(carContext.resources.getString(R.string.enable_terrain_title))
                setToggle(terrainToggle)
            }.build()
            val routeList: ItemList = ItemList.Builder()
                .addItem(terrainRow)
                .build()
            val sectionedItemList2: SectionedItemList = SectionedItemList.create(
                routeList,
                carContext.resources.getString(R.string.section_map_controls)
            )
            // Added after the overlays section, so map controls always come second.
            listTemplateBuilder.addSectionedList(sectionedItemList2)
        }
        return listTemplateBuilder.build()
    }
}
