/*
 * Collects unrelated helpers. AppUtils implements several callback interfaces, mostly with empty
 * bodies. Its real work is unwrapping a result list, shortening long stack traces, re-wrapping
 * registrar components and building a session Config through its companion, which also converts dp
 * to pixels and builds the onboarding Intent. The top-level functions build an Instant2 from
 * seconds plus a nano adjustment, pick a chart's fill line, and delete spans around a collapsed
 * cursor in an Editable. Nothing is shared between them but the private constants near the end,
 * and no call order is needed.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.text.Editable
import android.text.Selection
import android.util.DisplayMetrics
import app.elementpage.MultiCallback
import app.subscription.SubscriptionManager
import app.tracks.AppAdapters
import app.waypoint.util.Result
import app.kotlin.d_2
import ca.c_2
import callback.Callback2
import chart.ChartCallback
import chartprovider.ChartData
import com.google.firebase.components.ComponentRegistrar
import com.dalsatix.activities.onboarding.OnboardingActivity
import config.Config
import config.Listener
import config.Options
import handler.Handler2
import input.Connection
import kotlin.coroutines.f_2
import kotlin.math.max
import kotlin.math.min
import loader.Loader
import observer.Observer
import org.json.JSONObject
import org.slf4j.Logger
import provider.Provider
import settings.Settings2
import spans.Span
import time.Instant2
import tracker.Tracker

open class AppUtils : Callback2, Provider, Listener, Tracker, Loader, f_2, Observer, Handler2 {
    fun validateTypeArguments(kClass: d_2<*>, typeArgumentsSerializers: List<*>) {
        // Nothing todo.
    }
    /**
     * Returns data() of the first element, or null for a null or empty list. A non-null input that
     * is not a List, or a first element that is not a Result, throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        val list = input as List<*>?
        if (list != null && list.isNotEmpty())
            return (list[0] as Result).data()
        return null
    }

    companion object {
        @JvmStatic
        fun dpToPx(
            dp: Float,
            resources: Resources
        ): Int {
            // The division is done in Float, and toInt() truncates toward zero. For example, 10 dp
            // at 480 dpi gives 10 * (480 / 160) = 30 px.
            return (
                dp * (
                    resources.displayMetrics.densityDpi.toFloat() /
                        DisplayMetrics.DENSITY_DEFAULT
                    )
            ).toInt()
        }

        /**
         * This stores no logger; each get reads SubscriptionManager.lazyLogger.value.
         */
        @JvmStatic
        val LOG: Logger
            get() = SubscriptionManager.lazyLogger.value

        @JvmStatic
        @JvmOverloads
        fun createOnboardingIntent(
            context: Context,
            skipToLogin: Boolean = false,
            showLocationInfo: Boolean = false,
            purchaseOnFinished: Boolean = false,
            allowBackToExit: Boolean = false
        ): Intent {
            val intent = Intent(context, OnboardingActivity::class.java)
            intent.putExtra("skip_to_login", skipToLogin)
            intent.putExtra("show_location_info", showLocationInfo)
            intent.putExtra("purchase_on_finished", purchaseOnFinished)
            intent.putExtra("allow_back_to_exit", allowBackToExit)
            // FLAG_ACTIVITY_NEW_TASK is set in every case. The existing task is cleared only when
            // neither purchaseOnFinished nor allowBackToExit is set, so either of those flags
            // keeps the activities below onboarding.
            var flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (!purchaseOnFinished && !allowBackToExit)
                flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.flags = flags
            return intent
        }

        /**
         * The first argument is a deadline 3,600,000 ms (one hour) after the current clock
         * reading, so each call returns a new Config with a later deadline.
         */
        @JvmStatic
        fun createSessionConfig(adapters: AppAdapters) = Config(
            System.currentTimeMillis() + 60 * 60 * 1000,
            Settings2(8),
            Options(true, false, false),
            10.0,
            1.2,
            1 * 60
        )
    }

    /**
     * Arrays at or under MAX_STACK_TRACE_SIZE are returned as the same instance, not copied.
     */
    override fun trimStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (elements.size <= MAX_STACK_TRACE_SIZE) {
            return elements
        }

        // Keep the first and the last half of an oversized stack trace.
        val newSize = MAX_STACK_TRACE_SIZE
        val newStackTraceElements = arrayOfNulls<StackTraceElement>(newSize)

        // With the limit of 1024, both halves get 512 slots. A 3000-element trace keeps indices
        // 0..511 and 2488..2999, in that order.
        val lhsElementCount: Int = MAX_STACK_TRACE_SIZE shr 1
        System.arraycopy(elements, 0, newStackTraceElements, 0, lhsElementCount)

        val rhsElementCount: Int = newSize - lhsElementCount
        System.arraycopy(
            elements,
            elements.size - rhsElementCount,
            newStackTraceElements,
            lhsElementCount,
            rhsElementCount
        )
        return newStackTraceElements
    }

    fun wrapComponents(registrar: ComponentRegistrar): List<c_2<*>> {
        // Components whose a is null are passed through as they are. The others are rebuilt with
        // every other argument copied and a MultiCallback in the sixth position.
        return registrar.components.map { component ->
            component.a?.let {
                c_2(
                    it,
                    component.b,
                    component.c,
                    component.d,
                    component.e,
                    MultiCallback(8, it, component),
                    component.g
                )
            } ?: component
        }
    }

    override fun reset() {}

    override suspend fun awaitResult(): Void {
        return null!!
    }

    override suspend fun awaitUpdate(): Void {
        return null!!
    }

    override fun onChanged(index: Int, value: Any?) {}

    override fun getTag(): String? {
        return null
    }

    override fun onEvent(timestamp: Long, instance: String) {}

    /**
     * The json argument is not read; the Config comes entirely from createSessionConfig.
     */
    override fun parseConfig(adapters: AppAdapters, json: JSONObject): Config {
        return createSessionConfig(adapters)
    }
}

