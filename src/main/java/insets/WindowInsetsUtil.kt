package insets

import android.view.View
import androidx.core.view.ViewCompat
import app.elementpage.MultiCallback
import com.dalsatix.activities.MainActivity

/**
 * Applies the main activity's window insets to a fragment's view. MainActivity draws behind the
 * system bars and hands the insets on unconsumed; the view's bottom padding then follows them
 * through MultiCallback's insets branch (none while the phone layout shows the bottom navigation).
 */
object WindowInsetsUtil {

    @JvmStatic
    fun applyInsets(view: View, activity: MainActivity) {
        ViewCompat.setOnApplyWindowInsetsListener(view, MultiCallback(0, activity, view))
        ViewCompat.requestApplyInsets(view)
    }
}

fun View.applyInsets(activity: MainActivity) = WindowInsetsUtil.applyInsets(this, activity)

fun MainActivity.forwardInsetsTo(view: View) = WindowInsetsUtil.applyInsets(view, this)
