/*
 * Renders a square PNG thumbnail of thumbnailer.track into thumbnailer.file. The track's bounds
 * set both the zoom used to generate map segments and a padded, centred square projection. The
 * points of all segments are joined into one Path, which is filled in half-transparent track
 * colour for polygons and then stroked. With no bounds, or when no segment yields a line, a circle
 * of radius size/4 is drawn at the centre instead. Only the file write is guarded; its errors are
 * logged, not thrown.
 */
package unnamed

import android.graphics.Bitmap.CompressFormat.PNG
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Bitmap.createBitmap
import android.graphics.Canvas
import android.graphics.Color.argb
import android.graphics.Color.blue
import android.graphics.Color.green
import android.graphics.Color.parseColor
import android.graphics.Color.red
import android.graphics.Paint
import android.graphics.Paint.Style.FILL
import android.graphics.Paint.Style.STROKE
import android.graphics.Path
import android.text.TextUtils.isEmpty
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.locations.TrackThumbnailer
import com.dalsatix.util.GeoMath
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min

class TrackThumbnailRenderer(private val thumbnailer: TrackThumbnailer) {
    suspend fun render() {
        val size =
            MapApplication
                .getInstance()
                .resources
                .getDimensionPixelSize(R.dimen.track_thumbnail_size)
        val bmp = createBitmap(size, size, ARGB_8888)
        val canvas = Canvas(bmp)
        // An empty track colour falls back to the fixed colour. A non-empty but unparsable one
        // makes parseColor throw before anything is written.
        val trackColor = parseColor(if (!isEmpty(thumbnailer.track.getColor())) thumbnailer.track.getColor() else "#FF0000")
        val trackPaint =
            Paint().apply {
                isAntiAlias = true
                color = trackColor
                strokeWidth = 4.0f
                style = STROKE
            }
        val areaFillPaint =
            Paint().apply {
                isAntiAlias = true
                // Alpha 128 of 255 keeps the fill about half transparent in the track's hue.
                color = argb(128, red(trackColor), green(trackColor), blue(trackColor))
                style = FILL
            }

        var drawn = false
        val trackBounds = thumbnailer.track.getTrackBounds()
        val path = Path()
        val emptyCircleRadius: Float = (size / 4).toFloat()
        if (null != trackBounds) {
            val zoom = min(GeoMath.zoomForExtent(trackBounds, size, size), 20.0)
            val mapTrack = thumbnailer.createMapTrack(thumbnailer.track)
            mapTrack.generateSegments(zoom)

            val minX = trackBounds.southwest.longitude() * 1E6
            val maxX = trackBounds.northeast.longitude() * 1E6
            val minY = trackBounds.southwest.latitude() * 1E6
            val maxY = trackBounds.northeast.latitude() * 1E6
            val maxDelta = max(maxX - minX, maxY - minY)
            // The 1.2 factor leaves a margin, so the longer extent spans size/1.2 pixels.
            val maxSize = maxDelta * 1.2

            val geometry = mapTrack.getSegments()

            for (segment in geometry) {
                var prevX = -1.0f
                var prevY = -1.0f

                // Counts the points in the current segment. The break below fires after point
                // index 501, so one segment contributes at most 502 points.
                var i = 0
                for (point in segment.coordinates()) {
                    val x = point.longitude() * 1E6
                    val y = point.latitude() * 1E6
                    val xDelta = max((maxSize - (maxX - minX)) / 2.0, 0.0)
                    val yDelta = max((maxSize - (maxY - minY)) / 2.0, 0.0)

                    // Example: with size 100 and scaled extents of 1000 wide and 500 high, maxSize
                    // is 1200, xDelta is 100 and yDelta is 350. minX maps to about 8.3 and maxX to
                    // 91.7; minY maps to y 70.8 and maxY to 29.2. Y is flipped, so north is up.
                    val pointX = (size * (x - minX + xDelta) / maxSize).toFloat()
                    val pointY = (size - size * (y - minY + yDelta) / maxSize).toFloat()

                    if (prevX != -1.0f) {
                        if (i == 1) {
                            // moveTo runs at each segment's second point, so every segment starts
                            // from its own first point.
                            path.moveTo(prevX, prevY)
                        }

                        path.lineTo(pointX, pointY)
                        drawn = true
                    }

                    // Limits how many points of one segment are drawn
                    if (i++ > 500) {
                        break
                    }

                    prevX = pointX
                    prevY = pointY
                }
            }

            // drawn stays false when every segment has fewer than two points.
            if (drawn) {
                if (thumbnailer.track.isPolygon) {
                    path.close()
                    canvas.drawPath(path, areaFillPaint)
                }
                canvas.drawPath(path, trackPaint)
            } else {
                canvas.drawCircle(
                    (size / 2).toFloat(),
                    (size / 2).toFloat(),
                    emptyCircleRadius,
                    trackPaint,
                )
            }
        } else {
            canvas.drawCircle((size / 2).toFloat(), (size / 2).toFloat(), emptyCircleRadius, trackPaint)
        }

        // Write data to file

        try {
            FileOutputStream(thumbnailer.file).use { out ->
                bmp.compress(PNG, 100, out)
            }
        } catch (t: Throwable) {
            TrackThumbnailer.logger.error("Error creating thumbnail", t)
        }
    }
}
