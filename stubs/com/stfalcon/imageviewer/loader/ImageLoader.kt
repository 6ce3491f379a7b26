// Stand-in for StfalconImageViewer (not served here): fills an image view with one image.
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> { fun loadImage(imageView: ImageView, image: T) }
