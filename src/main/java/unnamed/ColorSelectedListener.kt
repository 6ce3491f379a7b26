/*
 * Forwards each picked color, null included, to setSelectedColor with the flag set to true.
 */
package unnamed

import com.dalsatix.widget.ColorPickerAdapter

class ColorSelectedListener(val adapter: ColorPickerAdapter) : ColorPickerAdapter.OnColorSelectedListener {
  override fun onColorSelected(selectedColor: Int?) {
    adapter.setSelectedColor(selectedColor, true)
  }
}
