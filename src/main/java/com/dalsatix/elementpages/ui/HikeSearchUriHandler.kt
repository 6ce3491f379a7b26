/*
 * Turns permalinks, hike ids and element models into navigation requests on the application's main
 * activity, opening an element page or feature details with a Bundle of arguments. Each launch
 * method looks the activity up through the injected app at call time rather than holding on to it.
 * Most paths build their arguments with elementPageArgs, which stores the model's minimal form
 * under "elementModel" and adds "autoShowOnMap" only when asked. The two feature-details paths
 * build their bundles inline instead. Routes differ in calling navigate or navigateFromMap, and
 * only launchHike branches on tablet layout and the selected bottom tab.
 */
package com.dalsatix.elementpages.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.elements.ElementType
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.FeatureDetailsElementModel
import com.dalsatix.elements.models.HikeElementModel
import com.dalsatix.elements.models.OsmElementModel
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Singleton with field injection: `app` is set after construction, so calling any launch method
 * before injection completes throws on the lateinit read.
 */
@Singleton
class HikeSearchUriHandler @Inject constructor() {
    /**
     * Wrapped in dagger Lazy, so the application is resolved on the first get() rather than when
     * this handler is created.
     */
    @Inject
    lateinit var app: Lazy<MapApplication>

    /**
     * Created on first use, which is the first debug call.
     */
    private val logger: Logger by lazy { LoggerFactory.getLogger(HikeSearchUriHandler::class.java) }

    /**
     * The five OSM launchers differ only in the ElementType they pass; each builds a model
     * carrying the permalink and hands it to openElementPage.
     */
    fun launchCountryOsmObject(permalink: String) {
        val element =
            OsmElementModel.Builder(-1, ElementType.COUNTRY)
                .setPermalink(permalink)
                .build()
        openElementPage(element)
    }

    fun launchStateOsmObject(permalink: String) {
        val element =
            OsmElementModel.Builder(-1, ElementType.STATE)
                .setPermalink(permalink)
                .build()
        openElementPage(element)
    }

    fun launchTrailOsmObject(permalink: String) {
        val element =
            OsmElementModel.Builder(-1, ElementType.TRAIL).setPermalink(permalink).build()
        openElementPage(element)
    }

    fun launchPoiOsmObject(permalink: String) {
        val element =
            OsmElementModel.Builder(-1, ElementType.POI).setPermalink(permalink).build()
        openElementPage(element)
    }

    fun launchOtherOsmObject(permalink: String) {
        val element =
            OsmElementModel.Builder(-1, ElementType.OTHER).setPermalink(permalink).build()
        openElementPage(element)
    }

    /**
     * Builds a hike model from the id alone and delegates, so both overloads share the tablet and
     * phone routing below.
     */
    fun launchHike(id: Long) {
        launchHike(HikeElementModel.Builder(id).build())
    }

    fun launchHike(hikeElementModel: HikeElementModel) {
        logger.debug("Launching hike {}", hikeElementModel.id)
        // Three routes, for example: a tablet on the saved tab navigates in the nested container
        // with autoShowOnMap true; a tablet on any other tab uses the global action with the flag
        // absent; a phone switches to the map tab and then navigates with the flag set.
        val mainActivity = app.get().mainActivity
        if (mainActivity.isTablet) {
            if (mainActivity.bottomNavigationView.selectedItemId == R.id.saved_nav_graph) {
                // On the saved tab, navigate inside the tablet's nested navigation container.
                val workspaceFragment =
                    mainActivity.supportFragmentManager.findFragmentById(R.id.tablet_nav_container)
                // If the container holds no fragment, the safe-call chain skips navigation and no
                // fallback runs.
                workspaceFragment?.findNavController()?.navigate(
                    R.id.action_show_hike,
                    elementPageArgs(hikeElementModel, autoShowOnMap = true),
                )
            } else {
                // Otherwise, use the global element page action.
                mainActivity.navigate(R.id.action_global_element_page, elementPageArgs(hikeElementModel))
            }
        } else {
            // On phones, switch to the Map tab first.
            mainActivity.showMapTab()
            // Open the element page with the hike shown on the map.
            mainActivity.navigateFromMap(
                R.id.action_global_element_page,
                elementPageArgs(hikeElementModel, autoShowOnMap = true),
            )
        }
    }

    /**
     * Unlike launchHike, there is no tablet branch and the autoShowOnMap flag is never set.
     */
    fun launchHikeFromMap(hikeElementModel: HikeElementModel) {
        val mainActivity = app.get().mainActivity
        mainActivity.navigateFromMap(R.id.action_global_element_page, elementPageArgs(hikeElementModel))
    }

    fun launchFeatureDetailsFromMap(elementModel: FeatureDetailsElementModel) {
        val mainActivity = app.get().mainActivity
        // Uses the same "elementModel" key as elementPageArgs but never adds the flag.
        val args = bundleOf("elementModel" to elementModel.minimalModel())
        mainActivity.navigateFromMap(R.id.action_global_element_page, args)
    }

    fun launchElementModelFromMap(
        elementModel: ElementModel,
        showOnMap: Boolean,
        publicKey: String?,
    ) {
        val mainActivity = app.get().mainActivity
        // Here "autoShowOnMap" is always written, false included, unlike elementPageArgs, which
        // leaves it out when false; "publicKey" is added only when non-null.
        val args =
            bundleOf("elementModel" to elementModel.minimalModel(), "autoShowOnMap" to showOnMap).apply {
                publicKey?.let { putString("publicKey", it) }
            }
        // Targets the feature details action rather than the element page and passes a third
        // argument to navigateFromMap.
        mainActivity.navigateFromMap(R.id.action_global_feature_details, args, false)
    }

    fun launchElementModelInSearch(elementModel: ElementModel) {
        logger.debug("Launching element: {}", elementModel.title)
        val mainActivity = app.get().mainActivity
        // The marked location is added after elementPageArgs returns, so only this launch path
        // carries it.
        val args = elementPageArgs(elementModel)
        // The page's weather is for its marked location: a search result marks its own, as a
        // tap on the map marks the tapped point.
        args.putParcelable("marked_location", elementModel.location)
        mainActivity.navigate(R.id.action_global_element_page, args)
    }

    fun launchOsmObjectFromMap(elementModel: OsmElementModel) {
        val mainActivity = app.get().mainActivity
        mainActivity.navigateFromMap(R.id.action_global_element_page, elementPageArgs(elementModel))
    }

    /**
     * Shared by the five permalink launchers; it goes through navigate rather than
     * navigateFromMap.
     */
    private fun openElementPage(element: OsmElementModel) {
        logger.debug("Launching element: {}", element.title)
        val mainActivity = app.get().mainActivity
        mainActivity.navigate(R.id.action_global_element_page, elementPageArgs(element))
    }

    /**
     * Returns a fresh Bundle on each call, so a caller such as launchElementModelInSearch can add
     * keys without touching another launch's arguments. With autoShowOnMap false the bundle holds
     * only "elementModel".
     */
    private fun elementPageArgs(
        elementModel: ElementModel,
        autoShowOnMap: Boolean = false,
    ) = Bundle().apply {
        putParcelable("elementModel", elementModel.minimalModel())
        // The flag is only written when it is set.
        if (autoShowOnMap) {
            putBoolean("autoShowOnMap", true)
        }
    }
}
