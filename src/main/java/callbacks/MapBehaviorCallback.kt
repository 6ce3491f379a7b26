package callbacks

import com.dalsatix.mapviews.behaviors.MainMapBehavior

/**
 * Work that a behavior hands to the main map behavior (MapBehavior.withMap); it runs only while
 * a main map behavior exists.
 */
fun interface MapBehaviorCallback {
    fun accept(mainMapBehavior: MainMapBehavior)
}
