/*
 * Runs one of nine branches in a coroutine, chosen by operation and applied to data after casting
 * it to the type that operation expects. A mismatched pair throws ClassCastException. The branches
 * cover a folder-sharing migration, a search resubmit, cookie clearing, binding teardown, two
 * handler calls, a call to d4_2.S with a map download string, a pending-change check and a list
 * refresh. Every branch returns Unit except 7, which returns a Boolean.
 */
package app.migration

import androidx.lifecycle.a0_2
import app.auth.browser.LogoutPrompt
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.activities.search.SearchCategoriesFragment
import com.dalsatix.android.gaiagps.pro.R
import app.download.OfflineMapDownloader
import handlers.InteractionHandler
import kotlinx.coroutines.CoroutineScope
import listing.ListController
import requests.BindingHolder
import net.valsarex.PersistentCookieJar

class AppStartupMigrationJob (
    val data: Any,
    val operation: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when(operation) {
            0 -> {
                (data as SyncDependencies).apply {
                    // A missing counter reads as 0, so the first run stores 1. Each later run adds
                    // one, whether or not an earlier run marked completion.
                    val totalAttempts = settingsController.getInt(
                        "FolderIsSharedMigration.attempts", 0
                    ) + 1
                    settingsController.putInt(totalAttempts, "FolderIsSharedMigration.attempts")
                    gaiaCloudController.setRefetchFlag("folder", true)
                    settingsController.putBoolean("FolderIsSharedMigration.complete", true)
                }
                Unit
            }
            1 -> {
                (data as SearchCategoriesFragment).let {
                    // Reruns the search with the text currently in the search view.
                    it.submitSearch(true, it.binding.searchLayout.searchView.query.toString())
                }
                Unit
            }
            2 -> {
                (data as PersistentCookieJar).let {
                    it.cookieStore.clear()
                    // The cookie store is cleared first, then every entry in the backing
                    // preferences is removed.
                    val editor = it.prefsLazy.value.edit()
                    editor.clear()
                    editor.apply()
                }
                Unit
            }
            3 -> {
                (data as BindingHolder).let {
                    val binding = it.current
                    if (binding != null) {
                        val lifecycle = binding.lifecycle
                        val target = binding.target
                        // The job is cancelled before the target and binding are passed to
                        // lifecycle.c. current is cleared afterwards, even when it was already
                        // null.
                        binding.job.cancel(null)
                        if (target is a0_2) {
                            lifecycle.c(target)
                        }
                        lifecycle.c(binding)
                    }
                    it.current = null
                }
                Unit
            }
            4 -> {
                (data as InteractionHandler).invoke()
                Unit
            }
            5 -> {
                (data as InteractionHandler).invoke()
                Unit
            }
            6 -> {
                (data as OfflineMapDownloader).let {
                    d4_2.S(R.string.map_downloads_on_cellular_download_later_message, it.app, true)
                }
                Unit
            }
            7 -> {
                // True while the sync operation still holds any pending change.
                (data as LogoutPrompt).gaiaCloudController.gaiaCloudSyncOperationFactory.create(
                    null, null
                ).let {
                    // Checks run in order with argument 1 and stop at the first non-empty list.
                    // Notes are checked only when all eight others are empty.
                    if (it.pendingFolders(1).isEmpty() &&
                            it.pendingWaypoints(1).isEmpty() &&
                            it.pendingTracks(1).isEmpty() &&
                            it.pendingAreas(1).isEmpty() &&
                            it.pendingRoutes(1).isEmpty() &&
                            it.pendingLines(1).isEmpty() &&
                            it.pendingPhotos(1).isEmpty() &&
                            it.pendingMapLayers(1).isEmpty()
                    ) !it.pendingNotes(1).isEmpty() else true
                }
            }
            else -> {
                (data as ListController).refresher.refresh()
                Unit
            }
        }
    }
}
