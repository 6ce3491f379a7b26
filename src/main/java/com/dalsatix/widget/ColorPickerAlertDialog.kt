package com.dalsatix.widget

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.R
import com.dalsatix.databinding.ColorPickerRecyclerDialogBinding
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.LogUtil
import com.dalsatix.widget.ColorPickerAdapter.OnColorSelectedListener

/**
 * A simple dialog to pick a color for [Item]s.
 * The available colors are the colors used in [Item] creation.
 *
 *
 * Utilizes [FlexboxLayoutManager] so it is able to wrap content horizontally
 * as well as vertically.
 * @param activity the [Context] is passed here so the caller can provide a  [Context] that specific themes.
 * @param currentColor is an inital color the user can pass so the dialog displays it as preselected.
 * @param saveColor is a callback that should be implemented by the caller.
 * The selected color will be passed to it as an [Int] in ARGB format.
 */
class ColorPickerAlertDialog(
    activity: Context,
    currentColor: Int?,
    private val saveColor: OnColorSelectedListener
) : OnColorSelectedListener {
    private val logger by lazy { LogUtil.getLogger(ColorPickerAlertDialog::class.java) }
    /**
     * The dialog is the adapter's listener, so taps reach saveColor only through onColorSelected.
     */
    private val adapter = ColorPickerAdapter(this, currentColor)
    private val dialog: AlertDialog
    private val screenWidth: Int
    private val screenHeight: Int
    private val unitSize: Int

    init {
        val binding = ColorPickerRecyclerDialogBinding.inflate(LayoutInflater.from(activity))

        val view = binding.colorPickerRecycler

        view.layoutManager = FlexboxLayoutManager(activity).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.CENTER
            alignItems = AlignItems.CENTER
        }

        binding.colorPickerRecycler.adapter = adapter

        dialog = MaterialAlertDialogBuilder(activity)
            .setView(binding.root)
            .setTitle(R.string.change_color)
            .setOnCancelListener { dialogInterface ->
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface?.cancel()
            }
            .create()

        val displayMetrics: DisplayMetrics = activity.resources.displayMetrics
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        unitSize = UIUtils.getPixelValue(UNIT_SIZE_DP)
    }

    fun show() {
        dialog.show()

        val mainUnit = unitSize.toInt()

        // Caps the width at 8 units only when the screen fits more than 8 units down and 10
        // across. With unitSize 100 on a 1440x2560 screen, 14 and 25 units fit, so the width
        // becomes 800 px and the height is kept.
        if (screenHeight / mainUnit > 8 && screenWidth / mainUnit > 10) {
            dialog.window?.apply {
                setLayout(8 * mainUnit, this.attributes.height)
            }
        }
    }

    /**
     * The color argument is not used. adapter.selectedColor is read instead, and the dialog closes
     * only when it is non-null.
     */
    override fun onColorSelected(@ColorInt color: Int?) {
        adapter.selectedColor?.let {
            logger.debug("Saving new color")
            saveColor.onColorSelected(it)
            dialog.dismiss()
        } ?: logger.warn("The selected color should not be null")
    }
}
