/*
 * Refreshes the map summary text and preview image on the save-object screen from the view model's
 * map source rows. Titles of enabled rows are joined into the summary, and the first enabled
 * source supplies the preview icon loaded through the Coil singleton loader.
 */
package unnamed

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target
import com.dalsatix.R
import com.dalsatix.databinding.FragmentSaveObjectBinding
import com.dalsatix.maps.MapSource
import com.dalsatix.saveObjectFragments.SaveObjectFragment
import com.dalsatix.saveObjectFragments.utils.MapSourceRowInfo

/**
 * Adjust the views to the current mapSource selection
 */
fun mapsUpdater(
    fragment: SaveObjectFragment,
    binding: FragmentSaveObjectBinding,
    sourceRowInfoList: List<MapSourceRowInfo>?
){
    val mapsList = arrayListOf<String>()
    var singleSelectedMapSource: MapSource? = null
    // A null live data value leaves mapsList empty and the source null, which leads to the "no
    // maps" text.
    fragment.viewModel.sourceRowInfoLiveData.value
        
        ?.filter { it.enabled }
        ?.forEachIndexed {
                idx, sourceRowInfo ->
                sourceRowInfo.source.title?.let { title -> mapsList.add(title) }
                // The index counts only enabled rows, so for enabled rows [A, B] the summary reads
                // "A, B" and A drives the preview even if its title is null.
                if (idx == 0) {
                    singleSelectedMapSource = sourceRowInfo.source
                }
        }
    
    val mapSummary = if (mapsList.isNotEmpty()) mapsList.joinToString(", ") else  null

    if (mapSummary.isNullOrEmpty()) {
        binding.mapSummary.text = fragment.getString(
            R.string.no_maps_selected)
    } else{
        binding.mapSummary.text = mapSummary
    }
        
    // The preview shows the first enabled source's icon; with none enabled, the null data clears it.
    val placeholderId = singleSelectedMapSource?.iconResId
    var iconUrl = singleSelectedMapSource?.iconUrl
    
    // An icon URL that is null or empty falls back to a server icon URL requested at 48 by 48.
    if (iconUrl.isNullOrEmpty()) {
        iconUrl = singleSelectedMapSource?.getServerIconURL(48, 48)
    }
    
    binding.mapPreview.let {
        val imageLoader = SingletonImageLoader.get(it.context)
        val request = ImageRequest.Builder(it.context)
            .data(iconUrl)
            .target(it)
        // Both null and -1 mean there is no placeholder, so only a real resource id is set.
        if (placeholderId != null && placeholderId != -1) {
            request.placeholder(placeholderId)
        }
        imageLoader.enqueue(request.build())
    }
    }
