/*
 * Long-click listener whose integer type decides both what the target is cast to and what a long
 * press does: start a drag, copy a text view's text to the clipboard for a features list or a
 * details page, or open the map display settings in a navigation dialog. A target that does not
 * match its type throws ClassCastException on the first long press. The returned Boolean tells
 * Android whether the press was consumed.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.ClipData
import android.view.View
import android.widget.TextView
import androidx.core.view.DragStartHelper
import com.dalsatix.R
import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.activities.FragmentNavigationDialogFragment
import com.dalsatix.activities.details.AbstractBaseDetails
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.settings.PreferenceMapDisplayFragment
import com.dalsatix.uiUtil.UIUtils

class LongClickHandler(private val target: Any, private val type: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        return when(type) {
            0 -> (target as DragStartHelper).onLongClick(view)
            1 -> {
                val fragment = target as FeaturesListFragment
                val text = (view as? TextView)?.text?.toString()
                // Copying needs non-empty text and a clipboard manager; otherwise false leaves the
                // press unconsumed.
                if (!text.isNullOrEmpty() && fragment.clipboardManager != null) {
                    // Fades the whole fragment view from a quarter opacity back to full as
                    // feedback.
                    ObjectAnimator.ofFloat(fragment.view,
                            View.ALPHA,
                            0.25f,
                            1f).start()
                    fragment.clipboardManager?.setPrimaryClip(ClipData.newPlainText(fragment.app.getString(R.string.app_name),
                            text))
                    UIUtils.showDefaultLongToast(fragment.app.getString(R.string.copied_to_clipboard,
                            text))
                    true
                } else false
            }
            2 -> {
                val details = target as AbstractBaseDetails<*>
                (view as? TextView)?.text?.toString()?.let { text ->
                    if (text.isNotEmpty()) {
                        // Unlike type 1, only the pressed view fades here, and a view that is not
                        // a TextView returns false.
                        ObjectAnimator.ofFloat(view,
                                View.ALPHA,
                                0.25f,
                                1f).start()
                        details.clipboardManager.setPrimaryClip(ClipData.newPlainText(details.app().getString(R.string.app_name),
                                text))
                        UIUtils.showDefaultLongToast(details.app().getString(R.string.copied_to_clipboard,
                                text))

                        true
                    } else false
                } ?: false
            }
            else -> {
                (target as MainMapBehavior).apply {
                    // Any type other than 0, 1 or 2 lands here; it makes the map display settings
                    // the dialog's root, shows it under the tag "mapoptions", and always consumes
                    // the press.
                    val prefs = PreferenceMapDisplayFragment()
                    val navDialog = FragmentNavigationDialogFragment()
                    navDialog.setRootFragment(prefs)
                    navDialog.isCancelable = true
                    navDialog.showAllowingStateLoss(app.mainActivity.supportFragmentManager,
                            "mapoptions")
                }
                return true
            }
        }
    }
}
