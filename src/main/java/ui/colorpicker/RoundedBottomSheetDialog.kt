package ui.colorpicker

import com.google.android.material.bottomsheet.m_2
import com.dalsatix.android.gaiagps.pro.R

abstract class RoundedBottomSheetDialog : m_2() {
    /**
     * Final, so every subclass keeps the rounded-corner bottom sheet style.
     */
    final override fun B(): Int = R.style.RoundedCornerBottomSheetDialog
}
