/*
 * Dialog click handler that runs the launcher on the activity and then dismisses the dialog.
 */
package unnamed

import android.content.DialogInterface

import com.dalsatix.activities.MainActivity

class PhotoSourceClickListener constructor(private val launcher: Function1<MainActivity, Unit>, private val activity: MainActivity, private val mode: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // mode 0 launches the camera, any other mode the gallery
        when(mode) {
            // Both branches call the launcher with the activity before dismissing, and neither
            // reads the clicked index.
            0 -> {
                launcher(activity)
                dialog.dismiss()
                return
            }
            else -> {
                launcher(activity)
                dialog.dismiss()

            }
        }
    }
}
