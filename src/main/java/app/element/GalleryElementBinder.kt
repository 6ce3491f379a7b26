/*
 * Binds a pager row that shows either photo URLs or escaped tag text from an ElementPageViewModel.
 * bind fills the model's rowFactory adapter with that content and gives it to the pager, and
 * unbind detaches it again. One page-change listener per binding is kept in a companion map shared
 * by all instances. A rebind therefore replaces the earlier listener and unbind removes it, with
 * each map access synchronized on the binder instance.
 */
package app.element

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.GalleryBinding
import app.elementpage2.ElementPageViewModel
import com.dalsatix.android.gaiagps.pro.R
import util.BundleUtils

class GalleryElementBinder : BaseElementBinder() {

    override fun getLayoutId(): Int {
        return R.layout.gallery_element_row
    }

    override fun getOrder(): Int {
        return 1002
    }

    override fun canHandle(data: Any?): Boolean {
        if (data !is ElementPageViewModel) return false
        // The row is rejected only when both tags and photo URLs are null or empty.
        return if (data.tagsLiveData.value.isNullOrEmpty() && data.photoUrls.value.isNullOrEmpty()) {
            return false
        } else true
    }

    override fun bind(binding: ViewDataBinding, data: Any?) {
        super.bind(binding, data)
        if (binding !is GalleryBinding) {
            throw IllegalArgumentException("binding must be of type GalleryElementRowBinding")
        }
        if (data !is ElementPageViewModel) {
            throw IllegalArgumentException("data must be of type ElementViewModel")
        }

        val urls = data.photoUrls.value

        val tags = data.tagsLiveData.value

        val content = mutableListOf<Any>()
        // URLs take priority. If URLs exist but source info is still null, content stays empty,
        // and tags are not used as a fallback.
        if (!urls.isNullOrEmpty()) {
            // photo urls are only shown once the source info is available
            if (data.sourceInfoLiveData.value != null) {
                content.addAll(urls)
            }
        } else {
            if (!tags.isNullOrEmpty()) {
                // escape '%' before wrapping the text
                content.add(BundleUtils.wrap(tags.replace("%","%%")))
            } else {
                // no data
                return
            }
        }
        // When rowFactory is null, the pager is given a null adapter and no content is set.
        val adapter = data.rowFactory
        adapter?.let {
            it.fragments.clear()
            it.fragments.addAll(content)
        }

        binding.pager.adapter = adapter

        // With zero or one page the indicator container is hidden. With three URLs, for example,
        // it is shown and linked to the pager.
        if (content.size > 1) {
            // indicator
            binding.container.visibility = View.VISIBLE
            binding.indicator.setViewPager(binding.pager)
        } else {
            binding.container.visibility = View.GONE
        }

        // restore the last selected page
        binding.pager.currentItem = data.scrollIndex

        synchronized(this) {
            // Removes the listener left by an earlier bind of this same binding, so repeated binds
            // do not stack listeners on the pager.
            listenersByBinding.remove(binding)?.let { binding.pager.onPageChangeListeners?.remove(it) }
            val pageListener = GalleryPageListener(data, 0)
            listenersByBinding[binding] = pageListener
            binding.pager.addOnPageChangeListener(pageListener)
        }

        binding.pager.setOnItemClickListener { _, _ ->
        }
    }

    override fun unbind(binding: ViewDataBinding) {
        if (binding !is GalleryBinding) {
            throw IllegalArgumentException("binding must be of type GalleryElementRowBinding")
        }
        synchronized(this) {
            val listener = listenersByBinding.remove(binding)
            if (listener != null) {
                binding.pager.onPageChangeListeners?.remove(listener)
            }
        }
        // Drops the pager's references to the view model's adapter and click handler once the
        // listener is gone.
        binding.pager.adapter = null
        binding.pager.setOnItemClickListener(null)
        super.unbind(binding)
    }

    /**
     * Keyed by binding object and shared by every GalleryElementBinder instance.
     */
    companion object {
        // listeners hold a ref to the element view model; they are removed again in unbind.
        val listenersByBinding = HashMap<Any, GalleryPageListener>()
    }
}
