/*
 * Builds navigation arguments around an element model and moves the main activity to the element
 * page or the hike route. Every method reaches the main activity through app, touches the logger
 * so that it is created, and puts a copy of the model under the "elementModel" key. Hikes take a
 * layout-dependent path. Tablets with the saved tab selected go through the tablet container's nav
 * controller. Other tablets use the global element page action. Phones return to the map first and
 * ask for the element to be shown on it.
 */
package app.elementpage

import android.os.Bundle
import app.element.LazyInstanceProvider
import app.lazy.LazyFactory
import app.navigation.FragmentNavigation
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.HikeElementModel
import com.dalsatix.elements.models.OsmElementModel
import org.slf4j.Logger

/**
 * Encapsulates navigation to ElementPage from anywhere in the app.
 * Handles both tablet and phone layouts.
 */
class ElementNavigator {

    /**
     * Must be assigned before any show method runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: el.a_2<MapApplication>

    private val logger: Logger by LazyFactory.b(LazyInstanceProvider(19))

    fun showElement(elementModel: ElementModel) {
        // only initializes the logger
        logger
        val mainActivity = app.get().mainActivity
        val args = Bundle().apply {
            putParcelable("elementModel", elementModel.copy())
        }
        mainActivity.navigateTo(R.id.action_global_element_page, args)
    }

    /**
     * Navigate to a hike by its id.
     */
    fun showHike(elementId: Long) {
        // Only cellLocationUId carries the requested hike id. Every other field, including id,
        // stays null, so the destination receives nothing but that id.
        val elementModel = HikeElementModel(
            id = null,
            parentId = null,
            zIndex = null,
            title = null,
            category = null,
            description = null,
            imageUrl = null,
            elementType = null,
            url = null,
            webUrl = null,
            phone = null,
            calculatedEtaSeconds = null,
            cellLocationUId = elementId,
            cellLocationType = null,
            totalDistanceMeters = null,
            elevationGainMeters = null,
            elevationLossMeters = null,
            difficulty = null,
            altImageUrl = null,
            imageWidth = null,
            imageHeight = null,
            thumbnailUrl = null,
            thumbnailWidth = null,
            thumbnailHeight = null,
            defaultImageId = null,
        )
        // only initializes the logger
        logger
        val mainActivity = app.get().mainActivity
        // Tablet layouts split on the selected bottom tab, while phones always go through the map.
        if (mainActivity.isTabletLayout()) {
            val bottomNav = mainActivity.bottomNavigationView
            if (bottomNav.selectedItemId == R.id.saved_nav_graph) {
                // If the container holds no fragment or the fragment has no nav controller, the
                // method returns without navigating and without any feedback.
                val fragment = mainActivity.supportFragmentManager.findFragmentById(R.id.tablet_nav_container)
                if (fragment != null) {
                    val navController = FragmentNavigation.findNavControllerOrNull(fragment)
                    if (navController != null) {
                        val args = Bundle().apply {
                            putParcelable("elementModel", elementModel.copy())
                            // autoShowOnMap is set only on the saved-tab tablet path and the phone
                            // path, not on the plain tablet path below.
                            putBoolean("autoShowOnMap", true)
                        }
                        navController.h(R.id.action_show_hike, args)
                    }
                }
            } else {
                val args = Bundle().apply {
                    putParcelable("elementModel", elementModel.copy())
                }
                mainActivity.navigateTo(R.id.action_global_element_page, args)
            }
        } else {
            // Phones switch to the map before opening the element page, which is then opened with
            // autoShowOnMap set to true.
            mainActivity.navigateToMap()
            val args = Bundle().apply {
                putParcelable("elementModel", elementModel.copy())
                putBoolean("autoShowOnMap", true)
            }
            mainActivity.navigateToDestination(args, R.id.action_global_element_page, true)
        }
    }

    /**
     * Navigate to an OSM element.
     */
    fun showOsmElement(elementModel: OsmElementModel) {
        // only initializes the logger
        logger
        // Follows the same path as showElement, taking only OSM models and ignoring layout.
        val mainActivity = app.get().mainActivity
        val args = Bundle().apply {
            putParcelable("elementModel", elementModel.copy())
        }
        mainActivity.navigateTo(R.id.action_global_element_page, args)
    }
}
