/*
 * Presents one routing tile download as a DownloadStatus. The init block fills the display fields
 * from the download and shows only the total tile count while progress is indeterminate.
 * setNumTilesDownloaded later replaces that text with an "x of y" count. Pause and resume are
 * passed to a controller that is field-injected, so it must be set before either is called.
 * Instances come from the assisted Factory, which supplies the download.
 */
package com.dalsatix.services.routingTileDownload

import android.content.Context
import com.dalsatix.R
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.downloads.DownloadStatus
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoutingTileDownloadStatus @AssistedInject constructor(
        @ApplicationContext private val ctx: Context,
        @AppIoCoroutineScope private val ioCoroutineScope: CoroutineScope,
        @Assisted private val routingTileDownload: RoutingTileDownload
    ) : DownloadStatus() {
        init {
            iconResource = R.drawable.folder_icon_track
            name = routingTileDownload.title
            // A null downloaded count selects the plural string that shows only the total.
            description = generateTileString(routingTileDownload.numTiles, null)
            isIndeterminate = true
            uri = routingTileDownload.contentUri
        }

        /**
         * This is field injection, so calling pause or resume before it is set throws because the
         * property is lateinit.
         */
        @Inject
        lateinit var routingTileDownloadController: RoutingTileDownloadController

        /**
         * The total y always picks the plural form. Only the "x of y" string also takes x as an
         * argument.
         */
        private fun generateTileString(y: Int, x: Int?): String =
            if (x == null) {
                ctx.resources.getQuantityString(
                    R.plurals.download_status_y_tiles,
                    y,
                    y
                )
            } else {
                ctx.resources.getQuantityString(
                    R.plurals.download_status_x_of_y_tiles,
                    y,
                    x,
                    y
                )
            }

        override fun pauseDownload() {
            routingTileDownloadController.pauseDownload(routingTileDownload)
        }

        /**
         * Returns the controller's result unchanged.
         */
        override fun resumeDownload(): Boolean = routingTileDownloadController.resumeDownload(routingTileDownload)

        fun setNumTilesDownloaded(numDownloaded: Int) {
            // Returns at once, and the description changes later on the IO scope.
            ioCoroutineScope.launch {
                description = generateTileString(routingTileDownload.numTiles, numDownloaded)
            }
        }

        @AssistedFactory
        interface Factory {
            fun create(routingTileDownload: RoutingTileDownload): RoutingTileDownloadStatus
        }


}
