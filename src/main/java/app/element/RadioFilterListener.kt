/*
 * When a radio button is checked, this stores its DownloadState2 as the view model's selected
 * filter type and rebuilds the adapter's rows. Every row of type 1014 is replaced by newly built
 * filter rows, placed where the first such row stood or appended at the end when there was none.
 * The adapter is then told its whole data set changed.
 */
package app.element

import android.util.SparseArray
import android.widget.RadioGroup
import app.elementpage2.ElementPageViewModel
import app.elements.RowData

class RadioFilterListener(
        val radioGroupTypesById: SparseArray<DownloadState2>,
        val viewModel: Any
        ) : RadioGroup.OnCheckedChangeListener {
    @Suppress("ReturnCount")
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // An id with no mapped type, such as -1 when the group is cleared, leaves everything
        // unchanged.
        val type = radioGroupTypesById[checkedId] ?: return
        // viewModel must be an ElementPageViewModel; any other type throws ClassCastException.
        val elementPageViewModel = viewModel as ElementPageViewModel
        elementPageViewModel.selectedFilterType.value = type
        val adapter = elementPageViewModel.rowDefinitionsAdapter
        val data = mutableListOf<RowData>()
        var addedParagraphs = false
        val newParagraphRows = elementPageViewModel.filterRowBuilder.createRows(elementPageViewModel, type)
        for (row in adapter.items) {
            // For example, rows [A, 1014, 1014, B] become [A, new rows, B], because only the first
            // 1014 row triggers the insert.
            if (row.rowInfo.rowType == 1014) {
                if (!addedParagraphs) {
                    data.addAll(newParagraphRows)
                    addedParagraphs = true
                }
            } else {
                data.add(row)
            }
        }
        if (!addedParagraphs) {
            data.addAll(newParagraphRows)
        }
        adapter.setItems(data)
        adapter.notifyDataSetChanged()
    }
}
