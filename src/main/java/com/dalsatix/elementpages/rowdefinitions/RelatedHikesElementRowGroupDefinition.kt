/*
 * Builds the related hikes group, row type 500, from an ElementViewModel's active related type and
 * its list of types. isNeeded and getChildRowMappings both require that data type and throw
 * IllegalArgumentException for anything else. The child rows are a header, then a segment picker
 * when there are several types, then the rows the factory builds for the active type.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.elementpages.ElementRowMapping
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import javax.inject.Provider

@ViewModelScoped
class RelatedHikesElementRowGroupDefinition @Inject constructor(
    private val app: MapApplication,
    private val factory: Provider<ElementRowDefinitionFactory>
) : ElementRowGroupDefinition() {

    override val rowType: Int = 500

    override fun isNeeded(data: Any?): Boolean {
        require(data is ElementViewModel) { "data should be of type ElementViewModel" }

        return (data.relatedHikeActiveType.value != null
            && !data.relatedHikeTypes.value.isNullOrEmpty())
    }

    /**
     * Example: one type gives a header named after the active type plus the factory rows; three
     * types give the generic related header, picker row 1017 carrying the view model, then the
     * factory rows. With no active type or no types the list is empty.
     */
    override fun getChildRowMappings(data: Any): List<ElementRowMapping> {
        require(data is ElementViewModel) { "data should be of type ElementViewModel" }

        val activeType = data.relatedHikeActiveType.value
        val types = data.relatedHikeTypes.value

        val rows: MutableList<ElementRowMapping> = mutableListOf()
        if (activeType != null && !types.isNullOrEmpty()) {
            if (types.size == 1) {
                // header row named after the only type
                rows.add(
                    ElementRowMapping(
                        app.getString(activeType.stringResId),
                        RowInfo(1004)
                    )
                )
            } else {
                rows.add(
                    ElementRowMapping(
                        app.getString(R.string.element_page_related),
                        RowInfo(1004)
                    )
                )

                // add segment picker if there is more than one type
                rows.add(
                    ElementRowMapping(
                        data,
                        RowInfo(1017)
                    )
                )
            }

            // build row mappings for the active type
            rows.addAll(factory.get().buildElementRelationTypeMappings(data, activeType))
        }
        return rows
    }

}
