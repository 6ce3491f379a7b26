package com.dalsatix.elementpages.rowdefinitions

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.dalsatix.R
import com.dalsatix.databinding.GalleryElementRowBinding
import com.dalsatix.elementpages.viewmodels.ElementViewModel

/**
 * Shows the element's photos in a pager. The pages come from the view model's gallery adapter,
 * and the selected page is kept in the view model so a rebind returns to it.
 */
class GalleryElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType: Int = 1002
    override val layoutResourceId: Int = R.layout.gallery_element_row

    // Listeners hold a reference to the view model; unbind removes them again.
    private val listenersByBinding = HashMap<GalleryElementRowBinding, ViewPager.OnPageChangeListener>()

    override fun isNeeded(data: Any?): Boolean {
        return data is ElementViewModel && !data.photoUris.value.isNullOrEmpty()
    }

    override fun bind(binding: ViewDataBinding, data: Any?) {
        require(binding is GalleryElementRowBinding) { "binding must be of type GalleryElementRowBinding" }
        require(data is ElementViewModel) { "data must be of type ElementViewModel" }

        val urls = data.photoUris.value ?: return
        val adapter = data.galleryPagerAdapter
        // The shared adapter's pages are replaced, so rebinding does not duplicate them. A null
        // adapter leaves the pager empty.
        adapter?.setPhotoUrls(urls)
        val pager = binding.viewPagerGalleryElement
        pager.adapter = adapter

        // A single page gets no indicator.
        if (urls.size > 1) {
            binding.pagerIndicatorGalleryElement.visibility = View.VISIBLE
            binding.pagerIndicatorGalleryElement.setViewPager(pager)
        } else {
            binding.pagerIndicatorGalleryElement.visibility = View.GONE
        }

        // restore the last selected page
        pager.currentItem = data.galleryPosition

        val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                data.galleryPosition = position
            }
        }
        synchronized(listenersByBinding) {
            listenersByBinding[binding] = pageListener
        }
        pager.addOnPageChangeListener(pageListener)
    }

    /**
     * Detaches the listener and the adapter, so the pager keeps no reference to the view model.
     */
    override fun unbind(binding: ViewDataBinding) {
        require(binding is GalleryElementRowBinding) { "binding must be of type GalleryElementRowBinding" }
        synchronized(listenersByBinding) {
            listenersByBinding.remove(binding)?.let { binding.viewPagerGalleryElement.removeOnPageChangeListener(it) }
        }
        binding.viewPagerGalleryElement.adapter = null
    }
}
