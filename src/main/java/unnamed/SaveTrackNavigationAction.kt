/*
 * Coroutine body that opens the save-object screen for a track by packing the item type, track id
 * and a clear-source flag into a Bundle and asking the main activity to navigate there from the
 * map.
 */
package unnamed

import android.os.Bundle
import com.dalsatix.R
import com.dalsatix.locations.Track
import com.dalsatix.routing.TurnByTurnRoutingBehavior
import kotlinx.coroutines.CoroutineScope

class SaveTrackNavigationAction(
    private val track: Track,
    private val behavior: TurnByTurnRoutingBehavior
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Create bundle for save_object fragment
        val mBundle = Bundle()

        // Store track information
        mBundle.putString("user saveable item type", "TRACK")
        // The id is stored as a long, so the receiving screen has to read it with getLong.
        mBundle.putLong("user saveable item id", track.id)
        mBundle.putBoolean("clear source info", true)

        // Navigate to save_object fragment
        behavior.app.mainActivity.navigateFromMap(R.id.action_global_save_object, mBundle, false)
    }
}
