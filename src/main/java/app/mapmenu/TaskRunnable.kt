/*
 * Packs many unrelated posted tasks into one Runnable. The type code picks a branch, and target
 * and argument are cast to whatever that branch expects, so a caller must pair each code with
 * matching objects or run throws ClassCastException. The branches focus search fields, forward
 * renderer errors, draw an emoji into a view's bitmap, replace adapter entries, update a waypoint
 * list, refresh a sharing fragment and rethrow strict mode violations.
 */
package app.mapmenu

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.util.Log
import androidx.car.app.mediaextensions.analytics.client.AnalyticsCallback
import androidx.car.app.mediaextensions.analytics.client.AnalyticsParser
import androidx.emoji2.emojipicker.EmojiView
import androidx.fragment.app.strictmode.Violation
import com.fasterxml.jackson.databind.JsonNode
import com.github.mikephil.charting.charts.LineChart
import com.mapbox.maps.renderer.RendererError
import com.mapbox.maps.renderer.RendererSetupErrorListener
import com.mapbox.maps.renderer.egl.EGLCore
import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment
import com.dalsatix.activities.mapmenu.MapPresetSearchView
import com.dalsatix.activities.sharing.UserAccessOptionsFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint
import com.dalsatix.search.LayerSearchView
import com.dalsatix.widget.charts.ElevationChart
import app.sections.ListItem
import app.sections.SectionAdapter
import app.sections.ViewUtils
import app.sharing.BundleUtils
import app.waypoints.WaypointListController
import zendesk.core.Callback
import java.util.LinkedList
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several small posted tasks, chosen by [type], on [target] with [argument].
 */
