/*
 * Copies only the first entry of urisToSave into fileUri and posts Success or Failure to the view
 * model's result LiveData; an empty list logs an error and posts Failure.
 */
package com.dalsatix.activities

import android.net.Uri

class FileCopyTask(
    private val activity: SaveToFileViewModel, private val fileUri: Uri?
) {

    suspend fun run() {
        val urisToSave = activity.urisToSave
        val uri = urisToSave.firstOrNull()

        if (uri == null) {
            activity.log.error("Input URI is null for file copy")
            activity.resultLiveData.postValue(SaveToFileActivity.SaveResult.Failure)
            return
        }

        val isOK = activity.copyFileContents(uri, fileUri)
        activity.resultLiveData.postValue(
            if (isOK) SaveToFileActivity.SaveResult.Success else SaveToFileActivity.SaveResult.Failure
        )
    }
}
