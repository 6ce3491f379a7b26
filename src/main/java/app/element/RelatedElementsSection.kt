/*
 * Decides whether the element page shows a related-elements section, sorted at 500, and builds its
 * rows. The section appears only when the view model has a primary action and a non-empty action
 * list. One action yields a header taken from the primary's labelRes. Several actions yield a
 * generic related header plus a row carrying the whole view model. In both cases the rows from
 * RelatedRowsFactory follow.
 */
package app.element

import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import app.elements.RowData
import elementpage.ElementViewModel
import javax.inject.Provider

/**
 * Section listing the elements related to the one shown on the element page.
 */
class RelatedElementsSection(
    private val app: MapApplication,
    private val factory: Provider<RelatedRowsFactory>
) : BaseElementSection() {

    override fun canHandle(data: Any?): Boolean {
        // Any data other than an ElementViewModel throws here instead of returning false.
        require(data is ElementViewModel) { "data should be of type ElementViewModel" }

        return data.primaryActionLiveData.value != null &&
                data.actionListLiveData.value?.isNotEmpty() == true
    }

    override fun getSortOrder(): Int = 500

    override fun buildRows(data: Any): List<RowData> {
        require(data is ElementViewModel) { "data should be of type ElementViewModel" }

        val primary = data.primaryActionLiveData.value as DownloadState?
        val actions = data.actionListLiveData.value

        val rows = mutableListOf<RowData>()

        if (primary != null && actions != null && actions.isNotEmpty()) {
            if (actions.size == 1) {
                rows.add(RowData(
                    data = app.getString(primary.labelRes),
                    rowInfo = RowInfo(1004)
                ))
            } else {
                rows.add(RowData(
                    data = app.getString(R.string.element_page_related),
                    rowInfo = RowInfo(1004)
                ))
                rows.add(RowData(
                    data = data,
                    rowInfo = RowInfo(1017)
                ))
            }
            rows.addAll(factory.get().buildHikeRows(data, primary))
        }

        return rows
    }
}
