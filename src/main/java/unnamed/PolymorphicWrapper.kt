/*
 * Bundles many unrelated roles into one class: kind records which role an instance plays, and the
 * untyped slots primary, secondary and tertiary hold that role's state. Constructors choose the
 * kind and slot layout, for example an eigen-decomposition solver, a 3D translation transform, a
 * text-render context, a middleware chain step, a location lookup or a sunrise/sunset label. Apart
 * from toString, methods never check kind; each one casts the slots to the types its own role
 * expects, so calling a method of another role can throw ClassCastException. The messaging builder
 * setters and the plane transform write slots back, so their state builds up across calls.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri

import androidx.constraintlayout.core.PriorityGoalRow
import androidx.constraintlayout.core.SolverVariable

import com.amplitude.api.Middleware
import com.amplitude.api.MiddlewareNext
import com.amplitude.api.MiddlewarePayload
import com.amplitude.api.MiddlewareRunner
import com.onesignal.OSInAppMessageContent
import com.onesignal.OSLogger
import com.onesignal.OneSignal
import com.dalsatix.statViews.labelStats.SunEvents

import dagger.internal.Preconditions

import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.Executor

import org.apache.commons.math3.analysis.BivariateFunction
import org.apache.commons.math3.analysis.UnivariateFunction
import org.apache.commons.math3.exception.DimensionMismatchException
import org.apache.commons.math3.geometry.Point
import org.apache.commons.math3.geometry.euclidean.oned.Euclidean1D
import org.apache.commons.math3.geometry.euclidean.threed.Euclidean3D
import org.apache.commons.math3.geometry.euclidean.threed.Plane
import org.apache.commons.math3.geometry.euclidean.threed.Vector3D
import org.apache.commons.math3.geometry.euclidean.twod.Euclidean2D
import org.apache.commons.math3.geometry.euclidean.twod.Line
import org.apache.commons.math3.geometry.euclidean.twod.SubLine
import org.apache.commons.math3.geometry.euclidean.twod.Vector2D
import org.apache.commons.math3.geometry.partitioning.Hyperplane
import org.apache.commons.math3.geometry.partitioning.SubHyperplane
import org.apache.commons.math3.geometry.partitioning.Transform
import org.apache.commons.math3.linear.Array2DRowRealMatrix
import org.apache.commons.math3.linear.ArrayRealVector
import org.apache.commons.math3.linear.DecompositionSolver
import org.apache.commons.math3.linear.MatrixUtils
import org.apache.commons.math3.linear.RealMatrix
import org.apache.commons.math3.linear.RealVector
import org.apache.commons.math3.linear.SingularMatrixException
import org.apache.commons.math3.util.FastMath
import org.apache.commons.math3.util.Precision

import org.commonmark.internal.renderer.NodeRendererMap
import org.commonmark.node.Node
import org.commonmark.renderer.NodeRenderer
import org.commonmark.renderer.text.TextContentNodeRendererContext
import org.commonmark.renderer.text.TextContentNodeRendererFactory
import org.commonmark.renderer.text.TextContentRenderer
import org.commonmark.renderer.text.TextContentWriter

import retrofit2.Call
import retrofit2.CallAdapter

import zendesk.classic.messaging.MessagingComponent
import zendesk.classic.messaging.MessagingConfiguration

/**
 * Shared implementation whose behaviour depends on [kind]; the meaning of
 * [primary], [secondary] and [tertiary] changes with it.
 */
