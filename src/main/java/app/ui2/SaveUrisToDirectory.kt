/*
 * Copies each URI held by a FileCopyViewModel into a user-picked document tree, then posts one
 * overall result to copyProgress. For every source it reads the display name and MIME type,
 * creates a matching document under the tree root, and copies the bytes with copyFile. Two flags,
 * one for any success and one for any failure, decide between Failure, PartialSuccess and Success.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import app.waypoint.util.CurrentWeatherCallback
import app.waypoint.util.IconUtils

internal suspend fun saveUrisToDirectory(receiver: FileCopyViewModel, directoryUri: Uri) {
    val context = receiver.app
    // A tree URI is not itself a document URI, so the tree's root document id is resolved first to
    // address the chosen directory.
    val treeDocumentFile = CurrentWeatherCallback(
        11,
        context,
        DocumentsContract.buildDocumentUriUsingTree(
            directoryUri,
            DocumentsContract.getTreeDocumentId(directoryUri),
        ),
        false,
    )
    val urisToSave = receiver.urisToSave
    // Stays true until at least one file has been copied
    var allFailed = true
    var anyFailed = false
    for (uri in urisToSave) {
        val displayName = IconUtils.queryColumnString(context, uri, "_display_name")
        var type = IconUtils.queryColumnString(context, uri, "mime_type")
        // A directory MIME type reported by the provider is discarded so that the content
        // resolver's type is tried instead.
        if (DocumentsContract.Document.MIME_TYPE_DIR == type) {
            type = null
        }
        if (type == null) {
            type = context.getContentResolver().getType(uri)
        }
        if (displayName != null && type != null) {
            val parentContext = treeDocumentFile.context as Context
            val parentUri = treeDocumentFile.uri as Uri
            // Any exception from createDocument becomes null and is logged below as a creation
            // error.
            val newDocumentUri: Uri? = try {
                DocumentsContract.createDocument(parentContext.getContentResolver(), parentUri, type, displayName)
            } catch (e: Exception) {
                null
            }
            val document = if (newDocumentUri != null) {
                CurrentWeatherCallback(11, parentContext, newDocumentUri, false)
            } else {
                null
            }
            if (document == null) {
                receiver.logger.error("Error creating new file in directory $treeDocumentFile with name $displayName and type $type")
                anyFailed = true
                continue
            }
            if (receiver.copyFile(uri, document.uri as Uri)) {
                allFailed = false
                continue
            }
        } else {
            receiver.logger.error("Error getting details for file with URI $uri")
        }
        // Reached when the name or type is missing, or when copyFile returns false.
        anyFailed = true
    }
    // Example: with three URIs, one copy succeeding and two failing gives PartialSuccess. An empty
    // list leaves allFailed true, so the result is Failure.
    receiver.copyProgress.postValue(
        if (allFailed) {
            OfflineRouteCalculator.Failure
        } else if (anyFailed) {
            OfflineRouteCalculator.PartialSuccess
        } else {
            OfflineRouteCalculator.Success
        },
    )
}
