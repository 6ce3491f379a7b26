package unnamed

import com.dalsatix.downloads.DownloadCenterFragment

/**
 * Runs after a download was removed: shows the empty state when no downloads are left
 * and submits the sorted downloads to the active download list.
 */
class DownloadListSubmitTask(val fragment: DownloadCenterFragment) {

  suspend operator fun invoke() {
    if (fragment.downloadItems().isEmpty()) {
      fragment.updateEmptyState(true)
    }
    // The sorted list is submitted even when empty, and the empty state is only ever switched on
    // here.
    fragment.activeDownloadListAdapter.submitList(fragment.downloadItems().sortedWith(downloadRemovedSortComparator()).toList())
  }
}
