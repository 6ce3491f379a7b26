/*
 * Lists the hike relation kinds, each paired with the string resource for its label.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.R

enum class ElementRelationType(
    val stringResId: Int,
) {
    ALTERNATE(R.string.element_relation_type_alternate),
    NEARBY(R.string.element_relation_type_nearby),
    POPULAR(R.string.element_relation_type_popular)
}
