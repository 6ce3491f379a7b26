/*
 * Reacts to taps in the layer search results: selecting a source opens its preview, and switching
 * a source on records an analytics event.
 */
package app.mapmenu

import bundles.BundleUtils
import com.amplitude.ampli.AddMapToMenu
import com.amplitude.ampli.ampli
import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment
import com.dalsatix.activities.mapmenu.MapSourceRecyclerSection
import com.dalsatix.maps.MapSource

public class LayerSearchSelectionListener(private val fragment: LayerSearchResultsFragment) : MapSourceRecyclerSection.MapSourceSelectedListener {
    public override fun onMapSourceSelected(source: MapSource) {
        fragment.showSourcePreview(source)
    }

    /**
     * Turning a source off, or switching on a source without a title, records nothing.
     */
    public override fun onMapSourceToggled(source: MapSource, enabled: Boolean) {
        if (enabled) {
            val title = source.title
            if (title != null) {
                val analytics = ampli
                // The method comes from the fragment's "searchMethod" argument and is null when
                // the fragment has no arguments; a null query is sent as an empty search term.
                val method = fragment.arguments?.let {
                    BundleUtils.getSerializableCompat(it, "searchMethod", AddMapToMenu.Method::class.java)
                }
                analytics.addMapToMenu(title, method = method, searchTerm = fragment.searchQuery ?: "")
            }
        }
    }
}
