package com.dalsatix.elements.models

/**
 * Data describing a child of an ElementModel.
 */
data class ElementModelChildData(
    val title: String,
    val id: String,
    val type: ElementModelChildType,
    val description: String? = null,
    val iconName: String? = null
)
