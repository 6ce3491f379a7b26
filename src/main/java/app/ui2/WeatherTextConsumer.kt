/*
 * Applies a string to a route summary binding by variant: 0 sets it as the subtitle, any other
 * variant uses it as the image source for the provider attribution logo.
 */
package app.ui2

import app.databinding.RouteSummaryBindingBase
import i4.q_2
import i4.s_2
import u4.f_2
import u4.l_2

class WeatherTextConsumer(val binding: RouteSummaryBindingBase, val variant: Int) : (String) -> Unit {

    override fun invoke(text: String) {
        when (variant) {
            0 -> {
                // 8 is View.GONE, so a hidden subtitle keeps its old text.
                if (binding.subtitleText.getVisibility() != 8) {
                    binding.subtitleText.setText(text)
                }
            }
            else -> {
                val imageView = binding.providerAttributionLogo
                // Loads the image at the given address into the attribution logo
                val imageLoader = s_2.a(imageView.getContext())
                val requestBuilder = f_2(imageView.getContext())
                // The text must be set on the builder before b() builds the request that goes to
                // the loader.
                requestBuilder.c = text
                l_2.d(requestBuilder, imageView)
                val request = requestBuilder.b()
                (imageLoader as q_2).b(request)
            }
        }
    }
}
