/*
 * Makes subclassed bottom sheet dialogs use the RoundedCornerBottomSheetDialog style as their
 * theme by overriding getTheme.
 */
package com.dalsatix.widget

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalsatix.R

abstract class RoundedCornerBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun getTheme(): Int =
        R.style.RoundedCornerBottomSheetDialog
}
