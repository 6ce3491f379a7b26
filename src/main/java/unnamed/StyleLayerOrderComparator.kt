package unnamed

import com.mapbox.maps.Style

/**
 * Orders style layer ids by their index in the style, highest index (topmost layer) first. Ids
 * absent from the style get index 0, the same as the lowest layer.
 */
class StyleLayerOrderComparator(style: Style) : Comparator<String> {
    // A repeated layer id keeps its last index. For layers [a, b, c] the map is a→0, b→1, c→2.
    private val layerIndices = HashMap<String, Int>()

    init {
        style.getStyleLayers().forEachIndexed { index, layer -> layerIndices[layer.id] = index }
    }

    // Indices 0 and 2 give 2 - 0 = 2, so the index-2 layer sorts ahead.
    override fun compare(first: String, second: String): Int =
        (layerIndices[second] ?: 0) - (layerIndices[first] ?: 0)
}
