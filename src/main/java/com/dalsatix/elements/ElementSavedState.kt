/*
 * Lists the stages and failure outcomes of saving or deleting an element.
 */
package com.dalsatix.elements

enum class ElementSavedState {
    DELETE_FAILED,
    DELETED,
    DELETING,
    NOT_SAVED,
    SAVE_FAILED,
    SAVED,
    SAVING
}
