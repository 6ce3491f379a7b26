/*
 * Routes a checkbox toggle into the map download options view model. caseIndex 0 sets
 * includeTerrain and any other index sets includeHillshade, and each change then calls
 * updateBoundsJob.
 */
package app.fragments

import android.widget.CompoundButton
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment

class DownloadOptionsCheckListener(private val fragment: MapDownloadOptionsFragment, private val caseIndex: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, value: Boolean) {
        when(caseIndex) {
        
            0 -> {
                fragment.currentViewModel.apply {
                    includeTerrain = value
                    // updateBoundsJob runs after the flag is assigned, so it sees the new value
                    // rather than the old one.
                    updateBoundsJob()
                }
            }
            else -> {
                fragment.currentViewModel.apply {
                    includeHillshade = value
                    updateBoundsJob()
                }
            }
        } 
    }
}
