/*
 * RecyclerView adapter that shows a fixed list of slides, each built from image, title and
 * subtitle resource IDs.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.android.gaiagps.pro.R

class OnboardingSlideAdapter(private val slides: List<SimpleSlide>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = slides.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder is the only place holders are made.
        val vh = holder as OnboardingSlideViewHolder
        val context = vh.itemView.context
        val slide = slides[position]
        // Passing null as the theme loads the drawable without theme attributes applied.
        vh.imageView.setImageDrawable(context.resources.getDrawable(slide.imageRes, null))
        vh.titleView.text = context.getString(slide.titleRes)
        vh.subtitleView.text = context.getString(slide.subTitleRes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated against parent for layout params but left for RecyclerView to attach.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.on_simple_slide, parent, false)
        return OnboardingSlideViewHolder(view)
    }
}
