/*
 * Pairs a global navigation action id with its optional argument bundle.
 */
package app.ui2

import android.os.Bundle

data class PendingNavigationAction(val globalAction: Int, val args: Bundle?)
