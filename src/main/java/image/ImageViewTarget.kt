package image

import android.graphics.drawable.Animatable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil3.Image
import coil3.asDrawable as convertToDrawable

/**
 * Shows [Image]s in an [ImageView] and runs their animations while started.
 * @property view ImageView
 */
class ImageViewTarget(val view: ImageView) : DefaultLifecycleObserver {

    /** Sets whether or not to automatically start/stop any [Animatable] drawables. */
    var isStarted = false

    /** Starts/stop the [Animatable] drawable depending on the current lifecycle state. */
    fun updateAnimation() {
        val drawable = view.drawable
        // Drawables that are not Animatable, including a null drawable, have nothing to start or
        // stop.
        val animatable = drawable as? Animatable ?: return

        if (isStarted) {
            animatable.start()
        } else {
            animatable.stop()
        }
    }

    /** Stops the current [Animatable] drawable, shows [image] and updates its animation. */
    fun setDrawable(image: Image?) {
        val drawable = image?.convertToDrawable(view.resources)
        (view.drawable as? Animatable)?.stop()
        // The old drawable was stopped just above because, once it is swapped out, updateAnimation
        // can only reach the new one and the old one would keep running.
        view.setImageDrawable(drawable)
        updateAnimation()
    }

    /**
     * Two targets are equal when they wrap the same view, which is why hashCode uses only the
     * view.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageViewTarget) return false
        return view == other.view
    }

    override fun hashCode() = view.hashCode()

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    override fun toString() = "ImageViewTarget(view=$view)"
}
