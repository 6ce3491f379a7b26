/*
 * Two callbacks sync an element page fragment with the main activity. One sets the toolbar title,
 * and icon where it applies, whenever it is invoked. The other shows the element on the main map.
 * Both ignore the value they are passed and read everything from the fragment.
 */
package unnamed

import com.dalsatix.activities.MainActivity
import com.dalsatix.elementpages.ui.ElementPageFragment
import com.dalsatix.elements.ElementType

private class ElementPageDrawerHandler(
    private val fragment: ElementPageFragment,
    private val activity: MainActivity,
) : (ElementType?) -> Unit {
    /**
     * Outside a drawer only the main toolbar title changes. Inside one, the drawer's own toolbar
     * gets both the icon and the title.
     */
    override fun invoke(p1: ElementType?) {
        if (!fragment.isInDrawer) {
            activity.mainToolbar.title = fragment.title
        } else {
            // If there is no drawer id, or no drawer is found for it, nothing is updated.
            val drawerId = fragment.parentDrawerId
            if (drawerId != null) {
                activity.getBottomDrawerForId(drawerId)?.let { bottomSheet ->
                    bottomSheet.setToolbarIcon(fragment.elementPageViewModel.titleIcon.value)
                    bottomSheet.setToolbarTitle(fragment.title)
                }
            }
        }
    }
}

private class ElementPageShowOnMapHandler(
    private val fragment: ElementPageFragment,
    private val activity: MainActivity,
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        val drawerId = fragment.parentDrawerId
        if (drawerId != null) {
            // Zooming defaults to true when the fragment has no arguments or no autoShowOnMap
            // flag.
            val shouldZoom = fragment.arguments?.getBoolean("autoShowOnMap", true) ?: true
            activity.getBottomDrawerForId(drawerId)?.let { bottomSheet ->
                if (bottomSheet.isDrawerVisible) {
                    fragment.elementPageViewModel.showOnMainMap(shouldZoom)
                }
            }
        }
    }
}
