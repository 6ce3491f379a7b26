package app.ui.pickers

/**
 * Receives the color picked in a color picker; null when no color is chosen.
 */
interface ColorSaveListener {
    fun onColorSelected(color: Int?)
}
