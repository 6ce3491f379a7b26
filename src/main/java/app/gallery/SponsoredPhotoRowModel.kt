/*
 * Binds an ElementPageViewModel's photo URLs into a gallery row, branching on the is_tablet
 * resource: tablets get one ImageView per URL in a scroll container with a dot indicator, and
 * other devices get the view model's rowFactory adapter on a pager. Each branch shows one of root
 * and footer and hides the other. unbind resets only the pager, and trackGalleryScroll sends at
 * most one analytics event per binder instance.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.l_2
import app.databinding.AbstractGalleryBinding
import app.element.BaseElementBinder
import app.elementpage2.ElementPageViewModel
import app.imagelistener.DebugToolsInterceptorsProvider
import app.imageloading.ImageLoaders
import app.imagerequest.ImageRequestBuilder
import app.imagerequest.ImageRequests
import app.lazy.LazyFactory
import app.waypoint.util.MapActivityController
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elementpages.sponsor.CircleIndicator
import com.dalsatix.elementpages.ui.GalleryViewPager
import org.slf4j.LoggerFactory
import platform.AnalyticsController

// Binds the sponsored route photos: a scrolling strip on tablets, a pager otherwise
class SponsoredPhotoRowModel(
    @JvmField val analyticsController: AnalyticsController
) : BaseElementBinder() {


    /**
     * Set by the first trackGalleryScroll call that has a view model and never cleared, so later
     * scrolls on any row this instance binds send nothing.
     */
    private var scrollTracked = false

    private val logger = LazyFactory.create {
        LoggerFactory.getLogger(SponsoredPhotoRowModel::class.java)
    }

    override fun canHandle(data: Any?): Boolean {
        // Tags alone are enough to accept the model, but bind then returns early on an empty URL
        // list and leaves the row unfilled.
        return data is ElementPageViewModel && !(data.tagsLiveData.value.isNullOrEmpty() && data.photoUrls.value.isNullOrEmpty())
    }

    override fun getLayoutId(): Int {
        return ITEM_ID
    }

    override fun getLayout(): Int {
        return R.layout.tablet_photo_carousel_row
    }

    override fun unbind(binding: l_2) {
        if (binding !is AbstractGalleryBinding) {
            logger.value.error("binding must be of type GalleryElementRowBinding")
            return
        }
        // Clears the pager's adapter and listeners so a reused binding starts its next bind
        // without the previous row's callbacks.
        binding.mPager.also {
            it.clearOnPageChangeListeners()
            it.setAdapter(null)
            it.setOnItemClickListener(null)
        }
        super.unbind(binding)
    }

    override fun bind(binding: l_2, data: Any?) {
        if (binding !is AbstractGalleryBinding) {
            logger.value.error("got the wrong layout, returning early")
            return
        }
        if (data !is ElementPageViewModel) {
            logger.value.error("data must be of type ElementViewModel, early return")
            return
        }

        val urls: List<String>? = data.photoUrls.value

        if (urls.isNullOrEmpty()) {
            logger.value.error("no images to bind, early return")
            return
        }

        val galleryFooter: View = binding.mFooter
        val galleryViewPager: GalleryViewPager = binding.mPager
        val root: View = binding.mRoot
        val view: View = binding.root
        val cpacontainer: ViewGroup = binding.mContainer
        val circleIndicator: CircleIndicator = binding.mCircleIndicator
        val sv: View = binding.mScrollView
        if (view.context.resources.getBoolean(R.bool.is_tablet)) {
            root.visibility = View.GONE
            galleryFooter.visibility = View.VISIBLE
            // A strip that already has images is kept as is, so rebinding adds no duplicates but
            // also keeps the earlier URLs and listeners.
            if (cpacontainer.childCount > 0) {
                return
            }
            cpacontainer.removeAllViews()
            for ((index,url) in urls.withIndex()) {
                // Inflated with the container for layout params but not attached; addView below
                // attaches it, and index is the URL's position handed to the click listener.
                val ivPhoto: ImageView =
                    LayoutInflater.from(view.context)
                        .inflate(R.layout.sponsored_photo, cpacontainer, false) as ImageView
                ivPhoto.setOnClickListener(
                    GalleryClickListener(
                        binding,
                        urls,
                        index,
                        binding,
                        this
                    )
                )
                val imageLoader = ImageLoaders.imageLoader(ivPhoto.context)
                val request = ImageRequestBuilder(ivPhoto.context)
                request.data = url
                ImageRequests.target(request, ivPhoto)
                request.listener = DebugToolsInterceptorsProvider(ivPhoto)
                imageLoader.enqueue(request.build())
                cpacontainer.addView(ivPhoto)
            }
            sv.invalidate()
            sv.setOnScrollChangeListener(FragmentScrollListener(this, binding))
            // One dot per child, so a fresh build from three URLs gives three dots with the first
            // selected.
            circleIndicator.setDotCount(cpacontainer.childCount)
            circleIndicator.setCurrentPosition(0)
        } else {
            root.visibility = View.VISIBLE
            galleryFooter.visibility = View.GONE
            // With a null rowFactory no adapter is set, yet the indicator is still tied to the
            // pager; otherwise the fragments list is replaced wholesale by the URLs.
            val fragmentAdapter = data.rowFactory
            fragmentAdapter?.also {
                it.fragments.run {
                    clear()
                    addAll(urls)
                }
                galleryViewPager.setAdapter(fragmentAdapter)
            }
            binding.mPagerIndicator.setViewPager(galleryViewPager)
            galleryViewPager.setCurrentItem(0)
            // Goes to page 0 and then to the saved scrollIndex before the page listener below is
            // added, so that listener does not see these jumps.
            galleryViewPager.setCurrentItem(data.scrollIndex)
            galleryViewPager.addOnPageChangeListener(PageChangeDispatcher(0, data, this))
            galleryViewPager.setOnItemClickListener(MapActivityController(binding, urls, this, data))
        }
    }

    fun trackGalleryScroll(viewModel: ElementPageViewModel?) {
        if (viewModel == null) {
            logger.value.error("can't send analytic with null view model")
            return
        }
        if (!scrollTracked) {
            scrollTracked = true
            // Both values are read from their LiveData at call time and may be null.
            analyticsController.trackEvent(
                "Scroll Sponsored Route Gallery",
                mapOf(
                    Pair("trackId", viewModel.sponsorNameLiveData.value),
                    Pair("name", viewModel.elementNameLiveData.value)
                )
            )
        }
    }

    companion object {
        private const val ITEM_ID: Int = 1035

    }


}