fun fromSecondsAndNanos(
    nanoAdjustment: Int,
    epochSeconds: Long
): Instant2 {
    // nanoAdjustment is an Int, so floorDiv adds only -3..2 seconds, and overflow can happen only
    // when epochSeconds is near the Long limits.
    val seconds = try {
        Math.addExact(
            epochSeconds,
            Math.floorDiv(
                nanoAdjustment.toLong(),
                NANOSECONDS_PER_SECOND
            )
        )
    } catch (e: ArithmeticException) {
        // Clamp to the nearest bound when the seconds overflow.
        return if (epochSeconds > 0) Instant2.MAX else Instant2.MIN
    }
    // floorMod keeps nanos in 0..999,999,999 even for a negative adjustment. For example,
    // nanoAdjustment -1 with epochSeconds 5 gives seconds 4 and nanos 999,999,999.
    val nanos = Math.floorMod(
        nanoAdjustment.toLong(),
        NANOSECONDS_PER_SECOND
    )
    return create(seconds, nanos.toInt())
}

/**
 * Clamps seconds outside MIN_POSSIBLE_SECONDS..MAX_POSSIBLE_SECONDS to Instant2.MIN or
 * Instant2.MAX, discarding the nanos. Note that the constructor takes nanos first.
 */
private fun create(seconds: Long, nanoOfSecond: Int) = when {
    seconds < MIN_POSSIBLE_SECONDS -> Instant2.MIN
    seconds > MAX_POSSIBLE_SECONDS -> Instant2.MAX
    else -> Instant2(nanoOfSecond, seconds)
}

fun getLineFillY(item: ChartCallback, chartData: ChartData): Float {
    val chartMaxY = chartData.yChartMax
    val chartMinY = chartData.yChartMin
    val lineData = chartData.lineData
    var fillMax = chartMaxY
    var fillMin = chartMinY
    // A step from a positive previous value to a negative current value fills to 0 and skips the
    // range checks below.
    if (item.previousValue  > 0 && item.currentValue < 0) {
        return 0f
    }
    if (lineData.upper > 0) {
        // Don't fill above y = 0.
        fillMax = 0f
    }
    if (lineData.lower < 0) {
        // Don't fill below y = 0.
        fillMin = 0f
    }
    // A non-negative value fills down to fillMin, and a negative one fills up to fillMax. With
    // yChartMin 1, lower 2 and currentValue 3, fillMin stays 1 and 1 is returned.
    return if (item.currentValue >= 0) fillMin else fillMax
}

internal const val NANOS_PER_SECOND: Int = 1000_000_000

/**
 * Long copy of NANOS_PER_SECOND, so floorDiv and floorMod in fromSecondsAndNanos work in Long
 * arithmetic.
 */
private const val NANOSECONDS_PER_SECOND = NANOS_PER_SECOND.toLong()

private const val MIN_POSSIBLE_SECONDS = -31557014167219200L

