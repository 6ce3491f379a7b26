/*
 * Base class for simple onboarding pages. onCreateView inflates the shared layout into binding and
 * then calls the subclass's bindViews to fill it in. The nested adapter shows a list of
 * SimpleSlide resource triples, one inflated slide layout per item. It resolves each item's
 * strings and image from that item view's context. Subclasses assign the adapter to the slider
 * inside binding.
 */
package com.dalsatix.activities.onboarding.simplePages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.databinding.SimpleOnboardingFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class SimpleOnboardingFragment : Hilt_SimpleOnboardingFragment() {
    /**
     * Assigned only in onCreateView. Reading it before then throws because it is lateinit.
     */
    lateinit var binding: SimpleOnboardingFragmentBinding

    @Inject
    lateinit var analyticsController: AnalyticsController

    abstract fun bindViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SimpleOnboardingFragmentBinding.inflate(inflater)
        // Must follow the binding assignment, since subclasses read binding inside bindViews.
        bindViews()
        return binding.root
    }

    /**
     * Holds resource ids rather than text, so strings and drawables are resolved at bind time for
     * the current configuration.
     */
    data class SimpleSlide(
        @StringRes
        val titleRes: Int,
        @StringRes
        val subTitleRes: Int,
        @DrawableRes
        val imageRes: Int,
    )

    class ViewsSliderAdapter(
        private val slides: List<SimpleSlide>,
    ) : RecyclerView.Adapter<ViewsSliderAdapter.SliderViewHolder>() {
        /**
         * Finds the three views once per holder, so each rebind only updates their contents.
         */
        inner class SliderViewHolder(
            view: View,
        ) : RecyclerView.ViewHolder(view) {
            val slideImage: ImageView = view.findViewById(R.id.on_slide_image)
            val slideTitle: TextView = view.findViewById(R.id.on_slide_title)
            val slideSubTitle: TextView = view.findViewById(R.id.on_slide_subtitle)
        }

        /**
         * One page per slide. An empty list shows no pages.
         */
        override fun getItemCount(): Int = slides.size

        override fun onBindViewHolder(
            holder: SliderViewHolder,
            position: Int,
        ) {
            val ctx = holder.itemView.context
            val slide = slides[position]

            // A null theme means theme attributes in the drawable are not resolved.
            holder.slideImage.setImageDrawable(
                ResourcesCompat.getDrawable(ctx.resources, slide.imageRes, null),
            )
            holder.slideTitle.text = ctx.getString(slide.titleRes)
            holder.slideSubTitle.text = ctx.getString(slide.subTitleRes)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): SliderViewHolder = SliderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.on_simple_slide,
                parent,
                false,
            ),
        )
    }
}
