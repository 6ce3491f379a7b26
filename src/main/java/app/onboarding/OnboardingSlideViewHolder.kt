/*
 * Holds the image, title and subtitle views of one onboarding slide, looked up once when the
 * holder is created so each bind reuses them.
 */
package app.onboarding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.android.gaiagps.pro.R

class OnboardingSlideViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.on_slide_image)
    val titleView: TextView = view.findViewById(R.id.on_slide_title)
    val subtitleView: TextView = view.findViewById(R.id.on_slide_subtitle)
}
