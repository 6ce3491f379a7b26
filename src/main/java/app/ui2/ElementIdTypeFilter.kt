package app.ui2

import com.dalsatix.elements.models.ElementModel

class ElementIdTypeFilter(private val elementId: Long, private val elementType: String) :
    (ElementModel) -> Boolean {
    /**
     * Both osmId and the string form of elementType must match.
     */
    override fun invoke(it: ElementModel): Boolean =
        it.osmId == elementId && it.elementType.toString() == elementType
}
