/*
 * Reports whether a sidecar display feature's rect is non-empty in either dimension: a 0×0 rect
 * gives false, while 0×1800 or any non-zero width gives true.
 */
package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

object DisplayFeatureSizeCheck : (SidecarDisplayFeature) -> Boolean {
    fun hasNonEmptyRect(displayFeature: SidecarDisplayFeature): Boolean {
        if (displayFeature.getRect().width() == 0) return displayFeature.getRect().height() != 0
        return true
    }

    override fun invoke(displayFeature: SidecarDisplayFeature): Boolean {
        return hasNonEmptyRect(displayFeature)
    }
}
