package app.mapsource.base

import app.sections.ResourceResolver
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource

// a set of one or more MapSource objects
class MapSourceGroup(
    val mapSources: ArrayList<MapSource>,
    val title: String,
    val iconName: String?,
    val subtitle: String?,
    val extra: String?,
    private val sortOrder: Int
) : Comparable<MapSourceGroup?> {

    /**
     * Sorts the caller's list in place by title, using case-sensitive String order. A list with
     * one entry or none is left as is.
     */
    init {
        if (mapSources.size > 1) {
            // sort group by name
            mapSources.sortWith { m1: MapSource, m2: MapSource -> m1.title!!.compareTo(m2.title!!) }
        }
    }

    val iconResId: Int
        get() {
            // sort out group icon
            if (!iconName.isNullOrEmpty()) {
                // first check if the icon name corresponds to a resource name
                val iconDrawableId = ResourceResolver.resolveDrawableId(iconName)
                // A value of -1 from the resolver means no drawable has that name.
                if (iconDrawableId != -1) {
                    return iconDrawableId
                }
            }

            // if no resource id match, try a couple common icon names
            when (iconName) {
                "topo.png" -> return R.drawable.topo
                "satellite.png" -> return R.drawable.satellite
                "road.png" -> return R.drawable.road
            }

            // Callers must handle -1, which means there is no icon.
            return -1
        }

    override operator fun compareTo(other: MapSourceGroup?): Int {
        // Ascending by sortOrder. A null other is compared as if its sortOrder were 0.
        return if (other != null) sortOrder - other.sortOrder else sortOrder
    }
}
