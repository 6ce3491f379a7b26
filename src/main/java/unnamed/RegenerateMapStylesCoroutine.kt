/*
 * Logs a notice, then asks the style manager's inner controller to regenerate map styles.
 */
package unnamed

import com.dalsatix.maps.MapStyleManager

class RegenerateMapStylesCoroutine(private val mapStyleController: MapStyleManager) {
    suspend operator fun invoke() {
        MapStyleManager.logger.info("maybe regenerate styles")
        this.mapStyleController.mapStyleController.regenerateMapStyles()
    }
}
