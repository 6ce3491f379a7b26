/*
 * Builds the endeavor and category list from an activities.json file, preferring the copy in the
 * app directory over the bundled asset. The parsed JSON tree is cached once per singleton
 * instance, and each call to loadEndeavors turns it into new item objects with pressed false. The
 * other methods build on that list: one interleaves a selectable copy after each category, and two
 * look up a single entry by id or by name.
 */
package com.dalsatix.endeavors

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.util.FileUtil
import java.io.File
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EndeavorListFactory @Inject constructor(
    private val app: MapApplication,
    private val fileUtil: FileUtil,
    private val objectMapper: ObjectMapper
) {
    /**
     * Parsed once and never refreshed, so later changes to the file are not seen by this instance.
     */
    private var cachedTree: JsonNode? = null

    /**
     * pressed and iconRes are mutable; the adapter flips pressed in place when a button is tapped.
     */
    data class JsonStructuredEndeavor(
        val id: String,
        val display_name: String,
        val old_ids: List<String>,
        val category: Boolean,
        val onboarding: Boolean,
        val track: Boolean,
        var pressed: Boolean = false,
        var iconRes: Int? = null
    )

    fun loadEndeavors(): ArrayList<JsonStructuredEndeavor> {
        if (cachedTree == null) {
            val appDir = fileUtil.getAppDir()
            val jsonFileToLoad = File(appDir, "activities.json")

            // A file in the app directory takes precedence over the asset of the same name.
            val strm: InputStream = if (jsonFileToLoad.exists()) {
                jsonFileToLoad.inputStream()
            } else {
                app.baseContext.assets.open("activities.json")
            }
            cachedTree = objectMapper.readTree(strm)
        }

        /**
         * The root must hold an activities array; a missing key makes the cast throw.
         */
        val jsonItems: ArrayNode? = cachedTree?.let { it.get("activities") as ArrayNode }

        val endeavors = ArrayList<JsonStructuredEndeavor>()
        /**
         * Each entry needs old_ids, id, display_name, category, onboarding and track; a missing
         * key throws.
         */
        jsonItems?.forEach { en ->
            val oldIdNode: ArrayNode = en.get("old_ids") as ArrayNode
            val oldIds: ArrayList<String> = ArrayList<String>()
            oldIdNode.forEach {
                val id = it.textValue()
                oldIds.add(id)
            }

            val enJson = JsonStructuredEndeavor(
                id = en.get("id").textValue(),
                display_name = en.get("display_name").textValue(),
                old_ids = oldIds,
                category = en.get("category").booleanValue(),
                onboarding = en.get("onboarding").booleanValue(),
                track = en.get("track").booleanValue()
            )

            // Only categories get an icon; a category id not listed below keeps iconRes null.
            if (enJson.category) {
                enJson.iconRes = when (enJson.id) {
                    "professional" -> R.drawable.ic_professional_24px
                    "biking" -> R.drawable.ic_bike_24px
                    "hiking" -> R.drawable.ic_hike_24px
                    "snow" -> R.drawable.ic_skiing_24px
                    "offroad" -> R.drawable.ic_overland_24px
                    "boating" -> R.drawable.ic_boating_24px
                    "fishing" -> R.drawable.ic_fishing_24px
                    "hunting" -> R.drawable.ic_hunting_24px
                    "other" -> R.drawable.ic_other_24px
                    else -> null
                }
            }

            endeavors.add(enJson)
        }

        return endeavors
    }

    fun clearSelections() {
        this.loadEndeavors().forEach {
            it.pressed = false
        }
    }

    fun getCleanEndeavorsAndCategories(): MutableList<JsonStructuredEndeavor> {
        this.clearSelections()
        val items: MutableList<JsonStructuredEndeavor> = mutableListOf()
        // Each category is followed by a non-category copy with the same id, so it appears both as
        // a header and as a selectable button. Example: [hiking (category), trail] becomes [hiking
        // header, hiking button, trail].
        this.loadEndeavors().forEach {
            items.add(it)

            if (it.category) {
                items.add(
                    JsonStructuredEndeavor(
                        id = it.id,
                        display_name = it.display_name,
                        old_ids = it.old_ids,
                        category = false,
                        onboarding = it.onboarding,
                        track = it.track,
                        pressed = it.pressed,
                        iconRes = it.iconRes
                    )
                )
            }
        }
        return items
    }

    /**
     * The list the onboarding screen starts from: the clean endeavors and categories, with no
     * endeavor pressed.
     */
    fun getUniquePinnedEndeavorList(): MutableList<JsonStructuredEndeavor> = getCleanEndeavorsAndCategories()

    fun getEndeavorById(id: String): JsonStructuredEndeavor? {
        // Stored ids and old ids are compared exactly, so the lowercased argument matches only
        // lowercase entries; 'Hiking' finds the entry with id or old id 'hiking'. The first match
        // in file order wins.
        val lcId = id.lowercase()
        return this.loadEndeavors().find { en: JsonStructuredEndeavor ->
            en.id == lcId || en.old_ids.contains(lcId)
        }
    }

    fun getEndeavorWithName(name: String): JsonStructuredEndeavor? {
        // Only the argument is lowercased, so 'Biking' matches a display_name of 'biking' but not
        // 'Biking'.
        return this.loadEndeavors().find { en: JsonStructuredEndeavor ->
            en.display_name == name.lowercase()
        }
    }
}
