/*
 * Shows the car-screen sort options for search results and writes the user's choice into the
 * shared CarSearchState. onGetTemplate reads that state to check the active sort-mode row and set
 * the reverse-direction toggle. Every click writes back to the state and then asks SearchLoader to
 * update the results. Choosing a sort mode also invalidates the screen, so the host calls
 * onGetTemplate again and the checkmark moves to the new row.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import androidx.core.graphics.drawable.IconCompat

import com.dalsatix.R
import com.dalsatix.services.carservice.CarSearchSortMode
import com.dalsatix.services.carservice.CarSearchState
import com.dalsatix.services.carservice.SearchLoader

import javax.inject.Inject

class SearchSortScreen @Inject constructor(
    carContext: CarContext,
    private val carSearchState: CarSearchState,
    private val searchLoader: SearchLoader
) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        // Every row starts with the unchecked icon. The when block below replaces the image on
        // exactly one builder, which works because the builders are only turned into Rows when
        // they are added to the list.
        val unchecked =
            CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_checkbox_unchecked)).build()
        val distanceSortRow = Row.Builder().setTitle(carContext.resources.getString(R.string.search_sort_distance))
            .setImage(unchecked).setOnClickListener { applySortMode(CarSearchSortMode.DISTANCE) }
        val locationCountSortRow =
            Row.Builder().setTitle(carContext.resources.getString(R.string.search_sort_newest)).setImage(unchecked)
                .setOnClickListener { applySortMode(CarSearchSortMode.NEWEST) }
        val titleSortRow = Row.Builder().setTitle(carContext.resources.getString(R.string.search_sort_title))
            .setImage(unchecked).setOnClickListener { applySortMode(CarSearchSortMode.TITLE) }
        val lengthSortRow = Row.Builder().setTitle(carContext.resources.getString(R.string.search_sort_length))
            .setImage(unchecked).setOnClickListener { applySortMode(CarSearchSortMode.LENGTH) }
        val checked =
            CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_checkbox_checked)).build()
        // Mark the active sort mode with a checked icon
        when(carSearchState.sortMode) {
            CarSearchSortMode.DISTANCE -> distanceSortRow.setImage(checked)
            CarSearchSortMode.NEWEST -> locationCountSortRow.setImage(checked)
            CarSearchSortMode.TITLE -> titleSortRow.setImage(checked)
            CarSearchSortMode.LENGTH -> lengthSortRow.setImage(checked)
        }
        // Flipping the toggle stores the direction and reloads the results, but it does not call
        // invalidate, so this callback does not rebuild the template.
        val reverseSortSwitch = Toggle.Builder { isChecked ->
            carSearchState.reverseSortDirection = isChecked
            searchLoader.updateResults()
        }
            .setChecked(carSearchState.reverseSortDirection).build()
        val reverseSortSwitchText = Row.Builder().setTitle(carContext.resources.getString(R.string.search_sort_reverse))
            .setToggle(reverseSortSwitch).build()
        // The rows are added in the order DISTANCE, NEWEST, TITLE, LENGTH, and the selected index
        // is the sort mode's enum ordinal. The highlighted row matches the checked row only while
        // CarSearchSortMode declares its constants in that same order; for example, TITLE must
        // have ordinal 2 to select the third row.
        val listBuilder = ItemList.Builder()
            .addItem(distanceSortRow.build())
            .addItem(locationCountSortRow.build())
            .addItem(titleSortRow.build())
            .addItem(lengthSortRow.build())
            .setSelectedIndex(carSearchState.sortMode.ordinal)
        val sortBySection = SectionedItemList.create(listBuilder.build(), carContext.resources.getString(R.string.search_sort_mode))
        val sortDirectionSection = SectionedItemList.create(
            ItemList.Builder().addItem(reverseSortSwitchText).build(),
            carContext.resources.getString(R.string.search_sort_direction))

        val templateBuilder = ListTemplate.Builder().setTitle(carContext.resources.getString(R.string.sort))
            .setHeaderAction(Action.BACK)
            .addSectionedList(sortBySection)
            .addSectionedList(sortDirectionSection)
        return templateBuilder.build()
    }

    /**
     * Writes the mode before requesting updated results, so the reload is requested only after the
     * state holds the new choice. It then invalidates the screen so the checkmark is redrawn.
     */
    fun applySortMode(sortMode: CarSearchSortMode) {
        carSearchState.sortMode = sortMode
        searchLoader.updateResults()
        invalidate()
    }
}
