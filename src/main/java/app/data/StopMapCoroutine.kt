/*
 * Kind 0 updates locationProviderUtils for the owner's trackId and then pauses the main map
 * provider; any other kind calls confirmDelete with TrackListFragment's canonical class name.
 */
package app.data

import app.hilt.fragment.TrackListFragment

class StopMapCoroutine(private val owner: Track, private val kind: Int) {
    suspend fun run() {
        when (kind) {
            0 -> {
                owner.locationProviderUtils.update(owner.trackId)
                owner.mainMapProvider.pauseAll()
            }
            else -> owner.confirmDelete(true,null, TrackListFragment::class.java.canonicalName)
        }

    }

}
