package app.mapsource.base

import android.os.Bundle
import com.dalsatix.activities.legends.MapInfoFragment
import app.mapmenu.MapSourceListener
import app.util3.NavigationHelper
import androidx.navigation.fragment.findNavController
import com.amplitude.ampli.AddMapToMenu
import com.amplitude.ampli.ViewLayer
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.activities.mapmenu.MapSourceRecyclerSection
import com.dalsatix.mapSourceManager.AddMapSourceListFragment
import com.dalsatix.maps.MapSource

// Handles selection and toggling of map sources in the map source list.
class MapSourceActions(private val fromMapPack: Boolean, private val fragment: AddMapSourceListFragment) :
    MapSourceListener, MapSourceRecyclerSection.MapSourceSelectedListener {

    override fun onMapSourceSelected(source: MapSource) {
        // The analytics source records whether the layer was opened from a map pack or from the
        // map menu.
        ampli.viewLayer(
            source.uniqueTileCacheKey, if (fromMapPack) ViewLayer.ViewLayerSource.MAP_PACK else ViewLayer.ViewLayerSource.MAP_MENU
        )
        val navController = fragment.findNavController()
        if (fromMapPack) {
            // navigate from the map pack details to a layer's details
            val args = Bundle().apply {
                // The preset details destination reads the source from the "source" key.
                putParcelable("source", source)
            }
            NavigationHelper.navigate(navController, R.id.action_preset_source_details, args)
        } else {
            // trigger navigation to map layer details fragment
            val sources = listOf(source)
            // The menu path wraps the single source in a list for the layer details builder.
            NavigationHelper.navigate(
                navController,
                R.id.action_source_details,
                MapInfoFragment.argBundle(sources, fragment.getString(R.string.source_preview_title), true, false)
            )
        }
    }

    override fun onMapSourceToggled(source: MapSource, checked: Boolean) {
        // This is used to register when users enable a particular layer in the map menu
        if (checked) {
            // Untitled sources are enabled without being reported.
            source.title?.let {
                ampli.addMapToMenu(it, null, AddMapToMenu.Method.CATEGORY)
            }
        }
    }
}
