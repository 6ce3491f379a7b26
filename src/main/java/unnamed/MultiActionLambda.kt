/*
 * One Function1 serves several callbacks. The type code picks a branch, and the three captured
 * items are cast to whatever that branch needs. Branch 0 reacts to a login status by running a
 * pending cloud-share action. Branch 1 launches a privacy default update, and branch 2 binds
 * weather data into a summary row. Branch 3 handles a deleted element by reporting it and
 * navigating back. Any other code invokes item1 as a three-argument function.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.details.actions.CloudShareAction
import com.dalsatix.activities.privacy.PreferencePrivacyViewModel
import com.dalsatix.databinding.WeatherSummaryRowBinding
import com.dalsatix.elementpages.rowdefinitions.WeatherSummaryElementRowDefinition
import com.dalsatix.elementpages.ui.ElementPageFragment
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.subscription.LoginStatus
import com.dalsatix.weather.WeatherData
import kotlinx.coroutines.launch
import ly.iterative.itly.Event
import ly.iterative.itly.Plugin

internal class MultiActionLambda(private val item1: Any?,
     private val type: Int,
     private val item2: Any?,
     private val item3: Any?) : Function1<Any?, Unit> {
	public override fun invoke(p1: Any?) {
		// The captured items must match the chosen type, or the casts throw ClassCastException.
		when (type) {
			0 -> {
				// The branch acts only when the status's first component is non-null and
				// non-empty; otherwise observation continues untouched.
				if (!(p1 as LoginStatus).component1().isNullOrEmpty()) {
					val t = item1 as CloudShareAction
					// If there is no pending item, nothing is selected, but the observers are
					// still removed, so this branch fires at most once per activity.
					t.pendingItem?.let { t.actionSelected(it) }
					(item2 as LiveData<*>).removeObservers(item3 as FragmentActivity)
				}
			}
			1 -> {
				val z = p1 as Boolean
				val t = item1 as PreferencePrivacyViewModel
				// The update runs in viewModelScope, so it is cancelled when the view model is
				// cleared.
				t.viewModelScope.launch(t.mainDispatcher) {
					PrivacyDefaultUpdate(t, z, item2 as PrivacyAccessLevel, item3 as Function1<Boolean, Unit>)
				}
			}
			2 -> {
				val t = p1 as WeatherData?
				val t2 = item1 as WeatherSummaryRowBinding
				// The two visibilities are always set as a pair, so that exactly one of the
				// weather content and the no-weather message is shown.
				if (t != null) {
					t2.widget.weatherContent.visibility = View.VISIBLE
					t2.widget.noWeatherMessage.visibility = View.GONE
					// The weather controller maps t.icon to a drawable resource, which is then
					// loaded with the app context; the precipitation icon on the next line follows
					// the same path.
					t2.widget.tempIcon.setImageDrawable(ContextCompat.getDrawable((item2 as WeatherSummaryElementRowDefinition).app, (item2 as WeatherSummaryElementRowDefinition).weatherController.getWeatherIconRes(t.icon)))
					t2.widget.precipIcon.setImageDrawable(ContextCompat.getDrawable((item2 as WeatherSummaryElementRowDefinition).app, (item2 as WeatherSummaryElementRowDefinition).weatherController.getPrecipIconRes(t.precipitationType)))
					// The click listener is set only on the non-null path, so a null bind leaves
					// any earlier listener in place.
					t2.widget.root.setOnClickListener((item3 as ElementViewModel).onWeatherClickListener)
				} else {
					t2.widget.noWeatherMessage.visibility = View.VISIBLE
					t2.widget.weatherContent.visibility = View.GONE
				}
			}
			3 -> {
				ElementPageFragment.logger.warn("item showing in element page fragment was deleted")
				val t = item1 as ElementPageFragment
				t.mainMapProvider.invalidateDataProviders()
				val bundle = Bundle()
				val t2 = item2 as ElementModel
				// A null element id is sent as -1L.
				bundle.putLong("KEY_ELEMENT_ID", t2.id ?: -1L)
				bundle.putString("KEY_ELEMENT_TYPE", t2.type.toString())

				t.setFragmentResult("KEY_ELEMENT_DELETED", bundle)

				val parentDrawerId = t.drawerId
				// With no parent drawer id, the fragment falls straight back to the activity's
				// back press.
				if (parentDrawerId != null) {
					val bottomSheetDrawerFragment = (item3 as MainActivity).getBottomDrawerForId(parentDrawerId)
					// onBackPressed runs only when the drawer or its nav controller is missing; a
					// false result from popBackStack is not null, so the back press is skipped in
					// that case.
					if (bottomSheetDrawerFragment?.getBottomSheetNavController()?.popBackStack() == null) {
						(item3 as MainActivity).onBackPressed()
					}
				} else {
					(item3 as MainActivity).onBackPressed()
				}
			}
			else -> (item1 as Function3<Plugin, Event, List<*>, Unit>).invoke(p1 as Plugin, item2 as Event, item3 as List<*>)
		}
	}
}
