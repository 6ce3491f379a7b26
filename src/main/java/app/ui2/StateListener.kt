package app.ui2

/**
 * Told the new state of a bottom sheet drawer (one of BottomSheetBehavior's STATE_ values) each
 * time it changes when registered through BottomSheetDrawerFragment.addStateListener, or only when
 * the drawer opens from hidden when registered through addDrawerOpenListener.
 */
fun interface StateListener {
    fun onStateChanged(newState: Int)
}
