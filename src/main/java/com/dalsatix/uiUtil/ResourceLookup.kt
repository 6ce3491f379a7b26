package com.dalsatix.uiUtil

import android.content.Context

import com.dalsatix.MapApplication
import com.dalsatix.util.LogUtil
import unnamed.OsmSearchIconLoader

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Util class to get android resources from string input.
 */
object ResourceLookup {
    const val INVALID_RES_ID = -1

    internal val logger = LogUtil.getLogger(this::class.java)

    /**
     * Keyed by the name as passed in. Failed results (0 or -1) are cached too, so a failing name
     * is not looked up again.
     */
    private val resourceIdCache: MutableMap<String?, Int?> = HashMap()

    internal val osmFeatureIconResIds: MutableMap<String, Int> = HashMap()

    init {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                loadOsmFeatureTypeIcons()
            }
        }
    }

    private suspend fun loadOsmFeatureTypeIcons() {
        withContext(Dispatchers.IO) {
            OsmSearchIconLoader().load()
        }
    }

    /**
     * For a resource-id string (for example, "@android:string/cancel"), get the resource id.
     *
     * @param c Context
     * @param resIdString Resource id string.
     * @return Resource id, 0 if not found, or -1 if the lookup failed.
     */
    @JvmStatic
	private fun getResourceId(c: Context, resIdString: String): Int {
        return try {
            // "@android:string/cancel" splits into "@android:string" and "cancel", and the "@" is
            // then dropped. Input without a "/" throws on index 1 and returns INVALID_RES_ID.
            val parsedString = resIdString.split("/").toTypedArray()
            val md = parsedString[0].replace("@", "")
            val imageFileName = parsedString[1]
            val pkg = if (md.contains(":")) md.substringBefore(":") else c.packageName
            // getIdentifier returns 0 when no resource matches.
            c.resources.getIdentifier(imageFileName, md.substringAfter(":"), pkg)
        } catch (e: Exception) {
            logger.error("Resource lookup failed for $resIdString", e)
            INVALID_RES_ID
        }
	}

    fun getResource(resourceName: String) =
        getResourceId(MapApplication.getInstance().baseContext, resourceName)

    fun getIconResIdForOsmFeatureType(featureType: String) = osmFeatureIconResIds[featureType]

    /**
     * Remove the ".png" extension, and replace hyphens with underscores.
     */
    @JvmStatic
    fun cleanupIconName(input: String?): String? {
        if (input == null) return null
        // ".png" is removed wherever it occurs. For example, "trail-head.png" becomes
        // "trail_head".
        return input.replace(".png", "")
            .replace("-", "_")
    }

    /**
     * Get an image resource ID for the name of a png file.
     */
    @JvmStatic
    fun getResourceByImageFileName(iconName: String?): Int {
        // Null or empty names return INVALID_RES_ID without touching the cache.
        if (iconName == null || iconName.isEmpty()) return INVALID_RES_ID
        if (resourceIdCache.containsKey(iconName)) {
            return resourceIdCache[iconName] ?: INVALID_RES_ID
        }
        val resourceString = "drawable/" + cleanupIconName(iconName)
        val resourceId = getResourceId(
            MapApplication.getInstance().baseContext,
            resourceString
        )
        resourceIdCache[iconName] = resourceId
        return resourceId
    }

    /**
     * Looks up the resource ID for the icon with the given waypoint icon name.
     * @param iconName name of the icon to lookup
     */
    @JvmStatic
	fun getResourceByWaypointIconName(iconName: String): Int {
        var iconName: String? = iconName
        iconName = cleanupIconName(iconName)
        // "camp-site.png" is looked up as "drawable/ic_location_camp_site". The second cleanup
        // inside getResourceByImageFileName leaves the name unchanged.
        return getResourceByImageFileName("ic_location_$iconName")
    }
}
