package com.dalsatix.elementpages.toyota

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.databinding.TabletPhotoCarouselRowBinding
import com.dalsatix.elementpages.rowdefinitions.ElementRowSingleDefinition
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.util.LogUtil
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import org.slf4j.Logger
import unnamed.SponsoredGalleryClickListener
import unnamed.TabletGalleryScrollListener

/**
 * Binds the sponsored route photos: a scrolling strip of images on tablets, a pager otherwise.
 */
@ViewModelScoped
class TabletGalleryElementRowDefinition @Inject constructor(
    val analytics: AnalyticsController
) : ElementRowSingleDefinition() {

    private val log: Logger by lazy { LogUtil.getLogger(TabletGalleryElementRowDefinition::class.java) }

    /**
     * This belongs to the definition instance, so the scroll event is sent at most once per
     * instance, not once per bound row.
     */
    private var scrollTracked = false

    // Pager listeners hold a reference to the view model; unbind removes them again.
    private val listenersByBinding = HashMap<TabletPhotoCarouselRowBinding, ViewPager.OnPageChangeListener>()

    override val rowType = 1035

    override val layoutResourceId: Int = R.layout.tablet_photo_carousel_row

    override fun isNeeded(data: Any?): Boolean {
        return data is ElementViewModel && !data.photoUris.value.isNullOrEmpty()
    }

    override fun bind(binding: ViewDataBinding, data: Any?) {
        super.bind(binding, data)
        if (binding !is TabletPhotoCarouselRowBinding) {
            log.error("got the wrong layout, returning early")
            return
        }
        if (data !is ElementViewModel) {
            log.error("data must be of type ElementViewModel, early return")
            return
        }
        val urls: List<String>? = data.photoUris.value
        if (urls.isNullOrEmpty()) {
            log.error("no images to bind, early return")
            return
        }

        val view: View = binding.root
        // Tablets use the horizontal image strip; other devices use the pager.
        if (view.context.resources.getBoolean(R.bool.is_tablet)) {
            binding.galleryRoot.visibility = View.GONE
            binding.tabletPhotoRow.visibility = View.VISIBLE
            val container = binding.imageContainer
            // Children mean the strip was already filled. Returning here avoids duplicate images
            // on rebind, but a changed URL list is not reloaded.
            if (container.childCount > 0) {
                return
            }
            for ((index, url) in urls.withIndex()) {
                val ivPhoto = LayoutInflater.from(view.context)
                    .inflate(R.layout.sponsored_photo, container, false) as ImageView
                // Each image gets its own index, so the click listener knows which photo was
                // tapped.
                ivPhoto.setOnClickListener(SponsoredGalleryClickListener(binding, urls, index, binding, this))
                // Loading is asynchronous; the view is added before its image arrives.
                Glide.with(ivPhoto).load(url).into(ivPhoto)
                container.addView(ivPhoto)
            }
            binding.horizontalScrollView.invalidate()
            binding.horizontalScrollView.setOnScrollChangeListener(TabletGalleryScrollListener(this, binding))
            // After the loop the child count equals urls.size, e.g. 4 URLs give 4 dots.
            binding.indicator.dotCount = container.childCount
            binding.indicator.currentPosition = 0
        } else {
            binding.galleryRoot.visibility = View.VISIBLE
            binding.tabletPhotoRow.visibility = View.GONE
            val pager = binding.viewPagerGalleryElement
            // The shared adapter's pages are replaced, not appended. A null adapter leaves the
            // pager empty.
            val adapter = data.galleryPagerAdapter
            adapter?.setPhotoUrls(urls)
            pager.adapter = adapter
            binding.pagerIndicatorGalleryElement.setViewPager(pager)
            // The pager goes to 0, then to the saved position. The listener is added after both,
            // so neither jump reaches it.
            pager.currentItem = 0
            pager.currentItem = data.galleryPosition
            val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    data.galleryPosition = position
                }
            }
            synchronized(listenersByBinding) {
                listenersByBinding.put(binding, pageListener)?.let { pager.removeOnPageChangeListener(it) }
            }
            pager.addOnPageChangeListener(pageListener)
        }
    }

    override fun unbind(binding: ViewDataBinding) {
        if (binding !is TabletPhotoCarouselRowBinding) {
            log.error("binding must be of type TabletPhotoCarouselRowBinding")
            return
        }
        // Listeners and the adapter are cleared, so a recycled pager holds no callbacks into the
        // old view model.
        synchronized(listenersByBinding) {
            listenersByBinding.remove(binding)?.let { binding.viewPagerGalleryElement.removeOnPageChangeListener(it) }
        }
        binding.viewPagerGalleryElement.adapter = null
        super.unbind(binding)
    }

    /**
     * Called when the photo strip scrolls. A null view model only logs. Otherwise the event is
     * sent once, then suppressed.
     */
    fun bindData(viewModel: ElementViewModel?) {
        if (viewModel == null) {
            log.error("can't send analytic with null view model")
            return
        }
        if (!scrollTracked) {
            scrollTracked = true
            analytics.track(
                "Scroll Sponsored Route Gallery",
                mapOf(
                    "trackId" to viewModel.trackGuid.value,
                    "name" to viewModel.title.value,
                ),
            )
        }
    }
}
