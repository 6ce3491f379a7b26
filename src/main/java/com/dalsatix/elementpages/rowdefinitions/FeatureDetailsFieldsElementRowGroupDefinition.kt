/*
 * Expands an element's feature-details fields into one key-value row per field. isNeeded shows the
 * group only when the ElementViewModel holds a non-empty field list. getChildRowMappings then maps
 * each field pair that has a non-empty value to a FEATURE_DETAILS_FIELD row carrying that pair.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.elementpages.ElementRowMapping
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Group that contains rows for a set of feature details fields
 */
class FeatureDetailsFieldsElementRowGroupDefinition : ElementRowGroupDefinition() {
    override val rowType: Int = ElementRowType.FEATURE_DETAILS_FIELDS_GROUP

    private val logger: Logger by lazy { LoggerFactory.getLogger(FeatureDetailsFieldsElementRowGroupDefinition::class.java) }

    override fun isNeeded(data: Any?): Boolean {
        // Data that is not a view model is logged and treated as not needed, rather than throwing.
        if (data !is ElementViewModel) {
            logger.error("data should be of type ElementViewModel")
            return false
        }
        val details = data.featureDetailsModel.value
        // Comparing with true makes a null model or a null field list count as empty.
        return details?.fields?.isNotEmpty() == true
    }

    override fun getChildRowMappings(data: Any): List<ElementRowMapping> {
        val facts =
            (data as? ElementViewModel)?.featureDetailsModel?.value?.fields ?: listOf()
        val children =
            facts.filter { fact -> fact.second.isNotEmpty() }.map { fact ->
                ElementRowMapping(
                    fact,
                    RowInfo(ElementRowType.FEATURE_DETAILS_FIELD),
                )
            }

        return children
    }
}
