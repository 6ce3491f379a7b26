/*
 * A base bottom sheet whose theme is fixed to the rounded-corner style, and subclasses cannot
 * change it.
 */
package ui.colorpicker

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalsatix.android.gaiagps.pro.R

abstract class RoundedBottomSheetDialog : BottomSheetDialogFragment() {
    final override fun getTheme(): Int = R.style.RoundedCornerBottomSheetDialog
}
