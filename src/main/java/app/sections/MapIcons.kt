package app.sections

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.cache.ObjectCache
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import app.waypoint.util.IconUtils
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MapIcons(private val settingsController: SettingsStore, private val settingsKeys: PreferenceKeys, private val dataProvidersObjectCache: ObjectCache) {
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(MapIcons::class.java)

        fun createPolylineStyle(color: Int): PolylineAnnotationOptions {
            // Line width is fixed at 8. The colour passes through ViewUtils.getColor2 first.
            return PolylineAnnotationOptions().withLineWidth(8.0).withLineColor(ViewUtils.getColor2(color))
        }

        /**
         * Load the bitmap for a given icon for map annotations; when [large] is set, the icon is drawn
         * above the center of a bigger bitmap with an accent ring around it.
         */
        private fun renderWaypointIcon(icon: String?, large: Boolean, context: Context): Bitmap? {
            val bitmap = IconUtils.renderIconBitmap(icon, R.attr.mapStyleWaypointMarkerStroke, R.attr.mapStyleLowContrastWaypointMarkerColor, R.attr.mapStyleWaypointMarkerInternalStrokeColor, R.attr.mapStyleColorOnBackground, context)
            if (bitmap != null && large) { // if we require extra emphasis, add a halo around the icon
                // The large bitmap is a square 200 dp on each side.
                val border = ViewUtils.dpToPx(200)
                val lgBitmap = Bitmap.createBitmap(border, border, Bitmap.Config.ARGB_8888)
                val hmw = bitmap.width/2f
                val hmh = bitmap.height/2f
                val hmb = border/2f
                //Icon bounds, with its bottom edge at the center
                var out = RectF(hmb-hmw, hmb-bitmap.height, hmb+hmw, hmb)
                val canvas = Canvas(lgBitmap)
                //Draw the ring
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = ViewUtils.dpToPxDouble(1.5).toFloat()
                paint.color = ViewUtils.getThemeColor(R.attr.mapStyleColorAccent)

                // The ring is centred on the icon's middle, at hmb - hmh, with a radius of one
                // third of the side. With a 300 px side the radius is 100.
                canvas.drawCircle(hmb,hmb-hmh,border/3f,paint)
                //Copy the icon into the expanded canvas
                canvas.drawBitmap(bitmap, null,out, null)
                return lgBitmap
            } else {
                // A null from renderIconBitmap is returned as is, and no ring is drawn.
                return bitmap
            }
        }
    }

    fun renderWaypointIconDefault(icon: String?, large: Boolean): Bitmap? {
        // Theme colours resolve against the application's current context.
        return renderWaypointIcon(icon, large, MapApplication.getInstance().currentContext)
    }

    fun getStrokeScale(): Double {
        // If reading the setting throws, the result is the same 0.11 default.
        return try {
            settingsController.getFloat(settingsKeys.strokeScaleKey, 0.11f).toDouble()
        } catch (e: Exception) {
            0.11
        }
    }

    fun warmUpDataProviders() {
        // Returns before eviction runs, because the work is launched in the cache's own scope.
        dataProvidersObjectCache.scope.launch {
            dataProvidersObjectCache.evictAll()
        }
    }
}
