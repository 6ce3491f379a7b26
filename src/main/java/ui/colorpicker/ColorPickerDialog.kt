/*
 * Shows a dialog of the colors in the saved_item_colors array, laid out in centered flexbox rows,
 * and passes the chosen color to the listener given at construction. The three-argument
 * constructor builds the adapter, binding and dialog, and records the screen size and a 50 dp cell
 * size in pixels. showDialog then uses those sizes to narrow the dialog. The adapter calls back
 * into onColorSelected, which forwards the chosen color and dismisses the dialog. An instance made
 * with the no-argument constructor leaves the lateinit fields unset, so showDialog or
 * onColorSelected would throw on it.
 */
package ui.colorpicker

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.ColorPickerRecyclerBinding
import app.sections.ViewUtils
import app.ui.pickers.ColorSaveListener
import app.ui.pickers.PickerAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.android.gaiagps.pro.R
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ColorPickerDialog : ColorSaveListener {
    private lateinit var saveListener: ColorSaveListener
    /**
     * Created lazily, so the logger is only built the first time onColorSelected reads it.
     */
    private lateinit var loggerHolder: Lazy<Any?>
    private lateinit var colorAdapter: PickerAdapter
    private lateinit var dialog: AlertDialog
    private var screenWidth = 0
    private var screenHeight = 0
    private var cellSizePx = 0

    constructor(
        activity: Context,
        extra : Int?,
        saveColor: ColorSaveListener
    ) {
        saveListener = saveColor
        loggerHolder = lazy { LoggerFactory.getLogger(ColorPickerDialog::class.java) }
        // getting the view
        val colorList: IntArray = (activity.resources.getIntArray(R.array.saved_item_colors))
        colorAdapter = PickerAdapter(colorList, this, extra)
        val binding = DataBindingUtil.inflate<ColorPickerRecyclerBinding>(LayoutInflater.from(activity), R.layout.color_picker_recycler_dialog, null, false)
        val colorPickerRecyclerView = binding.colorPickerRecycler
        val layoutManager = FlexboxLayoutManager(activity, 0)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.CENTER
        layoutManager.alignItems = AlignItems.CENTER
        colorPickerRecyclerView.setLayoutManager(layoutManager)
        binding.colorPickerRecycler.setAdapter(colorAdapter)
        val builder = MaterialAlertDialogBuilder(activity, 0)
        builder.setView(binding.root)
        builder.setTitle(R.string.change_color)
        // Cancelling, whether by a back press or the negative button, ends up dismissing the
        // dialog.
        builder.setOnCancelListener { it.dismiss() }
        builder.setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.cancel() }
        dialog = builder.create()
        // getting the width in px of the color cell and the screen
        val metrics = activity.resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        cellSizePx = ViewUtils.dpToPx(50)
    }

    constructor()

    fun setFlag(flag: Int, on: Boolean) {
        cellSizePx = if (on) {
            cellSizePx or flag
        } else {
            cellSizePx and flag.inv()
        }
    }

    fun showDialog() {
        dialog.show()
        // setting the dialog size
        val canvasWidth = screenWidth / cellSizePx
        val canvasHeight = screenHeight / cellSizePx
        if (canvasWidth > 8 && canvasHeight > 10) {
            val relWin = dialog.window
            if (relWin != null) relWin.setLayout(
                cellSizePx * 8, relWin.attributes.height
            )
        }
    }

    override fun onColorSelected(color: Int?) {
        // handling the saving
        val colors = colorAdapter.data as IntArray
        val size = colors.size
        // The bounds check turns a negative or out-of-range selection into null, which leads to
        // the warning below instead of an exception.
        val selectedColor: Int? = if (colorAdapter.selectedPosition >= 0 && colorAdapter.selectedPosition < size) {
            colors[colorAdapter.selectedPosition]
        } else {
            null
        }
        val logger = loggerHolder.value as Logger
        if (selectedColor != null) {
            saveListener.onColorSelected(selectedColor)
            dialog.dismiss()
        } else {
            logger.warn("The selected color should not be null")
        }
    }

}
