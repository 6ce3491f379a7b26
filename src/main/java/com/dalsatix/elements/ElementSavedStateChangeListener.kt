/*
 * Callback told the new saved state each time an element's state changes.
 */
package com.dalsatix.elements

interface ElementSavedStateChangeListener {
    fun onElementSavedStateChanged(newState: ElementSavedState)
}
