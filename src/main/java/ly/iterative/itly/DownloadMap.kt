/*
 * Builds the "Download Map" event from nine required properties and an optional baseMap that is
 * added only when it is non-null. layerCount, maxZoom and minZoom are Double, so callers pass
 * literals such as 3.0, because Kotlin rejects an Int argument here. Those three values reach the
 * map as Double.
 */
package ly.iterative.itly

class DownloadMap(
        isBaseMap: Boolean,
        isLayer: Boolean,
        layerCount: Double,
        maxZoom: Double,
        minZoom: Double,
        name: String,
        shortName: String,
        sourceName: String,
        tileCacheKey: String,
        baseMap: String? = null
) :
        Event(
                "Download Map",
                mapOf(
                        *(if (baseMap != null) arrayOf("baseMap" to baseMap) else arrayOf()),
                        "isBaseMap" to isBaseMap,
                        "isLayer" to isLayer,
                        "layerCount" to layerCount,
                        "maxZoom" to maxZoom,
                        "minZoom" to minZoom,
                        "name" to name,
                        "shortName" to shortName,
                        "sourceName" to sourceName,
                        "tileCacheKey" to tileCacheKey
                ),
                "6f2d19f6-618c-4460-acb9-cfba4781503e",
                "2.0.1"
        )
