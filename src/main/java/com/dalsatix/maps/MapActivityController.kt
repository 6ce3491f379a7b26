/*
 * Builds the source-to-categories lookup from a JSON tree that is parsed on the first read of
 * activityKeywordMap and then kept, so later reads skip the file and the asset. The getter
 * rebuilds a fresh map from that cached tree on every access.
 */
package com.dalsatix.maps

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.dalsatix.MapApplication
import com.dalsatix.util.FileUtil

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.ArrayList
import java.util.LinkedHashMap

import javax.inject.Inject

/**
 * Maps each map source key to the names of the activity categories that list it, read from
 * mapactivityv2.json in the app directory or, if that file is missing, from the bundled asset.
 */
class MapActivityController @Inject constructor(
    private val app: MapApplication,
    private val fileUtil: FileUtil,
    private val objectMapper: ObjectMapper
) {
    /**
     * Null until the first getter call; once a parse succeeds, the file and asset are not opened
     * again by this instance.
     */
    private var keywordTree: JsonNode? = null
    val activityKeywordMap: Map<String, List<String>>
        get() {
            if (keywordTree == null) {
                val mapActivityFile = File(fileUtil.appDir, "mapactivityv2.json")
                val inputStream: InputStream =
                    if (mapActivityFile.exists()) FileInputStream(mapActivityFile) else app.baseContext.assets.open(
                        "mapactivityv2.json"
                    )
                keywordTree = objectMapper.readTree(inputStream)
            }
            // Throws if the tree has no "categories" entry or it is not an array.
            val categories = keywordTree?.get("categories") as ArrayNode
            // LinkedHashMap keeps sources in the order they first appear; for example, categories
            // A [x, y] and B [x] give x to [A, B] and y to [A].
            val sourceKeyCategoriesMap: MutableMap<String, MutableList<String>> = LinkedHashMap()
            for (category in categories) {
                val categoryName = category["name"].textValue()
                val sources = category["sources"]
                // A category without a "sources" array adds nothing, and a source listed twice in
                // one category gets that category name twice.
                if (sources is ArrayNode) {
                    for (sourceNode in sources) {
                        val sourceName = sourceNode.textValue()
                        sourceKeyCategoriesMap.getOrPut(sourceName) { ArrayList() }.add(categoryName)
                    }
                }
            }
            return sourceKeyCategoriesMap
        }
}
