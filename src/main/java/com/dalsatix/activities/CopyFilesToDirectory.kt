package com.dalsatix.activities

import android.net.Uri

import androidx.documentfile.provider.DocumentFile

import com.dalsatix.activities.SaveToFileActivity.SaveResult

/**
 * Copies every URI in viewModel.urisToSave into the tree at sourceUri and posts exactly one
 * SaveResult when done.
 */
class CopyFilesToDirectory(private val viewModel: SaveToFileViewModel, private val sourceUri: Uri) {
    suspend fun copyFiles() {
        // If the tree URI cannot be resolved, nothing is copied and Failure is posted at once.
        val sourceDirectory = DocumentFile.fromTreeUri(viewModel.app, sourceUri) ?: run {
            viewModel.log.error("Input URI is null for file copy")
            viewModel.resultLiveData.postValue(SaveResult.Failure)
            return
        }

        // Technically, either Failure or PartialSuccess.
        // if we're able to get ANY file saved/copied before the error.
        var errorOccurred = false
        // This allows differentiating the full fail vs. partial fail
        var neverSucceeded = true

        // Each file is handled on its own, so one failure marks errorOccurred and the loop moves
        // on to the next file.
        for (uri in viewModel.urisToSave) {
            val sourceFile = DocumentFile.fromSingleUri(viewModel.app, uri)
            // KT specific shortcut.
            // set mimeType by trying it with the ?:
            // else if null then look in app content resolver
            // && then write using sourceDirectory.createFile()
            val name = sourceFile?.name
            // The provider's own type is preferred, and the content resolver is asked only when
            // that is null.
            val mimeType = sourceFile?.type ?: viewModel.app.contentResolver.getType(uri)

            if (sourceFile == null || name == null || mimeType == null) {
                viewModel.log.error("Error getting details for file with URI $uri")
                errorOccurred = true
                continue
            }

            sourceDirectory.createFile(mimeType, name)?.let { targetFile ->
                if (viewModel.copyFileContents(sourceFile.uri, targetFile.uri)) {
                    neverSucceeded = false
                } else {
                    errorOccurred = true
                }
            } ?: run {
                viewModel.log.error("Error creating new file in directory $sourceDirectory with name $name and type $mimeType")
                errorOccurred = true
            }
        }

        // No successful copy gives Failure, which includes an empty urisToSave. Some success with
        // any error gives PartialSuccess, and otherwise the result is Success.
        if (neverSucceeded) {
            viewModel.resultLiveData.postValue(SaveResult.Failure)
        } else if (errorOccurred) {
            viewModel.resultLiveData.postValue(SaveResult.PartialSuccess)
        } else {
            viewModel.resultLiveData.postValue(SaveResult.Success)
        }
    }
}