class TaskRunnable(val type: Int, val target: Any?, val argument: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            // Codes 0 and 1 do the same steps for two search views: focus is requested before the
            // keyboard is shown, and then the results fragment is marked as focused.
            0 -> {
                val searchView = target as LayerSearchView
                val fragment = argument as LayerSearchResultsFragment
                searchView.requestFocus()
                ViewUtils.showKeyboard(searchView)
                fragment.searchFocused = true
            }
            1 -> {
                val searchView = target as MapPresetSearchView
                val fragment = argument as MapPresetSearchResultsFragment
                searchView.requestFocus()
                ViewUtils.showKeyboard(searchView)
                fragment.searchFocused = true
            }
            2 -> EGLCore.a(target as HashSet<*>, argument as RendererError)
            3 -> EGLCore.b(target as LinkedList<*>, argument as RendererSetupErrorListener)
            4 -> {
                val holder = target as d3.c_2
                val rolloutsState = argument as pb.d_2
                val metadata = holder.b as oa.b_2
                // The list follows the HashSet's iteration order, which is unspecified.
                val assignments = (rolloutsState.a as HashSet<pb.e_2>).map { assignment ->
                    val rollout = assignment as pb.c_2
                    var value = rollout.e
                    // Values longer than 256 characters are cut to their first 256. A
                    // 300-character value keeps characters 0 to 255, and a 256-character value is
                    // left as is.
                    if (value.length > 256) {
                        value = value.substring(0, 256)
                    }
                    ka.b_2(rollout.b, rollout.d, value, rollout.c, rollout.f)
                }
                // The call to j, the read through e and the posting happen while holding the lock
                // on metadata.f. Nothing is posted when j returns false.
                synchronized(metadata.f as androidx.appcompat.app.k) {
                    if ((metadata.f as androidx.appcompat.app.k).j(assignments)) {
                        val updated = (metadata.f as androidx.appcompat.app.k).e()
                        (metadata.c as ja.d_2).b.a(a4.e_2(metadata, updated, 29))
                    }
                }
                Log.isLoggable("FirebaseCrashlytics", 3)
            }
            5 -> {
                // A null emoji only clears the bitmap and does not invalidate the view. A non-null
                // emoji that no longer equals view.d is not drawn, but the view is still
                // invalidated.
                val emoji = target as CharSequence?
                val view = argument as EmojiView
                val bitmap = view.c
                if (emoji != null) {
                    if (emoji == view.d) {
                        // When o1.v.q is true, the result of f is drawn, or the emoji itself if f
                        // returns null.
                        val processed: CharSequence = if (o1.v.q) {
                            q1.i_2.a().f(emoji, 0, emoji.length) ?: emoji
                        } else {
                            emoji
                        }
                        val showIndicator = if (view.a) {
                            // The bundled emoji map must already be loaded. If it is null, the
                            // branch throws IllegalStateException before anything is drawn.
                            val emojiMap = o1.d_2.c
                                ?: throw IllegalStateException("BundledEmojiListLoader.load is not called or complete")
                            emojiMap.containsKey(emoji)
                        } else {
                            false
                        }
                        val paint = view.b
                        // Clearing every pixel to transparent first keeps a previously drawn emoji
                        // from showing through.
                        bitmap.eraseColor(0)
                        val canvas = Canvas(bitmap)
                        // Spanned text is laid out with StaticLayout, centred across the full
                        // bitmap width. Plain text is drawn with its baseline at minus
                        // fontMetrics.top, so the glyph tops touch the top edge. Example: a
                        // 200-pixel bitmap and 80-pixel text give x = 60.
                        if (processed is Spanned) {
                            val layout = StaticLayout.Builder.obtain(processed, 0, processed.length, paint, canvas.width)
                                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                .setLineSpacing(0.0f, 1.0f)
                                .setIncludePad(false)
                                .build()
                            layout.draw(canvas)
                        } else {
                            val measureText = paint.measureText(processed, 0, processed.length)
                            canvas.drawText(processed, 0, processed.length, (canvas.width - measureText) / 2,
                                -paint.fontMetrics.top, paint)
                        }
                        if (showIndicator) {
                            var indicator: Drawable? = null
                            val drawable = view.context.getDrawable(R.drawable.variant_availability_indicator)
                            if (drawable != null) {
                                val width = canvas.width
                                val height = canvas.height
                                val indicatorWidth = view.context.resources
                                    .getDimensionPixelSize(R.dimen.variant_availability_indicator_width)
                                val indicatorHeight = view.context.resources
                                    .getDimensionPixelSize(R.dimen.variant_availability_indicator_height)
                                // Pins the indicator to the bottom-right corner. For a 100 by 100
                                // bitmap and a 12 by 8 indicator, the bounds are left 88, top 92,
                                // right 100, bottom 100.
                                drawable.bounds = Rect(width - indicatorWidth, height - indicatorHeight, width, height)
                                indicator = drawable
                            }
                            indicator!!.draw(canvas)
                        }
                        // The content description changes only when the emoji was actually drawn.
                        view.contentDescription = emoji
                    }
                    view.invalidate()
                } else {
                    bitmap.eraseColor(0)
                }
            }
            6 -> (target as p0.b_2).i(argument as Typeface)
            7 -> {
                val uploader = target as pa.c_2
                val latch = argument as CountDownLatch
                // Any exception from these two calls is swallowed, so the latch is still counted
                // down and a waiting thread is released.
                try {
                    val transportContext = (uploader.h.a as x6.i_2).b(u6.d_2.HIGHEST)
                    x6.p_2.a().d.u(transportContext, 1)
                } catch (e: Exception) {
                }
                latch.countDown()
            }
            8 -> {
                val adapter = target as SectionAdapter
                // Entries are copied into a new mutable list. visibleEntries is set afterwards,
                // from a snapshot of allEntries taken at that point.
                adapter.entries = (argument as ArrayList<ListItem>).toMutableList()
                adapter.visibleEntries = adapter.allEntries.toList()
            }
            9 -> {
                val task = target as Runnable
                val executor = argument as d4.q_2
                // executor.a() runs whether the task returns or throws, and an exception from the
                // task still propagates after it.
                try {
                    task.run()
                } finally {
                    executor.a()
                }
            }
            10 -> {
                val controller = target as WaypointListController
                val waypoint = argument as Waypoint
                // The label is set and the id recorded before refresh is called.
                controller.labels.setText(2, waypoint.name)
                controller.waypointIds.add(waypoint.id)
                controller.refresh()
            }
            11 -> {
                val processor = target as u3.d_2
                val spec = argument as c4.j_2
                // Listeners are walked while holding the lock on processor.k, and each one's e is
                // called with the spec and false.
                synchronized(processor.k) {
                    for (listener in processor.j as ArrayList<u3.b_2>) {
                        listener.e(spec, false)
                    }
                }
            }
            12 -> {
                val wrapper = target as u3.q_2
                val future = argument as u9.d_2
                // The future is cancelled with interruption only when wrapper.w.a is an e4.a_2.
                // Otherwise nothing happens.
                if (wrapper.w.a is e4.a_2) {
                    future.cancel(true)
                }
            }
            13 -> {
                val fragment = target as UserAccessOptionsFragment
                val json = argument as JsonNode
                // The arguments are replaced from the JSON before the list views are invalidated.
                fragment.arguments = BundleUtils.fromJson(json)
                fragment.plainListView.invalidateViews()
            }
            14 -> {
                val fragmentName = target as String
                val violation = argument as Violation
                // The violation is logged with the fragment name and then thrown, so run ends with
                // it and it reaches whatever executes this runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }
            15 -> {
                val worker = target as j8.y0_2
                val token = argument as u3.i_2
                (worker.c as c4.u_2).L(token, 3)
            }
            16 -> AnalyticsParser.a(target as AnalyticsCallback, argument as Bundle)
            17 -> (target as vq.l_2).B(argument as wq.d_2, Unit)
            18 -> ElevationChart.updateLineChart(target as LineChart, argument as ElevationChart)
            else -> Callback.a(target as Callback<*>, argument)
        }
    }
}
