/*
 * Turns library JSON entries into Library objects, resolving license ids against the shared
 * license map. Type 0 parses one library object and creates a type 1 parser over the same map to
 * resolve its license ids. Every other type treats the input as an id and returns the mapped
 * License or null.
 */
package pom

import entity.Library
import entity.License
import entity.Organization
import entity.Scm
import json.forEachObject
import org.json.JSONObject
import parsers.JsonEntryMapper
import persistent.toPersistentList
import persistent.toPersistentSet

// Type 0 parses a library JSON object, type 1 looks up a license by its id.
class PomParser(
    val licenseMap: LinkedHashMap<String, License>,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        return when (type) {
            0 -> {
                // parse a library entry
                val json = data as JSONObject
                val licenseNames = json.optJSONArray("licenses")
                    ?.let { licenses ->
                        val licensesParser = PomParser(licenseMap, 1)
                        List(licenses.length()) { i ->
                            val id = licenses.getString(i)
                            licensesParser(id) as License?
                        }
                    }
                    ?: emptyList()
                // Ids missing from licenseMap resolve to null and are dropped here. The set
                // collapses a license listed twice into one entry.
                val licenses = licenseNames.filterNotNull().toHashSet()

                val devNames =
                    json.optJSONArray("developers")?.forEachObject(JsonEntryMapper(16)) ?: emptyList()

                val organization = json.optJSONObject("organization")
                    ?.let {
                        Organization(
                            it.optString("name") ?: "",
                            it.optString("url")
                        )
                    }
                val rootScm = json.optJSONObject("scm")
                    ?.let {
                        Scm(
                            it.optString("connection"),
                            it.optString("developerConnection"),
                            it.optString("url")
                        )
                    }

                val fundings =
                    json.optJSONArray("funding").forEachObject(JsonEntryMapper(17)).toSet()

                // getString throws when uniqueId is absent, so that field is required. The display
                // name falls back to it when name is missing, while other missing optString fields
                // become empty strings.
                val name = json.getString("uniqueId")
                return Library(
                    name,
                    json.optString("artifactVersion"),
                    json.optString("name", name),
                    json.optString("description"),
                    json.optString("website"),
                    devNames.toPersistentList(),
                    organization,
                    rootScm,
                    licenses.toPersistentSet(),
                    fundings.toPersistentSet(),
                    json.optString("tag")
                )
            }

            else -> {
                // look up License by id
                val id = data as String
                // Returns null for an id that is not in the map.
                licenseMap[id]
            }
        }
    }
}
