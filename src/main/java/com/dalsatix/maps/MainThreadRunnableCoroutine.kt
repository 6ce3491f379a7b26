/*
 * Saves a map source or download, then runs a callback on the receiver's main dispatcher.
 */
package com.dalsatix.maps

import kotlinx.coroutines.withContext

internal suspend fun MapSource.uploadThenRunOnMain(
    skipCountCheck: Boolean,
    shouldWarnUser: Boolean,
    onUploadComplete: Runnable,
) {
    this.save(skipCountCheck, shouldWarnUser)
    // Reached only if save returns normally, so an exception from save skips the callback.
    withContext(this.mainDispatcher) {
        onUploadComplete.run()
    }
}

internal suspend fun MapDownload.uploadThenRunOnMain(
    force: Boolean,
    resume: Boolean,
    onUploadComplete: Runnable,
) {
    this.save(force, resume)
    withContext(this.mainDispatcher) {
        onUploadComplete.run()
    }
}
