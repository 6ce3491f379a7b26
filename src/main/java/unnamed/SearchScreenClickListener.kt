/*
 * Car screen click handler. Index 0 pushes the screen from the search filter provider, and any
 * other index pushes the one from the search sort provider.
 */
package unnamed

import androidx.car.app.model.OnClickListener
import com.dalsatix.services.carservice.screen.SearchScreen

class SearchScreenClickListener(private val screen: SearchScreen, private val index: Int) : OnClickListener {
    override fun onClick() {
        val next = if (index == 0) screen.searchFilterScreenProvider.get() else screen.searchSortScreenProvider.get()
        // The cast throws ClassCastException if a provider returns something that is not a Screen.
        screen.screenManager.push(next as androidx.car.app.Screen)
    }
}
