// Stand-in for StfalconImageViewer (not served here): a full-screen dialog that pages through the images, each filled by the given loader.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.stfalcon.imageviewer.loader.ImageLoader

class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {
    private var dialog: Dialog? = null

    /**
     * Unlike the library's viewer, which zooms, swipes to dismiss and animates opening, this stub
     * pages plain image views in a full-screen dialog.
     */
    fun show(): StfalconImageViewer<T> {
        val context = builder.context
        val pager = ViewPager(context).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = builder.images.size
                override fun isViewFromObject(view: View, obj: Any) = view === obj
                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    ImageView(context).also { builder.loader.loadImage(it, builder.images[position]); container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
            }
            currentItem = builder.startPosition
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) { builder.imageChangeListener?.onImageChange(position) }
            })
        }
        dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply { setContentView(pager); show() }
        return this
    }

    /**
     * Closes at once here; the library animates the close first.
     */
    fun dismiss() { dialog?.dismiss() }

    class Builder<T>(val context: Context, val images: List<T>, val loader: ImageLoader<T>) {
        internal var startPosition = 0
        internal var imageChangeListener: OnImageChangeListener? = null
        fun withStartPosition(position: Int) = apply { startPosition = position }
        fun withImageChangeListener(listener: OnImageChangeListener) = apply { imageChangeListener = listener }
        fun build() = StfalconImageViewer(this)
        fun show(): StfalconImageViewer<T> = build().show()
    }
}
