package app.support2

import android.os.Bundle
import android.view.View
import androidx.preference.u_2
import app.sections.ViewUtils
import com.google.android.gms.internal.measurement.d4_2
import app.elements2.MainActivityViews

abstract class BasePreferenceFragment : u_2() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(ViewUtils.getThemeColor(android.R.attr.colorBackground))

        // The fragment view is prepared only when the lookup yields an activity. Otherwise this
        // step is skipped.
        d4_2.u(this)?.let { activity ->
            MainActivityViews.prepareFragmentView(activity, view)
        }

        // If c is null, the overscroll mode is left unchanged.
        c?.overScrollMode = View.OVER_SCROLL_NEVER
    }

}
