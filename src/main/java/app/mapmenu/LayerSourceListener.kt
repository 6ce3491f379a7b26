package app.mapmenu

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.dalsatix.activities.legends.MapInfoFragment
import app.util3.NavigationHelper
import com.amplitude.ampli.AddMapToMenu
import com.amplitude.ampli.ViewLayer
import com.amplitude.ampli.ampli
import com.dalsatix.activities.mapmenu.LayerSearchFragment
import com.dalsatix.activities.mapmenu.MapSourceRecyclerSection
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource

/**
 * Listens for clicks on map source cells (from search results, map layers, etc).
 * @param fromPack if true, the source is from a MapPack and we have more specific navigation.
 * @param fragment the fragment to use as the navigation source (usually the fragment owning the
 * adapter).
 */
class LayerSourceListener(
        private val fromPack: Boolean, private val fragment: LayerSearchFragment
) : MapSourceRecyclerSection.MapSourceSelectedListener {

    /**
     * Called when the user tapped a map source cell. Either shows the pack source details or the
     * map source preview.
     */
    override fun onMapSourceSelected(source: MapSource) {
        // The event is logged before navigating in both branches. Its source tag follows fromPack.
        ampli.viewLayer(
                source.uniqueTileCacheKey,
                if (fromPack) ViewLayer.ViewLayerSource.MAP_PACK else ViewLayer.ViewLayerSource.MAP_MENU
        )
        if (fromPack) {
            val bundle = Bundle()
            // The source travels in the bundle under the key "source".
            bundle.putParcelable("source", source)
            val destinationId: Int = R.id.action_preset_source_details
            NavigationHelper.navigate(fragment.findNavController(), destinationId, bundle)
        } else {
            // The preview shows just this one source with hasLayer false.
            val isPreviewMode: Boolean = true
            val title: String = fragment.getString(R.string.source_preview_title)
            val sources: List<MapSource> = listOf(source)
            val hasLayer: Boolean = false
            val viewDetails = MapInfoFragment.argBundle(
                    sources,
                    title,
                    isPreviewMode,
                    hasLayer
            )

            val destinationId: Int = R.id.action_source_details
            // The built argument bundle is passed as the navigation argument.
            NavigationHelper.navigate(fragment.findNavController(), destinationId, viewDetails)
        }
    }

    /**
     * Called when the user toggles a map source.
     */
    override fun onMapSourceToggled(source: MapSource, isChecked: Boolean) {
        // Only turning a source on is tracked, and always with method RECOMMENDATION. Turning it
        // off, or a source with a null title, sends no event.
        when {
            isChecked -> source.title?.let { sourceName: String ->
                ampli.addMapToMenu(
                        sourceName,
                        method = AddMapToMenu.Method.RECOMMENDATION
                )
            }
        }
    }
}
