/*
 * Maps a code to a search sort mode and applies it to the screen on click: 0 distance, 1 newest, 2
 * title, and every other code, negatives included, length.
 */
package unnamed

import androidx.car.app.model.OnClickListener

import com.dalsatix.services.carservice.CarSearchSortMode
import com.dalsatix.services.carservice.screen.SearchSortScreen

class SortModeClickListener(val screen: SearchSortScreen, private val mode: Int): OnClickListener {

    override fun onClick() {
        when(mode){
            0->screen.applySortMode(CarSearchSortMode.DISTANCE)
            1->screen.applySortMode(CarSearchSortMode.NEWEST)
            2->screen.applySortMode(CarSearchSortMode.TITLE)
            else->screen.applySortMode(CarSearchSortMode.LENGTH)
        }
    }
}
