/*
 * Observer that routes each emitted value into MapDownloadOptionsFragment according to type: 0
 * recomputes tile estimates from a coordinate list, 1 and 2 write a formatted Long into the second
 * and first check boxes, and any other type submits a list to the option list's adapter.
 */
package app.fragments

import androidx.lifecycle.Observer
import app.adapters.MapSourceInfoAdapter
import com.google.android.gms.internal.measurement.y4_2
import com.mapbox.geojson.Point
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment

class MapDownloadObserver(fragment: MapDownloadOptionsFragment, type: Int) : Observer<Any> {

    // Selects which observed value this instance handles.
    @JvmField
    val type: Int = type

    @JvmField
    val fragment: MapDownloadOptionsFragment = fragment

    override fun onChanged(value: Any) {
        val mapDownloadOptionsFragment = this.fragment
        when (type) {
            0 -> {
                val coordinates = value as List<*>
                // Only map downloads get an estimate, and the list needs at least four entries
                // because index 3 is read below; shorter lists are ignored without error.
                if (mapDownloadOptionsFragment.currentViewModel.downloadType == SaveItemType.MAPDOWNLOAD && coordinates.size > 3) {
                    val mapDownloadOptionsViewModel = mapDownloadOptionsFragment.currentViewModel
                    val mapDownloadCreationUtils = mapDownloadOptionsFragment.mapDownloadCreationUtils
                    // Index 3 is passed as the start and index 1 as the second point; entries 0
                    // and 2 are not used here.
                    val start = coordinates[3] as Point
                    val n = coordinates[1] as Point
                    val currentViewModel = mapDownloadOptionsFragment.currentViewModel
                    mapDownloadOptionsViewModel.estimateTileIds = mapDownloadCreationUtils.estimateTileIds(
                        start,
                        n,
                        currentViewModel.selectedSize,
                        currentViewModel.maxZoom
                    )
                    // Called after estimateTileIds is assigned, so anything it reads from the view
                    // model already holds the new estimate.
                    mapDownloadOptionsFragment.currentViewModel.updateBoundsJob()
                }
            }
            1 -> {
                // The value must be a boxed Long; any other type, even an Int, makes this cast
                // throw.
                val longValue = value as Long
                mapDownloadOptionsFragment.binding.secondCheckBox.text = y4_2.n(longValue)
            }
            2 -> {
                val longValue = value as Long
                mapDownloadOptionsFragment.binding.firstCheckBox.text = y4_2.n(longValue)
            }
            else -> {
                // Both casts throw if the value is not a list or the adapter is not a
                // MapSourceInfoAdapter.
                val sources = value as List<*>
                (mapDownloadOptionsFragment.binding.optionList.adapter as MapSourceInfoAdapter).submitList(sources)
            }
        }
    }
}
