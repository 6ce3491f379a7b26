package unnamed

import android.view.View

/**
 * Returns the parent of a view if that parent is a view itself.
 */
class ParentViewFinder (
    private val mode: Int
): (View) -> View? {

    /**
     * Both modes cast alike; the result is null when the parent is no View, as for a root view.
     */
    fun parentOf(view: View): View? {
        return when (mode) {
            0 -> view.parent as? View
            else -> view.parent as? View
        }
    }

    override fun invoke(view: View): View? {
        return parentOf(view)
    }

    companion object {
        @JvmField
        val CURRENT_VIEW_PARENT = ParentViewFinder(0)

        @JvmField
        val VIEW_PARENT = ParentViewFinder(1)
    }
}
