package observer

import android.database.ContentObserver
import android.net.Uri
import app.ui2.TrackStatsSuspendLambda
import com.dalsatix.activities.TrackStatsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Observes a track's content for the stats fragment. A change runs the fragment's refresh job of
 * this kind (1 updates the track stats) on its main scope; with no handler, onChange arrives on a
 * background thread.
 */
class TrackContentObserver(val fragment: TrackStatsFragment, val kind: Int) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        fragment.mainLifecycleScope.launch(block = TrackStatsSuspendLambda(fragment, null, kind) as suspend CoroutineScope.() -> Unit)
    }
}
