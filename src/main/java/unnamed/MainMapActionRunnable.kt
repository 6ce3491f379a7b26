/*
 * Reports one analytics event chosen by actionId: 0 starts the map download flow, 1 a locate
 * press, 2 saving a cropped track, and any other value cancelling a crop.
 */
package unnamed

import ly.iterative.itly.Itly
import ly.iterative.itly.StartDownloadMapFlow

class MainMapActionRunnable(val actionId: Int) : Runnable {
   override fun run() {
      when (actionId)
      {
         0 -> {
            Itly.startDownloadMapFlow(StartDownloadMapFlow.ObjectType.MAP_DOWNLOAD, null)
         }
         1 -> {
            Itly.pressLocateButton("main map")
         }
         2 -> {
            Itly.saveCroppedTrack()
         }
         else -> {
            Itly.cancelTrackCrop()
         }
      }
   }
}
