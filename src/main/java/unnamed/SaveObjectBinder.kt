/*
 * Callback for the save object screen. Kind 0 shows an estimated size, and any other kind sets a
 * button's background colour from a colour string.
 */
package unnamed

import android.graphics.Color
import com.dalsatix.databinding.FragmentSaveObjectBinding
import com.dalsatix.util.StringUtils

class SaveObjectBinder(
    private val binding: FragmentSaveObjectBinding,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                // A null size clears the estimate text; any other value is formatted by
                // StringUtils.formatByteSize.
                val size = value as Long?
                binding.sizeEst.text =
                    if (size != null) {
                        StringUtils.formatByteSize(
                            size.toLong(),
                        )
                    } else {
                        ""
                    }
            }
            else -> {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the value must be a colour string such as #RRGGBB.
                binding.nameSaveAppearanceButton.setBackgroundColor(
                    Color.parseColor(value as String?),
                )
            }
        }
    }
}
