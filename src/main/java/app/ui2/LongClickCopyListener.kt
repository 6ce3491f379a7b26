/*
 * Copies the text of a long-pressed view to the clipboard and gives feedback. The text is read and
 * checked for emptiness, then a 0.25-to-1 alpha fade runs, the clip is labelled with the app name,
 * and a toast shows the copied text. The two branches differ in where the clipboard and context
 * come from and in which view fades. Kind 0 uses the fragment's own clipboard manager and context.
 * The other branch uses the application context. Returning false tells Android the press was not
 * consumed.
 */
package app.ui2

import com.dalsatix.util.showDefaultToast
import android.animation.ObjectAnimator
import android.content.ClipData
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dalsatix.MapApplication
import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.activities.details.AbstractBaseDetails
import com.dalsatix.android.gaiagps.pro.R

/**
 * Copies the text of a long-pressed [TextView] to the clipboard. [kind] 0 is used by
 * [FeaturesListFragment], any other value by [AbstractBaseDetails].
 */
class LongClickCopyListener(private val fragment: Fragment, private val kind: Int) :
    View.OnLongClickListener {
    /**
     * Returns true only after the clip has been set.
     */
    override fun onLongClick(v: View): Boolean {
        when (kind) {
            0 -> {
                val instance: FeaturesListFragment = fragment as FeaturesListFragment
                var valueText: String? = null
                // A view that is not a TextView leaves valueText null, and the press is then not
                // consumed.
                val view: TextView? = if (v is TextView) v else null
                if (view != null) {
                    val text: CharSequence? = view.getText()
                    if (text != null) {
                        valueText = text.toString()
                    }
                }
                if (valueText == null || java.lang.String.valueOf(valueText).length == 0) {
                    return false
                }
                // Kind 0 declines the press when its fragment has no clipboard manager.
                if (instance.clipboardManager == null) {
                    return false
                }
                // This branch fades the fragment's whole root view, not the view that was pressed.
                ObjectAnimator.ofFloat(instance.view, View.ALPHA, 0.25f, 1f).start()
                instance.clipboardManager?.setPrimaryClip(
                    ClipData.newPlainText(
                        instance.getString(R.string.app_name),
                        valueText
                    )
                )
                // The copied text itself is passed as the format argument, so the toast repeats
                // it.
                val toastMessage: String = instance.getString(R.string.copied_to_clipboard, valueText)
                val context = instance.context
                // If the fragment has no context, no toast appears, but the clip is already set
                // and the press still counts as consumed.
                if (context != null) {
                    context.showDefaultToast(toastMessage, true)
                }
                return true
            }

            else -> {
                // A fragment that is not an AbstractBaseDetails makes this cast throw
                // ClassCastException.
                val instance: AbstractBaseDetails<*> = fragment as AbstractBaseDetails<*>
                if (v !is TextView) {
                    return false
                }
                val valueText: String = v.getText().toString()
                // TextUtils.isEmpty rejects the empty string, so blank labels are not copied.
                if (TextUtils.isEmpty(valueText)) {
                    return false
                }

                // Unlike kind 0, only the pressed TextView fades.
                ObjectAnimator.ofFloat(v, View.ALPHA, 0.25f, 1f).start()
                instance.clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        MapApplication.instance.getString(R.string.app_name),
                        valueText
                    )
                )
                // The toast uses the application context, so it does not depend on the fragment
                // still being attached.
                val toastMessage: String = MapApplication.instance
                    .getString(R.string.copied_to_clipboard, valueText)
                Toast.makeText(MapApplication.instance, toastMessage, Toast.LENGTH_LONG)
                    .show()
                return true
            }
        }
    }
}
