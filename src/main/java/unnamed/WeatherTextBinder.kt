/*
 * Binds a nullable string into the weather screen: kind 0 sets it as the elevation and distance
 * text, and any other kind loads it with Coil as image data into the provider attribution logo.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.dalsatix.databinding.FragmentWeatherBinding

public class WeatherTextBinder(
  private val binding: FragmentWeatherBinding,
  private val kind: Int,
) : Function1<String?, Unit> {
  override fun invoke(value: String?) {
      if (kind != 0) {
          val bindValue: ImageView = binding.providerAttributionLogo
          // Uses the app-wide Coil loader; enqueue runs the request asynchronously, and the logo
          // updates when the image has loaded.
          val imageLoader: ImageLoader = SingletonImageLoader.get(bindValue.getContext())
          val request: ImageRequest = with(ImageRequest.Builder(bindValue.getContext())) {
                  data(value)
                  target(bindValue)
                  build()
              }
          imageLoader.enqueue(request)
      } else {
          // A GONE text view is left unchanged, so the text is written only while the view is
          // visible or invisible.
          if (binding.elevationAndDistanceText.visibility != View.GONE) {
              binding.elevationAndDistanceText.text = value
          }
      }
  }
}
