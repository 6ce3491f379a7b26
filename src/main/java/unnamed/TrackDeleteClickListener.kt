package unnamed

import android.content.DialogInterface
import com.dalsatix.locations.DeleteTrackWithListenerContinuation
import com.dalsatix.locations.InteractiveTrackDeleteTask
import com.dalsatix.locations.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class TrackDeleteClickListener(
    private val track: Track,
    private val shouldUndo: Boolean,
    private val undoMessage: String?,
    private val deleteListener: Track.InteractiveDeleteListener?,
    private val mode: Int
) : DialogInterface.OnClickListener {
    public override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            // Mode 0 runs the deletion in the track's own IO scope.
            0 -> track.ioCoroutineScope.launch(
                block = DeleteTrackWithListenerContinuation(track, shouldUndo, undoMessage, deleteListener, null)
                    as suspend CoroutineScope.() -> Unit
            )
            else -> CoroutineScope(Dispatchers.IO).launch(
                block = InteractiveTrackDeleteTask(track, shouldUndo, undoMessage, deleteListener, null)
                    as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
