/*
 * Kind selects how a WaypointMarkingBehavior reacts to a LiveData value. Kind 0 takes a pair with
 * a bitmap and launches a SuspendActionContinuation on the owner's main coroutine scope. Kind 1
 * sets the point annotation's text when labels are enabled. Any other kind moves the annotation to
 * a new location unless the update came from a map move.
 */
package com.dalsatix.mapviews.behaviors

import android.graphics.Bitmap
import android.location.Location
import androidx.lifecycle.Observer
import app.photo.SuspendActionContinuation
import app.util3.GeometryUtils
import kotlinx.coroutines.launch

class LiveDataObserver(private val owner: WaypointMarkingBehavior, private val kind: Int) : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        when(kind) {
            0 -> {
                // A null value or a null bitmap ends the call without launching anything.
                val pair = p0 as Pair<*, Bitmap?>? ?: return
                val bitmap = pair.second ?: return
                owner.appMainCoroutineScope.launch(block = SuspendActionContinuation(owner, pair, bitmap, null, 5))
            }
            1 -> {
                val s = p0 as String
                if (owner.labelsEnabled) {
                    owner.pointAnnotation?.let {
                        it.textField = s
                        owner.pointAnnotationManager?.update(it)
                    }
                }
                owner.logger.javaClass
            }
            else -> {
                val pair = p0 as Pair<Location, String>
                val location = pair.first
                // Updates tagged "mapmove" leave the annotation where it is.
                if (pair.second != "mapmove") {
                    if (location == Location("gaiagps")) return
                    owner.pointAnnotation?.let {
                        it.setGeometry(GeometryUtils.toPoint(location))
                        owner.pointAnnotationManager?.update(it)
                        owner.logger.javaClass
                    }
                }
            }
        }
    }
}
