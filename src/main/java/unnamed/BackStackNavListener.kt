package unnamed

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Keeps the bottom navigation selection and the selected nav controller consistent with the
 * fragment back stack.
 */
class BackStackNavListener(
  private val isOnFirstFragment: Ref.BooleanRef,
  private val fragmentManager: FragmentManager,
  private val firstFragmentTag: String,
  private val bottomNavigation: BottomNavigationView,
  private val firstFragmentGraphId: Ref.IntRef,
  private val selectedNavController: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {
  override fun onBackStackChanged() {
    // Reselect the correct bottom nav item if needed when the back stack changes
    if (!isOnFirstFragment.element) {
      // With an empty back stack the loop ends at once and the first tab is selected.
      val count = fragmentManager.getBackStackEntryCount()
      var i = 0
      while (true) {
        if (i >= count) { // no back stack entry carries the first fragment's tag
          bottomNavigation.setSelectedItemId(firstFragmentGraphId.element)
          break
        }
        val name = fragmentManager.getBackStackEntryAt(i).getName()
        if (name == firstFragmentTag) {
          break
        }
        i++
      }
    }

    // If the selected controller has no current destination, navigate to the
    // starting destination of its graph.
    val controller = selectedNavController.value
    // This only runs off the first fragment, when the controller has lost its destination; it then
    // returns to the graph's start.
    if (controller != null && controller.currentDestination == null && !isOnFirstFragment.element) {
      controller.navigate(controller.graph.id)
    }
  }
}
