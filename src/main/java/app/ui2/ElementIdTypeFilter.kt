package app.ui2

import com.dalsatix.elements.models.ElementModel

class ElementIdTypeFilter(private val elementId: Long, private val elementType: String) :
    (ElementModel) -> Boolean {
    /**
     * Both id and the string form of type must match.
     */
    override fun invoke(it: ElementModel): Boolean =
        it.id == elementId && it.type.toString() == elementType
}
