/*
 * A suspending extension that forwards to the operation's fetchChangesForSharedFolders and returns
 * its result.
 */
package unnamed

import com.dalsatix.gaiaCloud.GaiaCloudSyncOperation

suspend fun GaiaCloudSyncOperation.syncFetchChanges() = fetchChangesForSharedFolders()
