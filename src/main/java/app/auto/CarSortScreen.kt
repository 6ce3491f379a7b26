/*
 * Builds the Android Auto sort screen in two sections. The first has one row per
 * CarSearchSortMode, and the current mode gets a checked icon and is marked as selected. The
 * second has a toggle that reverses the sort direction. Both inputs write to CarSearchState, then
 * call applyFilters on TrackSearchViewModel and invalidate this screen. Because the state lives
 * outside the screen, onGetTemplate reads it fresh each time, so the redrawn rows match the stored
 * mode and direction.
 */
package app.auto

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import androidx.core.graphics.drawable.IconCompat
import com.dalsatix.services.carservice.CarSearchState
import com.dalsatix.services.carservice.CarSearchSortMode
import app.car.TrackSearchViewModel
import com.dalsatix.android.gaiagps.pro.R

/**
 * Holds no sort state itself; every read and write goes through carSearchState.
 */
class CarSortScreen(
    carContext: CarContext,
    private val carSearchState: CarSearchState,
    private val searchLoader: TrackSearchViewModel
) : Screen(carContext) {

    /**
     * The mode is stored before applyFilters is called and before invalidate, so both the
     * refiltering and the redrawn checkboxes happen after the new mode is in place.
     */
    fun setSortMode(sortMode: CarSearchSortMode) {
        carSearchState.sortMode = sortMode
        searchLoader.applyFilters()
        invalidate()
    }

    override fun onGetTemplate(): Template {
        /////////// Sort Mode Section //////////////////

        val sectionedItemListBuilder: SectionedItemList
        val itemListBuilder = ItemList.Builder()
        // Every row starts with the unchecked icon; the when below gives the checked icon only to
        // the row of the current mode.
        val uncheckedIcon: CarIcon = CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_checkbox_unchecked)).build()

        val distanceRowBuilder = Row.Builder().apply {
            setTitle(carContext.resources.getString(R.string.search_sort_distance))
            setImage(uncheckedIcon)
        }
        // Each row click goes through setSortMode, so choosing distance stores DISTANCE, filters
        // again and redraws.
        distanceRowBuilder.setOnClickListener { setSortMode(CarSearchSortMode.DISTANCE) }

        val newestRowBuilder = Row.Builder().apply {
            setTitle(carContext.resources.getString(R.string.search_sort_newest))
            setImage(uncheckedIcon)
        }
        newestRowBuilder.setOnClickListener { setSortMode(CarSearchSortMode.NEWEST) }

        val titleRowBuilder = Row.Builder().apply {
            setTitle(carContext.resources.getString(R.string.search_sort_title))
            setImage(uncheckedIcon)
        }
        titleRowBuilder.setOnClickListener { setSortMode(CarSearchSortMode.TITLE) }

        val lengthRowBuilder = Row.Builder().apply {
            setTitle(carContext.resources.getString(R.string.search_sort_length))
            setImage(uncheckedIcon)
        }
        lengthRowBuilder.setOnClickListener { setSortMode(CarSearchSortMode.LENGTH) }

        //
        // Select the row with the appropriate sort mode
        val checkedIcon: CarIcon = CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_checkbox_checked)).build()
        // One branch per mode; a new CarSearchSortMode constant would need its own row and branch
        // here.
        when (carSearchState.sortMode) {
            CarSearchSortMode.DISTANCE -> distanceRowBuilder.setImage(checkedIcon)
            CarSearchSortMode.NEWEST -> newestRowBuilder.setImage(checkedIcon)
            CarSearchSortMode.TITLE -> titleRowBuilder.setImage(checkedIcon)
            CarSearchSortMode.LENGTH -> lengthRowBuilder.setImage(checkedIcon)
        }

        // Add to item list builder
        itemListBuilder
            .addItem(distanceRowBuilder.build())
            .addItem(newestRowBuilder.build())
            .addItem(titleRowBuilder.build())
            .addItem(lengthRowBuilder.build())
            .setSelectedIndex(carSearchState.sortMode.ordinal)
        // The list selects by sortMode.ordinal, which points at the right row only while the rows
        // are added in the same order as the enum's constants.
        sectionedItemListBuilder = SectionedItemList.create(
            itemListBuilder.build(),
            carContext.resources.getString(R.string.search_sort_mode)
        )

        ///////////// Sort Direction Section ////////////////

        val itemListBuilder2 = ItemList.Builder()
        val itemListBuilder3: Row
        // The callback gets the new checked state and uses the same order as setSortMode: store
        // it, call applyFilters, then invalidate.
        val toggleBuilder = Toggle.Builder { isChecked ->
            carSearchState.reverseSortDirection = isChecked
            searchLoader.applyFilters()
            invalidate()
        }
        // The checked state is read from carSearchState on each build, so after invalidate the
        // switch shows the stored value.
        toggleBuilder.setChecked(carSearchState.reverseSortDirection)
        val toggle: Toggle = toggleBuilder.build()
        val switchBuilder =
            Row.Builder().setTitle(carContext.resources.getString(R.string.search_sort_reverse))
        switchBuilder.setToggle(toggle)
        itemListBuilder3 = switchBuilder.build()
        itemListBuilder2.addItem(itemListBuilder3)

        val sectionedItemList21 =
            SectionedItemList.create(itemListBuilder2.build(), carContext.resources.getString(R.string.search_sort_direction))

        val headerAction: Header = Header.Builder().apply {
            setStartHeaderAction(Action.BACK)
            setTitle(carContext.resources.getString(R.string.sort))
        }.build()

        // The sort mode section is added before the direction section, so it shows first, below a
        // header with BACK.
        return ListTemplate.Builder()
            .setHeader(headerAction)
            .addSectionedList(sectionedItemListBuilder)
            .addSectionedList(sectionedItemList21)
            .build()
    }
}