@Suppress("UNCHECKED_CAST")
class PolymorphicWrapper : InputContentInfoImpl, MiddlewareNext, ResponseCallback, CompletionCallback, UnivariateFunction,
    Transform<Euclidean3D, Euclidean2D>, DecompositionSolver, TextContentNodeRendererContext, CallAdapter<Any?, Any?>,
    MessagingComponent.Builder {
    /**
     * Read only by toString, which has text for kinds 1 and 9; every other method ignores it and
     * relies on the slot contents alone.
     */
    @JvmField
    var kind: Int = 0
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    /**
     * Fills no slot; kind 19 has no toString branch, so the default object text is printed.
     */
    constructor() {
        kind = 19
    }

    constructor(i: Int) : this()

    /**
     * Location role: lastKnownLocation queries the LocationManager in tertiary, and a new
     * LocationUpdateListener is stored in primary.
     */
    constructor(context: Context, locationManager: LocationManager) {
        kind = 0
        primary = LocationUpdateListener()
        secondary = context
        tertiary = locationManager
    }

    /**
     * Leaves secondary null, so unless it is set later toString prints "[ ] null": the variable is
     * null, the loop is skipped, and only the brackets and the null are joined.
     */
    constructor(goalRow: PriorityGoalRow, row: PriorityGoalRow) {
        kind = 1
        primary = goalRow
        tertiary = row
    }

    constructor(sunEvents: SunEvents, sunriseTime: Pair<*, *>, sunsetTime: Pair<*, *>) {
        kind = 9
        primary = sunEvents
        secondary = sunriseTime
        tertiary = sunsetTime
    }

    /**
     * Same slots as the next constructor, but the arguments come as (second, kind, third, first);
     * swapping the two argument orders puts values in the wrong slots.
     */
    constructor(second: Any?, kind: Int, third: Any?, first: Any?) {
        this.kind = kind
        secondary = second
        tertiary = third
        primary = first
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
    }

    constructor(argumentRange: IntRange, unbox: Array<Method?>, method: Method?) {
        kind = 11
        secondary = argumentRange
        tertiary = unbox
        primary = method
    }

    /**
     * Only secondary is set; primary and tertiary start null and are later filled by the
     * sub-hyperplane apply as its cache.
     */
    constructor(translation: Vector3D) {
        kind = 14
        secondary = translation
    }

    /**
     * The slots are set before the loop, so each factory, which receives this as its context, can
     * already reach getWriter, stripNewlines and render.
     */
    constructor(renderer: TextContentRenderer, writer: TextContentWriter) {
        kind = 16
        primary = renderer
        tertiary = NodeRendererMap()
        secondary = writer
        // Factories are added last to first.
        for (i in renderer.b.size - 1 downTo 0) {
            val nodeRenderer: NodeRenderer = (renderer.b[i] as TextContentNodeRendererFactory).create(this)
            (tertiary as NodeRendererMap).add(nodeRenderer)
        }
    }

    constructor(renderer: TextContentRenderer, writer: TextContentWriter, i: Int) : this(renderer, writer)

    constructor(source: PayloadSource, bytes: ByteArray, list: ArrayList<*>) {
        kind = 12
        secondary = source
        primary = bytes
        tertiary = list
    }

    constructor(observer: StateObserver, state: com.onesignal.q0) {
        kind = 5
        tertiary = observer
        primary = state
    }

    /**
     * Through the argument order above, real eigenvalues go to secondary, imaginary parts to
     * tertiary and eigenvectors to primary, which is the layout that isNonSingular, getInverse and
     * both solve methods read.
     */
    constructor(realEigenvalues: DoubleArray, imagEigenvalues: DoubleArray, eigenvectors: Array<ArrayRealVector>) :
        this(realEigenvalues, 15, imagEigenvalues, eigenvectors)

    /**
     * Content-info role: the URI is in primary, the description in tertiary and the optional link
     * URI in secondary; getInputContentInfo returns null regardless.
     */
    override fun getContentUri(): Uri {
        return primary as Uri
    }

    /**
     * Retrofit call adapter: with an Executor in tertiary, the call is wrapped in
     * ExecutorDelegatingCall together with that executor; without one, the original call is
     * returned unchanged. The response type comes from secondary.
     */
    override fun adapt(call: Call<Any?>): Any? {
        val mobileSettingsResponse = tertiary as Executor?
        return if (mobileSettingsResponse != null) {
            ExecutorDelegatingCall(mobileSettingsResponse, call)
        } else call
    }

    /**
     * Each builder setter rejects null through checkNotNull, stores its value in one slot and
     * returns this for chaining: context goes to secondary, engines to tertiary and configuration
     * to primary.
     */
    override fun appContext(input: Context): MessagingComponent.Builder {
        secondary = Preconditions.checkNotNull(input)
        return this
    }

    /**
     * Returns point plus translation, because Vector3D(a, u, b, v) is a·u + b·v; for example, (1,
     * 2, 3) with translation (0, 0, 5) gives (1, 2, 8).
     */
    override fun apply(point: Point<Euclidean3D>): Point<Euclidean3D> {
        return Vector3D(1.0, point as Vector3D, 1.0, secondary as Vector3D)
    }

    override fun apply(hyperplane: Hyperplane<Euclidean3D>): Hyperplane<Euclidean3D> {
        return (hyperplane as Plane).translate(secondary as Vector3D)
    }

    override fun apply(
        p1: SubHyperplane<Euclidean2D>,
        original: Hyperplane<Euclidean3D>,
        transformed: Hyperplane<Euclidean3D>
    ): SubHyperplane<Euclidean2D> {
        // The 2D shift is cached for the last original plane.
        if (original !== tertiary as Plane?) {
            // On a miss, the original plane's origin is shifted by the translation and expressed
            // in the transformed plane's 2D frame, and the result becomes an identity-plus-offset
            // Line transform. If the shifted origin lands at (2, -1), every subline moves by (2,
            // -1). The comparison is by reference, so an equal but distinct plane recomputes.
            val vector = original as Plane
            val vectors = transformed as Plane
            val origins = vector.origin
            val elements: Vector2D =
                vectors.toSubSpace(Vector3D(1.0, origins, 1.0, secondary as Vector3D) as Point<Euclidean3D>)
            tertiary = vector
            primary = Line.getTransform(1.0, 0.0, 0.0, 1.0, elements.x, elements.y)
        }
        return (p1 as SubLine).applyTransform(primary as Transform<Euclidean2D, Euclidean1D>)
    }

    /**
     * Stores the elapsedRealtime reading from OneSignal.D in secondary as the start point for
     * secondsSinceForeground, then logs it through the OSLogger in primary.
     */
    fun recordForegroundTime() {
        secondary = OneSignal.D.elapsedRealtime
        (primary as OSLogger).debug("Application foregrounded focus time: " + secondary as Long)
    }

    /**
     * Dagger's checkBuilderRequirement throws if a slot is still null, checking context, then
     * engines, then configuration; all three setters must run before build.
     */
    override fun build(): MessagingGraph {
        Preconditions.checkBuilderRequirement(secondary as Context?, Context::class.java)
        Preconditions.checkBuilderRequirement(tertiary as List<*>?, List::class.java)
        Preconditions.checkBuilderRequirement(primary as MessagingConfiguration?, MessagingConfiguration::class.java)
        return MessagingGraphImpl(secondary as Context, tertiary as List<Any?>, primary as MessagingConfiguration)
    }

    /**
     * Null covers three cases: the provider is disabled, no location is known, or an exception
     * such as a SecurityException for a missing location permission is swallowed by the catch.
     */
    fun lastKnownLocation(locationProvider: String): Location? {
        try {
            if ((tertiary as LocationManager).isProviderEnabled(locationProvider)) {
                return (tertiary as LocationManager).getLastKnownLocation(locationProvider)
            }
        } catch (e: Exception) {
            // ignore this
        }

        return null
    }

    fun secondsSinceForeground(): Long? {
        // No start point has been recorded yet, so there is no duration to report.
        if (secondary as Long? == null)
            return null

        // The difference is rounded to the nearest second: 1,499 ms gives 1, while 499 ms gives 0,
        // which the range check turns into null. A negative difference or one above 86,400 s also
        // yields null.
        val diff = (OneSignal.D.elapsedRealtime - secondary as Long)

        // convert the diff in ms into secs
        val foregroundTime = ((diff.toDouble() / 1000) + 0.5).toLong()

        // keeps the range between 1 second and 1 day.
        if (foregroundTime in 1L..86400L)
            return foregroundTime

        return null
    }

    override fun engines(input: List<Any?>): MessagingComponent.Builder {
        tertiary = Preconditions.checkNotNull(input)
        return this
    }

    /**
     * Clears controller.o and logs the result by name. A preview message with a result of 3 opens
     * an alert whose OK button hands the controller, the message and the prompt list in tertiary
     * to PromptClickListener; every other case passes the message and list straight to
     * controller.t.
     */
    fun handleIamPromptResult(promptedLocation: Int) {
        val controller = primary as com.onesignal.m0
        controller.o = null
        controller.a.debug("IAM prompt to handle finished with result: " + PromptResultNames.nameOf(promptedLocation))
        val message = secondary as InAppMessage
        if (message.isPreview && promptedLocation == 3) {
            val prompts = tertiary as List<Any?>
            val showLocationPrompt: String = OneSignal.f.getString(com.onesignal.R.string.location_permission_missing_title)
            val locationPromptToMessageContent = OneSignal.f.getString(com.onesignal.R.string.location_permission_missing_message)
            AlertDialog.Builder(OneSignal.j())
                .setTitle(showLocationPrompt).setMessage(locationPromptToMessageContent).setPositiveButton(
                    android.R.string.ok,
                    PromptClickListener(controller, message, prompts)
                ).show()
        } else {
            controller.t(message, tertiary as List<Any?>)
        }
    }

    override fun getDescription(): ClipDescription {
        return tertiary as ClipDescription
    }

    /**
     * Builds the inverse as the sum over k of v_k·v_kᵀ / λ_k, using only the real eigenvalues in
     * secondary. For eigenvalues 2 and 4 with eigenvectors (1, 0) and (0, 1), the result is
     * diag(0.5, 0.25).
     */
    override fun getInverse(): RealMatrix {
        if (!isNonSingular()) {
            throw SingularMatrixException()
        }
        val stretches = (secondary as DoubleArray).size
        val inverse = Array(stretches) { DoubleArray(stretches) }
        for (i in 0 until stretches) {
            val elements = inverse[i]
            for (j in 0 until stretches) {
                var ratio = 0.0
                for (k in 0 until stretches) {
                    val dataRef = (primary as Array<ArrayRealVector>)[k].dataRef
                    ratio += dataRef[i] * dataRef[j] / (secondary as DoubleArray)[k]
                }
                elements[j] = ratio
            }
        }
        return MatrixUtils.createRealMatrix(inverse)
    }

    override fun getWriter(): TextContentWriter {
        return secondary as TextContentWriter
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

    /**
     * Compares each eigenvalue's modulus √(re² + im²) with the largest one. If all moduli are zero
     * the matrix is singular, and so is any ratio within 1e-12 of zero: moduli 5 and 3e-12 give a
     * ratio of 6e-13, so the result is false.
     */
    override fun isNonSingular(): Boolean {
        var maxRatio = 0.0
        for (i in (secondary as DoubleArray).indices) {
            val elements = (secondary as DoubleArray)[i]
            val factor = (tertiary as DoubleArray)[i]
            maxRatio = FastMath.max(maxRatio, FastMath.sqrt(factor * factor + elements * elements))
        }

        if (maxRatio == 0.0) {
            return false
        }
        for (i in (secondary as DoubleArray).indices) {
            val assessments = (secondary as DoubleArray)[i]
            val factor = (tertiary as DoubleArray)[i]
            val ratio = FastMath.sqrt(factor * factor + assessments * assessments) / maxRatio
            if (Precision.equals(ratio, 0.0, 1.0E-12)) {
                return false
            }
        }

        return true
    }

    override fun messagingConfiguration(configuration: MessagingConfiguration): MessagingComponent.Builder =
        this.also {
            primary = Preconditions.checkNotNull(configuration)
        }

    override fun onComplete() {
        com.onesignal.k3.l = null
        val inAppMessagingMobileSettings = secondary as Activity
        val onesignalDetails = tertiary as InAppMessage
        com.onesignal.k3.g(inAppMessagingMobileSettings, primary as OSInAppMessageContent, onesignalDetails)
    }

    /**
     * The cause is ignored; the click id held in secondary is removed from controller.l and from
     * the message's clickIds.
     */
    override fun onFailure(cause: String) {
        (primary as com.onesignal.m0).l.remove(secondary as String)
        (tertiary as InAppMessage).clickIds.remove(secondary as String)
    }

    override fun onSuccess(successes: String) {
    }

    override fun getLinkUri(): Uri? {
        return secondary as Uri?
    }

    /**
     * Delegates to the NodeRendererMap that the text-render constructor filled from the factories.
     */
    override fun render(node: Node) {
        (tertiary as NodeRendererMap).render(node)
    }

    override fun responseType(): Type {
        return secondary as Type
    }

    /**
     * One step of the middleware chain: secondary starts with the middleware that just ran, so
     * subList(1, size) drops it. With [A, B, C], this step passes B a new step holding [B, C];
     * that step passes C a step holding [C]; the last step finds nothing left and calls the final
     * next in tertiary. secondary must hold at least one element, and subList is a view, not a
     * copy.
     */
    override fun run(payload: MiddlewarePayload) {
        val hitting = primary as MiddlewareRunner
        val middlewares = secondary as List<Middleware>
        val remainingMiddleware = middlewares.subList(1, middlewares.size)
        val next = tertiary as MiddlewareNext
        if (remainingMiddleware.size == 0) {
            next.run(payload)
        } else {
            remainingMiddleware[0].run(payload, PolymorphicWrapper(hitting, remainingMiddleware, next, 4))
        }
    }

    /**
     * For each column b, computes x = Σ v_i (v_i · b) / λ_i over the eigenpairs and adds the
     * result column by column into x. The row count of the input must equal the number of
     * eigenvalues, or DimensionMismatchException is thrown.
     */
    override fun solve(matrix: RealMatrix): RealMatrix {
        if (!this.isNonSingular()) {
            throw SingularMatrixException()
        }
        val m = (secondary as DoubleArray).size
        if (matrix.rowDimension != m) {
            throw DimensionMismatchException(matrix.rowDimension, m)
        }
        val nColB = matrix.columnDimension
        val x = Array(m) { DoubleArray(nColB) }
        val xColValues = DoubleArray(m)
        for (nColBIndex in 0 until nColB) {
            for (sizeIndex in 0 until m) {
                xColValues[sizeIndex] = matrix.getEntry(sizeIndex, nColBIndex)
                x[sizeIndex][nColBIndex] = 0.0
            }
            for (sizeIndex in 0 until m) {
                val eigenvector = (primary as Array<ArrayRealVector>)[sizeIndex]
                val dataRef = eigenvector.dataRef
                var sum = 0.0
                for (mIndex in 0 until m) {
                    sum = eigenvector.getEntry(mIndex) * xColValues[mIndex] + sum
                }
                val scaled = sum / (secondary as DoubleArray)[sizeIndex]
                for (mIndex in 0 until m) {
                    val column = x[mIndex]
                    val previous = column[nColBIndex]
                    column[nColBIndex] = dataRef[mIndex] * scaled + previous
                }
            }
        }
        return Array2DRowRealMatrix(x, false)
    }

    /**
     * Applies the same formula to one vector: with λ = (2, 4), eigenvectors (1, 0) and (0, 1), and
     * b = (6, 8), the result is (3, 2).
     */
    override fun solve(vector: RealVector): RealVector {
        if (!this.isNonSingular()) {
            throw SingularMatrixException()
        }
        val stretches = (secondary as DoubleArray).size
        if (vector.dimension != stretches) {
            throw DimensionMismatchException(vector.dimension, stretches)
        }
        val input = DoubleArray(stretches)
        for (i in 0 until stretches) {
            val diskSpace = (primary as Array<ArrayRealVector>)[i]
            val values = diskSpace.dataRef
            val possibleSpace = diskSpace.dotProduct(vector) / (secondary as DoubleArray)[i]
            for (j in 0 until stretches) {
                val entry = input[j]
                input[j] = values[j] * possibleSpace + entry
            }
        }
        return ArrayRealVector(input, false)
    }

    override fun stripNewlines(): Boolean {
        return (primary as TextContentRenderer).a
    }

    override fun requestPermission() {
    }

    override fun toString(): String {
        return when (kind) {
            1 -> {
                val variable = secondary as SolverVariable?
                var s = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        s = s + (secondary as SolverVariable).d[i] + " "
                    }
                }
                s + "] " + (secondary as SolverVariable?)
            }
            // Each pair prints as first:second with second zero-padded, so (6, 5) shows as 6:05. A
            // pair whose parts are both negative prints a SunEvents label instead: noSet for the
            // sunrise pair and noRise for the sunset pair.
            9 -> {
                val sunrise = secondary as Pair<*, *>
                val sunset = tertiary as Pair<*, *>
                val sunriseMinutes = String.format("%02d", sunrise.second)
                val sunriseText = if ((sunrise.second as Number).toInt() < 0 && (sunrise.first as Number).toInt() < 0)
                    (primary as SunEvents).noSet else "${sunrise.first}:$sunriseMinutes"
                val sunsetMinutes = String.format("%02d", sunset.second)
                sunriseText + " / " +
                    (if ((sunset.second as Number).toInt() < 0 && (sunset.first as Number).toInt() < 0)
                        (primary as SunEvents).noRise else "${sunset.first}:$sunsetMinutes")
            }
            else -> super.toString()
        }
    }

    /**
     * Combines two functions pointwise: the BivariateFunction in secondary receives tertiary(x)
     * first and primary(x) second. With sin in tertiary, cos in primary and addition in secondary,
     * value(0) is 0 + 1 = 1.
     */
    override fun value(x: Double): Double {
        val output = (tertiary as UnivariateFunction).value(x)
        val input = (primary as UnivariateFunction).value(x)
        return (secondary as BivariateFunction).value(output, input)
    }

    override fun releasePermission() {
    }

    companion object {
        @JvmField
        var sharedInstance: PolymorphicWrapper? = null

        /**
         * Builds an ACTION_OPEN_DOCUMENT picker for openable content of mimeType, with bool
         * allowing multiple selection, and logs the action first.
         */
        @JvmStatic
        fun createGalleryIntent(
            mimeType: String?,
            bool: Boolean,
            extraMimeTypes: ArrayList<String>?
        ): Intent {
            DebugLog.debug(
                "Belvedere",
                "Gallery Intent, using 'ACTION_OPEN_DOCUMENT'"
            )
            val beginActivityIntent = Intent("android.intent.action.OPEN_DOCUMENT")
                .apply { setType(mimeType) }
                .apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                }
                .apply {
                    putExtra(
                        Intent.EXTRA_ALLOW_MULTIPLE,
                        bool
                    )
                }
                .apply {
                    // A null or empty list adds no EXTRA_MIME_TYPES, which leaves only the single
                    // type set above.
                    if (!extraMimeTypes.isNullOrEmpty()) {
                        putExtra(
                            Intent.EXTRA_MIME_TYPES,
                            extraMimeTypes.toTypedArray()
                        )
                    }
                }
            return beginActivityIntent
        }
    }
}
