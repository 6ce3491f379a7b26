/*
 * Turns an ElementPageViewModel's feature detail fields into rows. canHandle accepts the model
 * only when its current field list is non-empty, and buildRows wraps each field whose second value
 * is non-empty in a RowData with the same RowInfo.
 */
package app.element

import app.elementpage2.ElementPageViewModel
import app.elements.RowData
import app.lazy.TypedLazy
import app.lazy.LazyFactory
import app.mapmenu.LoggerFactory2
import org.slf4j.Logger

/**
 * Builds one row for each non-empty feature detail field of an element.
 */
class FeatureDetailsElementBinder : RowGroupDefinition() {

    val logger: TypedLazy<Logger> = LazyFactory.create(LoggerFactory2(28))

    override fun canHandle(data: Any?): Boolean {
        if (data !is ElementPageViewModel) {
            logger.value.error("data should be of type ElementViewModel")
            return false
        }
        // Comparing with true makes a null LiveData value or a null field list count as not
        // handled.
        return data.featureDetailsLiveData.value?.fields?.isNotEmpty() == true
    }

    override fun getOrder(): Int {
        return 600
    }

    override fun buildRows(data: Any): List<RowData> {
        // Any other data type, or a null anywhere in the chain, gives an empty list instead of
        // throwing. Because empty-valued fields are dropped here, a model that canHandle accepted
        // can still give no rows.
        return (data as? ElementPageViewModel)?.featureDetailsLiveData?.value?.fields
            ?.filter { it.second.isNotEmpty() }
            ?.map { RowData(it, RowInfo(1018, 6)) } ?: emptyList()
    }
}
