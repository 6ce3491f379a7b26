package com.dalsatix.maps.datasource

/**
 * One entry of the `categories` array of the map source catalog: its name and the keys of its
 * sources, with the optional display fields. Every field has a default, so the cached
 * categories file can be read back by Jackson.
 */
data class MapSourceCategoryJson(
    val name: String = "",
    val sources: List<String> = emptyList(),
    val description: String? = null,
    val icon: String? = null,
    val iconURL: String? = null,
    val id: String? = null,
    val rank: Int = 0,
)
