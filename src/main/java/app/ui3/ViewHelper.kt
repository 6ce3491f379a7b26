/*
 * Implements several unrelated callback interfaces in one class, with the constructor's integer
 * picking the branch inside each method. apply encodes a report or session state as UTF-8 JSON
 * bytes, loadImage enqueues an image request aimed at the view, create delegates to registrar
 * methods, and applyWindowInsets pads the view. Instances hold no state beyond that integer.
 */
package app.ui3

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.z_2
import app.conversion.ConversionScale
import app.image.ImageLoader
import app.image.ImageLoaders
import app.imagerequest.ImageRequestBuilder
import app.imagerequest.ImageRequestOptions
import app.reports.RouteActionClickListener
import app.serialization.ReportJsonTransform
import app.sessions.InteractionResult
import app.sessions.MapActivityState
import app.sessions.SessionEvents
import app.sharing.FolderViewedCallback
import app.tasks.ManagerConverter
import app.tasks.MapDownload
import app.util.InsetsHelper
import app.view.ImportFileTask
import app.view.SatelliteNoticeLazyInitializer
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.nio.charset.Charset

/** Shared implementation of several callbacks; [kind] selects which behaviour an instance has. */
class ViewHelper(val kind: Int) : FolderViewedCallback, ManagerConverter, ConversionScale, ImportFileTask,
    MapDownload {

    /**
     * Ignores the result and always selects kind 15, which matches no numbered case, so every
     * method takes its else branch.
     */
    constructor(result: InteractionResult?) : this(15)

    override fun onSuccess() {}

    /**
     * Kind 12 casts the argument to RouteActionClickListener and every other kind casts it to
     * MapActivityState; null passes either cast, while an object of another type throws
     * ClassCastException.
     */
    override fun apply(obj: Any?): Any? {
        when (kind) {
            12 -> {
                val report = obj as RouteActionClickListener?
                return ReportJsonTransform.JSON_ENCODER.encode(report).toByteArray(Charset.forName("UTF-8"))
            }
            else -> {
                val value = obj as MapActivityState?
                val json: String = SessionEvents.SESSION_EVENT_ENCODER.encode(value)
                return json.toByteArray(Charsets.UTF_8)
            }
        }
    }

    override fun onError(error: Exception?) {}

    override fun loadImage(view: ImageView?, data: Any?) {
        // The data must be a String or null, and the view must not be null, since view!! throws
        // before any request is built.
        val url = data as String?
        when (kind) {
            9 -> {
                val loader = ImageLoaders.get(view!!.context)
                val builder = ImageRequestBuilder(view.context)
                builder.data = url
                ImageRequestOptions.target(builder, view)
                val request = builder.build()
                (loader as ImageLoader).enqueue(request)
            }
            13 -> {
                val loader = ImageLoaders.get(view!!.context)
                val builder = ImageRequestBuilder(view.context)
                builder.data = url
                ImageRequestOptions.target(builder, view)
                val request = builder.build()
                (loader as ImageLoader).enqueue(request)
            }
            else -> {
                val loader = ImageLoaders.get(view!!.context)
                val builder = ImageRequestBuilder(view.context)
                builder.data = url
                ImageRequestOptions.target(builder, view)
                val request = builder.build()
                (loader as ImageLoader).enqueue(request)
            }
        }
    }

    /**
     * Kinds 17 and 18 go to FirebaseSessionsRegistrar, kinds 21 and 22 go to TransportRegistrar,
     * and any other kind, such as 15 from the secondary constructor, goes to TransportRegistrar.a.
     */
    override fun create(container: z_2?): Any? {
        return when (kind) {
            17 -> FirebaseSessionsRegistrar.b(container)
            18 -> FirebaseSessionsRegistrar.a(container)
            21 -> TransportRegistrar.c(container)
            22 -> TransportRegistrar.b(container)
            else -> TransportRegistrar.a(container)
        }
    }

    /**
     * Every branch returns the insets it received except kind 20, which returns CONSUMED after
     * padding the view on all sides.
     */
    override fun applyWindowInsets(
        view: View, windowInsets: SatelliteNoticeLazyInitializer
    ): SatelliteNoticeLazyInitializer {
        when (kind) {
            19 -> {
                val b = InsetsHelper.getInsets(windowInsets)
                // Only the left and right insets are used, and top and bottom padding are set to
                // 0, replacing whatever padding the view already had.
                view.setPadding(b.left, 0, b.right, 0)
                return windowInsets
            }
            20 -> {
                val b = InsetsHelper.getInsets(windowInsets)
                view.setPadding(b.left, b.top, b.right, b.bottom)
                return SatelliteNoticeLazyInitializer.CONSUMED
            }
            else -> {
                // Adds the bottom inset to the view's current bottom padding rather than replacing
                // it; for example, padding 8 with an inset of 24 becomes 32, while the other three
                // sides keep their padding.
                val b = windowInsets.impl.getInsets(519)
                val i = view.paddingBottom + b.bottom
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, i)
                return windowInsets
            }
        }
    }
}
