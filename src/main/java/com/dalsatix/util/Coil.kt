/*
 * Loads images into ImageViews through Coil's singleton loader. Each function builds a request
 * whose target is the view and enqueues it, so the image arrives asynchronously. The JvmName
 * exposes these functions to Java as static methods of Coil_Kt, with the ImageView as the first
 * argument.
 */
@file:JvmName("Coil_Kt")

package com.dalsatix.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.transform.RoundedCornersTransformation

fun ImageView.loadFromJava(image: Any?) {
    // The image is passed to the request untyped, so whatever Coil accepts as data (a URL, file,
    // resource and so on) can be used.
    SingletonImageLoader.get(context)
        .enqueue(ImageRequest.Builder(context).data(image).target(this).build())
}

fun ImageView.loadFromJavaWithPlaceholder(image: Any?, @DrawableRes placeholderResId: Int) {
    val loader = SingletonImageLoader.get(context)
    val builder = ImageRequest.Builder(context).data(image).target(this)
    // The drawable shows while the request is in flight.
    builder.placeholder(placeholderResId)
    loader.enqueue(builder.build())
}

fun ImageView.loadFromJavaWithRoundedCorners(image: Any?, radius: Float) {
    val loader = SingletonImageLoader.get(context)
    val builder = ImageRequest.Builder(context).data(image).target(this)
    // The radius applies to all four corners of the loaded image.
    builder.transformations(RoundedCornersTransformation(radius))
    loader.enqueue(builder.build())
}
