package unnamed

import android.content.DialogInterface
import android.view.View
import com.dalsatix.R
import com.dalsatix.dialogs.nameandsave.NameAndSaveDialog
import com.dalsatix.locations.Track
import com.dalsatix.uiUtil.UIUtils
import com.larswerkman.holocolorpicker.ColorPicker

/**
 * Save button of NameAndSaveDialog's track color picker: the picked color goes on the track (saved
 * with it by the dialog's Save) and on the dialog's color swatch.
 */
class TrackColorSaveListener(
    private val dialog: NameAndSaveDialog,
    private val track: Track,
    private val picker: ColorPicker,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        track.setColor(UIUtils.createColorString(picker.color))
        dialog.view?.findViewById<View>(R.id.name_save_appearance_button)?.setBackgroundColor(picker.color)
    }
}
