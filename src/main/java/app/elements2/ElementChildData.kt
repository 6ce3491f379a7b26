/*
 * Holds one child entry's title, id, type and optional description and icon name; toString labels
 * it ElementModelChildData.
 */
package app.elements2

import com.dalsatix.elements.models.ElementModelChildType

data class ElementChildData(val title: String, val id: String, val type: ElementModelChildType, val description: String?, val iconName: String?) {
    override fun toString(): String =
        "ElementModelChildData(title=$title, id=$id, type=$type, description=$description, iconName=$iconName)"
}