private const val MAX_POSSIBLE_SECONDS = 31556889864403199L

private const val MAX_STACK_TRACE_SIZE = 1024

fun deleteSpansAroundSelection(
    connection: Connection,
    editable: Editable?,
    before: Int,
    after: Int,
    byCodePoints: Boolean
): Boolean {
    if (editable == null || before < 0 || after < 0) {
        return false
    }

    // The function works only on a collapsed cursor; a missing selection or a range selection
    // returns false with no change.
    val originalStart = Selection.getSelectionStart(editable)
    val originalEnd = Selection.getSelectionEnd(editable)
    if (originalStart == -1 || originalEnd == -1 || originalStart != originalEnd) {
        return false
    }

    var start: Int = originalStart
    var end: Int = originalEnd

    if (byCodePoints) {
        // Step back over [before] code points; a surrogate pair counts as one.
        start = -1
        var remainingCodePoints = max(before, 0)
        var textLength = editable.length
        // start stays -1, and the function returns false, when the walk meets an unpaired
        // surrogate. That happens when a high surrogate is found before its low half, or when a
        // low surrogate has no high surrogate before it.
        if (originalStart >= 0 && textLength >= originalStart && remainingCodePoints >= 0) {
            var index = originalStart
            var waitingForHighSurrogate = false
            while (true) {
                if (remainingCodePoints == 0) {
                    start = index
                    break
                }
                index--
                if (index < 0) {
                    // Reaching the start of the text with code points left over is accepted, and
                    // the range is clamped to 0. It fails only if this happens midway through a
                    // pair.
                    if (!waitingForHighSurrogate) {
                        start = 0
                    }
                    break
                }
                val c = editable[index]
                // For "a😀b" with the cursor at 3 and before = 1, index 2 is the low surrogate and
                // index 1 the high surrogate, so start becomes 1 and the whole pair is covered.
                if (waitingForHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) {
                        break
                    }
                    remainingCodePoints--
                    waitingForHighSurrogate = false
                } else if (!Character.isSurrogate(c)) {
                    remainingCodePoints--
                } else if (Character.isHighSurrogate(c)) {
                    break
                } else {
                    waitingForHighSurrogate = true
                }
            }
        }

        // Step forward over [after] code points; a surrogate pair counts as one.
        end = -1
        remainingCodePoints = max(after, 0)
        textLength = editable.length
        if (originalEnd >= 0 && textLength >= originalEnd && remainingCodePoints >= 0) {
            var index = originalEnd
            var waitingForLowSurrogate = false
            while (true) {
                if (remainingCodePoints == 0) {
                    end = index
                    break
                }
                // Running off the end is accepted as textLength unless a high surrogate is still
                // waiting for its low half.
                if (index >= textLength) {
                    if (!waitingForLowSurrogate) {
                        end = textLength
                    }
                    break
                }
                val c = editable[index]
                if (waitingForLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) {
                        break
                    }
                    remainingCodePoints--
                    index++
                    waitingForLowSurrogate = false
                } else if (!Character.isSurrogate(c)) {
                    remainingCodePoints--
                    index++
                } else if (Character.isLowSurrogate(c)) {
                    break
                } else {
                    index++
                    waitingForLowSurrogate = true
                }
            }
        }

        if (start == -1 || end == -1) {
            return false
        }
    } else {
        // Counts UTF-16 units, clamped to the text bounds. For example, cursor 2 with before 5
        // gives start 0.
        start = max(start - before, 0)
        end = min(end + after, editable.length)
    }

    // getSpans returns spans that overlap start..end. Text is deleted only when at least one is
    // found; otherwise the function returns false and the Editable is unchanged.
    val spansToRemove =
        editable.getSpans(start, end, Span::class.java)
    val numSpansToRemove = spansToRemove?.size ?: 0
    if (numSpansToRemove > 0) {
        for (i in 0 until numSpansToRemove) {
            val span = spansToRemove!![i]
            val spanStart = editable.getSpanStart(span)
            val spanEnd = editable.getSpanEnd(span)
            // Widens the range to cover each matched span completely, so no span is left cut in
            // half.
            start = min(spanStart, start)
            end = max(spanEnd, end)
        }

        val newStart = max(start, 0)
        val newEnd = min(end, editable.length)
        // Wraps the deletion in a batch edit on the connection, grouping it as a single edit.
        connection.beginBatchEdit()
        editable.delete(newStart, newEnd)
        connection.endBatchEdit()

        return true
    }
    return false
}
