/*
 * Lists a directory one level deep, replacing each subdirectory with the controller's files; gives
 * an empty list when listing returns null.
 */
package unnamed

import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController

import java.io.File

suspend fun collectFiles(controller: RoutingTileDownloadController, downloadedFileDir: File): List<File> =
    downloadedFileDir.listFiles()?.flatMap {
        if (it.isDirectory) controller.filesInFolder(it) else listOf(it)
    } ?: emptyList()
