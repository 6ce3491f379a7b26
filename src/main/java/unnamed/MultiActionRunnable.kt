/*
 * Runs one of two actions picked by the discriminator and casts the untyped instance to match. Any
 * nonzero discriminator sets the map behavior's fps label from the value; zero logs an
 * open-weather-details analytics event with the value and the fragment's mobile property group.
 */
package unnamed

import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import ly.iterative.itly.Itly
import ly.iterative.itly.OpenWeatherDetails
import java.util.Locale

class MultiActionRunnable(
	private val instance: Any,
	private val value: Double,
	private val discriminator: Int,
) : Runnable {

	override fun run() {
		// If the instance is not the type this branch expects, the cast throws ClassCastException.
		// A value of 59.96 shows as "60.0 fps", with a dot from the US locale.
		if (discriminator != 0) {
			(instance as MainMapBehavior).fpsLabel.setText(String.format(Locale.US, "%.1f fps", value))
		} else {
			val fragment = instance as FeaturesListFragment
			val recording: Boolean = fragment.globalMobilePropertyGroup.isRecording
			val online: Boolean = fragment.globalMobilePropertyGroup.isOnline
			Itly.openWeatherDetails(
				value,
				OpenWeatherDetails.MapViewEventType.DISAMBIGUATION,
				fragment.globalMobilePropertyGroup.carrier,
				fragment.globalMobilePropertyGroup.isCellular,
				null,
				recording,
				online
			)
		}
	}
}
