/*
 * Gives every preference screen built on it the theme background color, window insets when hosted
 * in MainActivity, and no overscroll effect on its list.
 */
package app.support2

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import app.sections.ViewUtils
import insets.WindowInsetsUtil

abstract class BasePreferenceFragment : PreferenceFragmentCompat() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // The color comes from the theme's colorBackground attribute and is set after the
        // superclass has set up the view.
        view.setBackgroundColor(ViewUtils.getThemeColor(android.R.attr.colorBackground))

        (activity as? MainActivity)?.let { activity ->
            WindowInsetsUtil.applyInsets(view, activity)
        }

        // If the list view is null, the overscroll mode is left unchanged.
        listView?.overScrollMode = View.OVER_SCROLL_NEVER
    }

}
