/*
 * Holds the views of one feature row plus the services the list adapter needs to fill it. Views
 * are looked up once by id and may be null if the layout lacks them. The services are pulled from
 * the application's dependency component when the holder is created, so each new holder fetches
 * them from the providers.
 */
package app.feature.list

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.car.app.navigation.model.a_2
import androidx.recyclerview.widget.RecyclerView
import app.compass.CustomGpsProvider
import routing.JacksonConfig
import app.util3.UnitFormatter
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import app.di.ActivityComponent
import vq.c0_2
import vq.y_2

class FeatureViewHolder(itemView: View, val selectedCallback: a_2) : RecyclerView.ViewHolder(itemView) {
    val title: TextView?
    val subtitle: TextView?
    val source: TextView?
    val context: Context
    val icon: ImageView?
    val conversionUtils: UnitFormatter
    /**
     * Read for its last location when showing waypoint distances.
     */
    val gpsProvider: CustomGpsProvider
    val ioCoroutineScope: c0_2
    val iconCache: y_2

    init {
        title = itemView.findViewById(R.id.feature_title)
        subtitle = itemView.findViewById(R.id.feature_subtitle)
        source = itemView.findViewById(R.id.feature_source)
        icon = itemView.findViewById(R.id.feature_icon)
        // Assumes the application entry point is an ActivityComponent; otherwise the cast throws.
        val applicationEntryPoint = MapApplication.Companion.getEntryPoint() as ActivityComponent
        val applicationComponentRecorderProvider = applicationEntryPoint.appComponent
        context = applicationComponentRecorderProvider.applicationContextModule.context
        conversionUtils = applicationComponentRecorderProvider.unitFormatterProvider.get()
        gpsProvider = applicationComponentRecorderProvider.gpsProviderProvider.get()
        ioCoroutineScope = applicationEntryPoint.recorderProvider.get()
        iconCache = JacksonConfig.defaultDispatcher()
    }
}
