/*
 * Defines the key/value stats row labelled with the localized ascent string. Its value is the view
 * model's current ascent text, and it is null when either the view model or the value is missing.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.elementpages.viewmodels.ElementViewModel

class AscentStatElementRowDefinition : KeyValueStatElementRowDefinition() {
    private val rowTypeId = 1013
    /**
     * The label is resolved once, when the definition is created.
     */
    private val keyText: String = MapApplication.getInstance().getString(R.string.element_stats_ascent)

    override val key: String get() {
        return keyText
    }

    override fun getValue(elementViewModel: ElementViewModel?): String? {
        return elementViewModel?.ascent?.value
    }

    override val rowType: Int get() {
        return rowTypeId
    }
}
