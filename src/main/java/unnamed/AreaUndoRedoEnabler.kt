package unnamed

import androidx.lifecycle.Observer
import com.dalsatix.databinding.AreaMakerOverlayBinding

class AreaUndoRedoEnabler(val binding: AreaMakerOverlayBinding, val mode: Int) : Observer<Any> {
   override fun onChanged(value: Any) {
      // Mode 0 drives the undo button and any other mode drives redo; the value must be a Boolean.
      when (mode)
      {
         0 -> {
            binding.areaEditUndoFab.isEnabled = value as Boolean
         }
         else -> {
            binding.areaEditRedoFab.isEnabled = value as Boolean
         }
      }
   }
}
