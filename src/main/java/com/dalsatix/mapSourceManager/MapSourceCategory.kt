/*
 * Groups map sources under a titled category, sorting them by title when built and resolving the
 * category's icon to a drawable resource. Categories can be built from a JSON node and are ordered
 * by rank.
 */
package com.dalsatix.mapSourceManager

import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.R
import com.dalsatix.maps.MapSource
import com.dalsatix.uiUtil.ResourceLookup

class MapSourceCategory(
    val mapSources: MutableList<MapSource>,
    val title: String,
    val description: String? = null,
    private val iconName: String? = null,
    val iconUrl: String? = null,
    val id: String? = null,
    val rank: Int = 0
) : Comparable<MapSourceCategory?> {
    /**
     * Tries ResourceLookup by file name first; if there is no name or the lookup gives -1, falls
     * back to three fixed bundled names. Otherwise it returns -1, so "road.png" not found by the
     * lookup still gives R.drawable.road.
     */
    val iconResource: Int
        get() {
            val iconName = this.iconName
            if (!iconName.isNullOrEmpty()) {
                val resource = ResourceLookup.getResourceByImageFileName(iconName)
                if (resource != -1) {
                    return resource
                }
            }

            var iconResource = -1
            if (!iconName.isNullOrEmpty()) {
                iconResource =
                    if (iconName == "topo.png") R.drawable.topo
                    else if (iconName == "road.png") R.drawable.road
                    else if (iconName == "satellite.png") R.drawable.satellite
                    else -1
            }

            return iconResource
        }
    val sourceCount: Int
        get() = this.mapSources.size

    /**
     * The name field is read without a null check, so it must be present; the other fields may be
     * missing, and a missing rank becomes 0.
     */
    constructor(node: JsonNode, mapSources: MutableList<MapSource>) : this(
        mapSources,
        node["name"].textValue(),
        node["description"]?.textValue(),
        node["icon"]?.textValue(),
        node["iconURL"]?.textValue(),
        node["id"]?.textValue(),
        node["rank"]?.intValue() ?: 0
    )

    init {
        // Sorts the caller's list in place, and null titles sort as empty strings, ahead of the
        // others.
        if (mapSources.size > 1) {
            mapSources.sortWith(Comparator { a: MapSource, b: MapSource ->
                val aName: String = a.title ?: ""
                val bName: String = b.title ?: ""
                aName.compareTo(bName)
            }) // sort by map title
        }
    }

    override fun compareTo(other: MapSourceCategory?): Int {
        // Subtracts ranks, and a null other counts as rank 0; ranks 2 and 5 give -3, so the lower
        // rank orders first.
        return this.rank - (other?.rank ?: 0)
    }
}
