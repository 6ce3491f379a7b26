/*
 * Observes a value and, when mode is 0, sets the undo button's enabled state from it; for any
 * other mode it sets the redo button's instead.
 */
package unnamed

import androidx.lifecycle.Observer
import app.databinding.AreaEditBindingBase

class AreaUndoRedoEnabler(val binding: AreaEditBindingBase, val mode: Int) : Observer<Any> {
   override fun onChanged(value: Any) {
      when (mode)
      {
         0 -> {
            binding.undoFab.isEnabled = value as Boolean
         }
         else -> {
            binding.redoFab.isEnabled = value as Boolean
         }
      }
   }
}
