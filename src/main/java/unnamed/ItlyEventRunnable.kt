/*
 * Runs one Itly analytics event chosen by an integer code, so a single Runnable class can post any
 * of these events.
 */
package unnamed

import com.dalsatix.saveObjectFragments.SaveObjectFragment
import ly.iterative.itly.DeleteObject
import ly.iterative.itly.Itly
import ly.iterative.itly.SelectEditObject
import ly.iterative.itly.SelectGetDrivingDirections
import ly.iterative.itly.SkipLorriRex

class ItlyEventRunnable(private val eventIndex: Int) : Runnable {
    override fun run() {
        // Any code not listed, including those below 3, falls to the else branch and sends
        // androidAutoLocate. Codes 27 and 28 both send androidAutoZoom. Codes 12 and 17 both send
        // the waypoint driving-directions event.
        when (eventIndex) {
            3 -> Itly.openMapCatalog("main map")
            // The tab events pass null for all of their arguments.
            4 -> Itly.tabMap(null, null, null)
            5 -> Itly.tabTrip(null, null, null)
            6 -> Itly.tabDiscover(null, null, null)
            7 -> Itly.tabSaved(null, null, null)
            8 -> Itly.tabSettings(null, null, null)
            9 -> Itly.tabCommunity(null, null)
            // The edit and directions events all pass "main map" with the object type.
            10 -> Itly.selectEditObject(SelectEditObject.Type.AREA, "main map")
            11 -> Itly.shareObject("photo", null)
            12 -> Itly.selectGetDrivingDirections(SelectGetDrivingDirections.ObjectType.WAYPOINT, "main map")
            13 -> Itly.selectEditObject(SelectEditObject.Type.ROUTE, "main map")
            14 -> Itly.selectGetDrivingDirections(SelectGetDrivingDirections.ObjectType.ROUTE, "main map")
            15 -> Itly.selectGetDrivingDirections(SelectGetDrivingDirections.ObjectType.TRACK, "main map")
            16 -> Itly.selectEditObject(SelectEditObject.Type.WAYPOINT, "main map")
            17 -> Itly.selectGetDrivingDirections(SelectGetDrivingDirections.ObjectType.WAYPOINT, "main map")
            18 -> Itly.lookupElevation()
            19 -> Itly.skipLorriRex(SkipLorriRex.NewsletterSource.ONBOARDING)
            20 -> Itly.buildMapPack()
            21 -> Itly.deleteObject(DeleteObject.Type.FOLDER)
            22 -> Itly.turnByTurnShowSteps()
            23 -> Itly.turnByTurnCreateWaypoint()
            24 -> Itly.openWaypointMarkerCustomizationMenu()
            // Passes SaveObjectFragment's canonical class name to the folder event.
            25 -> Itly.createFolder(SaveObjectFragment::class.java.canonicalName)
            26 -> Itly.androidAutoStartApp()
            27 -> Itly.androidAutoZoom()
            28 -> Itly.androidAutoZoom()
            else -> Itly.androidAutoLocate()
        }
    }
}
