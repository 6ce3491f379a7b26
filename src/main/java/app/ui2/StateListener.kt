package app.ui2

/**
 * Told the new state of a bottom sheet drawer (one of BottomSheetBehavior's STATE_ values) each
 * time it changes; registered through BottomSheetDrawerFragment.addStateListener.
 */
fun interface StateListener {
    fun onStateChanged(newState: Int)
}
