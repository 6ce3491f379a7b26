package com.dalsatix.activities

import app.ui2.BottomDrawerChildFragment

/**
 * Base class of the app's plain fragments; the Hilt bases extend it.
 */
open class CustomFragment : BottomDrawerChildFragment() {
    /** The id of the bottom drawer this fragment is shown in, or null outside a drawer. */
    val parentDrawerId: String?
        get() = drawerId

    /** Whether the drawer shows its toolbar while this fragment is on top; fragments opt out. */
    open fun isToolbarVisibleInDrawer(): Boolean = true
}
