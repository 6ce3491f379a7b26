package ui.colorpicker

/**
 * A dialog's cancel button that only closes its dialog; the kind tells apart which dialog it
 * belongs to, as with [unnamed.ButtonClickAction].
 */
typealias CancelClickListener = unnamed.ButtonClickAction
