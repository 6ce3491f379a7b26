/*
 * Redraws the plainListView of a SharingOptionsFragment by invalidating its views when invoked,
 * for either mode value.
 */
package unnamed

import com.dalsatix.activities.sharing.SharingOptionsFragment

class SharingListInvalidatorLambda(
    private val fragment: SharingOptionsFragment,
    private val mode: Int
) : () -> Unit {
  override fun invoke() {
    when (mode) {
      0 -> fragment.plainListView.invalidateViews()
      else -> fragment.plainListView.invalidateViews()
    }
  }
}
