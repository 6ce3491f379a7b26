/*
 * Packs many unrelated roles into one class. Each instance keeps a kind code and two untyped
 * slots, primary and secondary, which its constructors fill, and every method casts those slots to
 * the types its role needs. The roles include a tag-aware rule registry, a latitude/longitude pair
 * kept in degree form and converted to and from Point, a coordinate filter feeding CommonBits, SVG
 * attribute and colour lookup, billing event logging and receiver teardown, and ViewPager inset
 * dispatch. It also adapts Commons Math solvers, curve fitters, step interpolators and
 * finite-difference differentiators into function objects. Calling a method meant for a different
 * role than the one the slots were built for ends in a ClassCastException.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View

import androidx.collection.ArraySet
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import androidx.window.embedding.EmbeddingRule

import com.android.billingclient.api.AlternativeBillingListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.zzax
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.cct.CCTDestination
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzff
import com.google.android.gms.internal.play_billing.zzfm
import com.google.android.gms.internal.play_billing.zzfy
import com.google.android.gms.internal.play_billing.zzfz
import com.larvalabs.svgandroid.SVGColors
import com.larvalabs.svgandroid.SVGParser
import com.mapbox.geojson.Point

import java.util.ArrayList
import java.util.HashMap

import org.apache.commons.math3.RealFieldElement
import org.apache.commons.math3.analysis.ParametricUnivariateFunction
import org.apache.commons.math3.analysis.RealFieldUnivariateFunction
import org.apache.commons.math3.analysis.UnivariateFunction
import org.apache.commons.math3.analysis.UnivariateMatrixFunction
import org.apache.commons.math3.analysis.UnivariateVectorFunction
import org.apache.commons.math3.analysis.differentiation.DerivativeStructure
import org.apache.commons.math3.analysis.differentiation.FiniteDifferencesDifferentiator
import org.apache.commons.math3.analysis.differentiation.MultivariateDifferentiableVectorFunction
import org.apache.commons.math3.analysis.differentiation.UnivariateDifferentiableMatrixFunction
import org.apache.commons.math3.analysis.differentiation.UnivariateDifferentiableVectorFunction
import org.apache.commons.math3.dfp.Dfp
import org.apache.commons.math3.dfp.UnivariateDfpFunction
import org.apache.commons.math3.distribution.RealDistribution
import org.apache.commons.math3.exception.MaxCountExceededException
import org.apache.commons.math3.exception.NumberIsTooLargeException
import org.apache.commons.math3.linear.DecompositionSolver
import org.apache.commons.math3.linear.MatrixUtils
import org.apache.commons.math3.linear.RealMatrix
import org.apache.commons.math3.linear.RealVector
import org.apache.commons.math3.ml.neuralnet.FeatureInitializer
import org.apache.commons.math3.ode.events.EventState
import org.apache.commons.math3.ode.events.FieldEventState
import org.apache.commons.math3.ode.sampling.FieldStepInterpolator
import org.apache.commons.math3.ode.sampling.StepInterpolator
import org.apache.commons.math3.optimization.fitting.CurveFitter
import org.apache.commons.math3.optimization.fitting.WeightedObservedPoint
import org.apache.commons.math3.optimization.general.NonLinearConjugateGradientOptimizer
import org.apache.commons.math3.util.FastMath
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.CoordinateFilter
import org.locationtech.jts.geom.LineSegment
import org.locationtech.jts.index.kdtree.KdNode
import org.locationtech.jts.index.kdtree.KdNodeVisitor
import org.locationtech.jts.precision.CommonBits
import org.xml.sax.Attributes

/**
 * The type parameter T is used only by value(element: T); every other role ignores it.
 */
class MultiTypeHolder<T : RealFieldElement<T>> : OnApplyWindowInsetsListener, UnivariateDifferentiableVectorFunction,
    UnivariateDifferentiableMatrixFunction, RealFieldUnivariateFunction<T>, DecompositionSolver,
    FeatureInitializer, UnivariateFunction, MultivariateDifferentiableVectorFunction, KdNodeVisitor,
    CoordinateFilter {
    /**
     * Stores the kind and both slots as given, with no check that they fit the kind.
     */
    constructor(kind: Int, value1: Any?, value2: Any?) {
        this.kind = kind
        primary = value1
        secondary = value2
    }

    /**
     * Defaults to kind 8: two DmsComponent objects, where primary holds latitude and secondary
     * holds longitude, as toPoint and setPoint read them.
     */
    constructor() : this(8)

    // Creates the pair of backing objects that the given kind works on.
    constructor(kind: Int) {
        this.kind = kind
        // Any kind other than 8, 9 or 29 gets an empty set and an empty tag map, which is the
        // state registerRule expects.
        when (kind) {
            8 -> {
                primary = DmsComponent()
                secondary = DmsComponent()
            }
            9 -> {
                primary = DmsDirectionComponent()
                secondary = DmsDirectionComponent()
            }
            29 -> {
                primary = CommonBits()
                secondary = CommonBits()
            }
            else -> {
                primary = ArraySet<EmbeddingRule>()
                secondary = HashMap<String, EmbeddingRule>()
            }
        }
    }

    /**
     * The logger argument is not kept; the result is a kind 9 holder of two DmsDirectionComponent
     * objects.
     */
    constructor(
        loggerSource: ErrorLogger?
    ) : this(9)

    /**
     * The argument is dropped, and both slots stay null rather than going through the kind-based
     * setup above.
     */
    constructor(kind: Int, argument: Any?) : this(kind, null, null)

    /**
     * Builds a kind 0 holder: the two ints go with positions 0 and 1, and the three-value form
     * below adds a middle position at 0.5.
     */
    constructor(start: Int, end: Int) : this(0, intArrayOf(start, end), floatArrayOf(0.0f, 1.0f))

    constructor(start: Int, center: Int, end: Int) : this(
        0,
        intArrayOf(start, center, end),
        floatArrayOf(0.0f, 0.5f, 1.0f)
    )

    constructor(
        viewPager: ViewPager?
    ) : this(2, Rect(), viewPager)

    constructor(text: String?) : this(11, text, null)
    constructor(text: String?, list: List<*>?) : this(11, text, list)
    constructor(list: ArrayList<*>?) : this(28, list, LineSegment())
    /**
     * The float list must hold at least as many entries as the int list, or an index error is
     * thrown; extra floats are ignored.
     */
    constructor(list: ArrayList<Int>, list1: ArrayList<Float>) : this(
        0,
        IntArray(list.size) { index -> list[index] },
        FloatArray(list.size) { index -> list1[index] })

    /**
     * Records the thread that built the holder, alongside the given value.
     */
    constructor(value: Any?) : this(10, value, Thread.currentThread())

    constructor(deserializer: KotlinUnitDeserializer?) : this(15, null)
    constructor(deserializer: LongUnitDeserializer?) : this(16, null)

    /**
     * Kind 6 keeps the context in primary. Secondary is replaced by a PurchaseBroadcast that is
     * given this holder, so unregisterReceiver can later find the receiver through the holder's
     * secondary slot.
     */
    constructor(
        context: Context?,
        listener: PurchasesUpdatedListener?,
        listener1: AlternativeBillingListener?,
        holder: MultiTypeHolder<*>?
    ) : this(6, context, null) {
        secondary = PurchaseBroadcast(this, listener, listener1, holder)
    }

    /**
     * Kind 5 keeps the info in primary and a BillingEventTransport in secondary. If setting up the
     * transport throws anything, the transport is marked disabled instead of the constructor
     * failing, so logBillingEvent can still be called.
     */
    constructor(
        context: Context?, info: zzfm?
    ) : this(5, info, null) {
        val eventTransport = BillingEventTransport()
        try {
            TransportRuntime.initialize(context)
            eventTransport.transport = TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE)
                .getTransport("PLAY_BILLING_LIBRARY", zzfz::class.java, Encoding.of("proto"), zzax.zza)
        } catch (e: Throwable) {
            eventTransport.disabled = true
        }
        secondary = eventTransport
    }

    constructor(context: Context?, holder: MultiTypeHolder<*>?) : this(6, context, null) {
        secondary = PurchaseBroadcast(this, holder)
    }

    /**
     * The argument order is reversed: the first argument lands in secondary and the second in
     * primary.
     */
    constructor(secondaryValue: Any?, primaryValue: Any?, kind: Int) : this(kind, primaryValue, secondaryValue)

    constructor(
        solver: DecompositionSolver?,
        matrix: RealMatrix?
    ) : this(21, solver, matrix)

    /**
     * Kind 7 keeps the raw attributes in secondary. Primary becomes a StyleSet only when a style
     * attribute exists; otherwise it stays null, and getAttribute then reads the attributes alone.
     */
    constructor(attributes: Attributes?) : this(7, null, attributes) {
        val s = SVGParser.getStringAttr("style", attributes)
        if (s != null) primary = StyleSet(s, 0)
    }

    /**
     * The int argument is ignored.
     */
    constructor(attributes: Attributes?, ignored: Int) : this(attributes)

    // Selects which of the roles below this instance plays.
    @JvmField
    var kind: Int = 0

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Rules without a tag live only in the set; tagged rules are also indexed by tag in the map.
     * For example, if rule A has tag "x" and rule B with tag "x" is registered with
     * throwOnDuplicate false, A is removed from the set and B replaces it in both the map and the
     * set.
     */
    fun registerRule(rule: EmbeddingRule, throwOnDuplicate: Boolean) {
        // Re-registering a rule already in the set returns here, before any tag check, so it never
        // counts as a duplicate.
        if ((primary as ArraySet<EmbeddingRule>).contains(rule)) return

        val tag = rule.tag
        if (tag == null) {
            (primary as ArraySet<EmbeddingRule>).add(rule)
        } else if ((secondary as HashMap<String, EmbeddingRule>).containsKey(tag)) {
            if (throwOnDuplicate) {
                throw IllegalArgumentException(
                    ErrorLogger.concat("Duplicated tag: ", tag, ". Tag must be unique among all registered rules")
                )
            }
            // Before B is stored, the rule already held under this tag is looked up so it can be
            // dropped from the set, which keeps the set and the map in step.
            val rule1 = (secondary as HashMap<String, EmbeddingRule>)[tag]
            (primary as ArraySet<EmbeddingRule>).remove(rule1)
            (secondary as HashMap<String, EmbeddingRule>)[tag] = rule
            (primary as ArraySet<EmbeddingRule>).add(rule)
        } else {
            (secondary as HashMap<String, EmbeddingRule>)[tag] = rule
            (primary as ArraySet<EmbeddingRule>).add(rule)
        }
    }

    /**
     * A value from the parsed style map wins over a plain attribute with the same name. The plain
     * attribute is used only when there is no StyleSet or the style map lacks the key.
     */
    fun getAttribute(s: String?): String? {
        var value: String? = null
        val styleSet = primary as StyleSet?
        if (styleSet != null)
            value = (styleSet.styles as HashMap<String, String>)[s]
        return value ?: SVGParser.getStringAttr(s, secondary as Attributes?)
    }

    /**
     * Returns null both when the attribute is missing and when it does not parse; for example,
     * "12px" fails toFloat and yields null.
     */
    fun getFloatAttribute(s: String?): Float? {
        val value = getAttribute(s)
        if (value == null) return null
        return try {
            value.toFloat()
        } catch (e: NumberFormatException) {
            null
        }
    }

    /**
     * For kind 8, each value is degrees plus minutes/60: 12 degrees 30 minutes gives 12.5. Other
     * kinds use each component's own toDecimal. Secondary gives the longitude and primary the
     * latitude.
     */
    fun toPoint(): Point {
        return when (kind) {
            8 -> {
                val dmsLon = (secondary as DmsComponent)
                var lon =
                    dmsLon.degrees + dmsLon.minutes / 60.0
                // Taking -abs instead of negating keeps the result negative even when degrees are
                // already stored with a minus sign.
                if (dmsLon.negative) lon = -Math.abs(lon)

                val dmsLat = (primary as DmsComponent)
                val lat =
                    dmsLat.degrees + dmsLat.minutes / 60.0
                return if (dmsLat.negative) {
                    Point.fromLngLat(lon, -Math.abs(lat))
                } else {
                    Point.fromLngLat(lon, lat)
                }
            }
            else -> Point.fromLngLat(
                (secondary as DmsDirectionComponent).toDecimal(),
                (primary as DmsDirectionComponent).toDecimal()
            )
        }
    }

    /**
     * Each coordinate's x goes into the primary CommonBits and its y into the secondary one, as
     * the kind 29 constructor sets up.
     */
    override fun filter(coordinate: Coordinate) {
        (primary as CommonBits).add(coordinate.x)
        (secondary as CommonBits).add(coordinate.y)
    }

    /**
     * This is the reverse of toPoint: latitude goes into primary and longitude into secondary.
     * Every kind except 8 expects DmsDirectionComponent slots.
     */
    fun setPoint(point: Point) {
        when (kind) {
            8 -> {
                (primary as DmsComponent).setDecimal(point.latitude())
                (secondary as DmsComponent).setDecimal(point.longitude())
            }
            else -> {
                (primary as DmsDirectionComponent).setDecimal(point.latitude());
                (secondary as DmsDirectionComponent).setDecimal(point.longitude());
            }
        }
    }

    /**
     * Solves against an identity matrix sized by the secondary matrix's row count, so the result
     * is secondary times the decomposition's inverse, as solve below defines it.
     */
    override fun getInverse(): RealMatrix {
        return solve(MatrixUtils.createRealIdentityMatrix((secondary as RealMatrix).rowDimension))
    }

    /**
     * Builds an event that carries the stored info when primary is non-null plus the given value,
     * then hands it to the transport in secondary.
     */
    fun logBillingEvent(param: zzfb) {
        // Failures while logging are only reported, never rethrown.
        try {
            val event: zzfy = zzfz.zzv()
            (primary as zzfm?)?.let { event.zzk(it) }
            event.zzi(param)
            (secondary as BillingEventTransport).send(event.zzc() as zzfz)
        } catch (t: Throwable) {
            zzb.zzj(
                "BillingLogger",
                "Unable to log."
            )
        }
    }

    /**
     * Works like logBillingEvent, but sets the given value through the builder's other setter
     * before sending.
     */
    fun logBillingErrorEvent(param: zzff) {
        // Failures while logging are only reported, never rethrown.
        try {
            val event = zzfz.zzv()
            (primary as zzfm?)?.let { event.zzk(it) }
            event.zzj(param)
            (secondary as BillingEventTransport).send(event.zzc() as zzfz)
        } catch (t: Throwable) {
            zzb.zzj(
                "BillingLogger",
                "Unable to log."
            )
        }
    }

    /**
     * The answer comes entirely from the wrapped solver in primary; the matrix in secondary plays
     * no part.
     */
    override fun isNonSingular(): Boolean {
        return (primary as DecompositionSolver).isNonSingular
    }

    /**
     * Unregisters only while the broadcast's registered flag is set, then clears the flag, so a
     * second call only logs a message instead of unregistering twice. If the flag is set and the
     * context is null, the !! throws NullPointerException.
     */
    fun unregisterReceiver() {
        (secondary as PurchaseBroadcast).let { clas ->
            (primary as Context?).let {
                if (clas.registered) {
                    it!!.unregisterReceiver(clas.owner.secondary as PurchaseBroadcast)
                    clas.registered = false
                } else {
                    zzb.zzj(
                        "BillingBroadcastManager",
                        "Receiver is not registered."
                    )
                }
            }
        }
    }

    /**
     * Lets the view handle the insets first, and returns at once if they were consumed. Otherwise
     * every page child is sent the same insets, and each side ends at the smallest value any child
     * reports. For example, with a top inset of 50 and children reporting 50 and 0, the result's
     * top is 0.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val applied: WindowInsetsCompat = ViewCompat.onApplyWindowInsets(view, insets)
        if (applied.isConsumed) {
            return applied
        } else {
            (primary as Rect).let { rect ->
                // Shrink to the smallest insets reported by any child.
                rect.left = applied.systemWindowInsetLeft
                // The shared Rect in primary is reset from the current insets on every call, so
                // values from an earlier call never carry over.
                rect.top = applied.systemWindowInsetTop
                rect.right = applied.systemWindowInsetRight
                rect.bottom = applied.systemWindowInsetBottom

                (secondary as ViewPager).let { pager ->
                    for (i in 0 until pager.childCount) {
                        // Each child gets the original applied insets, not the running minimum, so
                        // the result does not depend on child order.
                        val childInsets: WindowInsetsCompat =
                            ViewCompat
                                .dispatchApplyWindowInsets(
                                    pager.getChildAt(i), applied
                                )
                        rect.left = Math
                            .min(childInsets.systemWindowInsetLeft, rect.left)
                        rect.top = Math
                            .min(childInsets.systemWindowInsetTop, rect.top)
                        rect.right = Math
                            .min(childInsets.systemWindowInsetRight, rect.right)
                        rect.bottom = Math
                            .min(childInsets.systemWindowInsetBottom, rect.bottom)
                    }
                    return applied
                        .replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
                }
            }
        }
    }

    /**
     * Returns secondary times the decomposition's solution, so the matrix in secondary is applied
     * after the solve.
     */
    override fun solve(matrix: RealMatrix): RealMatrix {
        return (secondary as RealMatrix).multiply((primary as DecompositionSolver).solve(matrix))
    }

    override fun solve(vector: RealVector): RealVector {
        return (secondary as RealMatrix).operate((primary as DecompositionSolver).solve(vector))
    }

    /**
     * Each call adds a fresh random sample to the primary initializer's value, so repeated calls
     * return different numbers.
     */
    override fun value(): Double {
        return (primary as FeatureInitializer).value() + (secondary as RealDistribution).sample()
    }

    /**
     * For kind 23, moves the interpolator to time x and evaluates the event handler's switching
     * function on the complete state; MaxCountExceededException is rethrown wrapped. For every
     * other kind, returns the dot product of the gradient at point + x*direction with the
     * direction in primary. For example, with point (1,2), direction (1,0) and x 0.5, the gradient
     * is taken at (1.5,2) and only its first component remains.
     */
    override fun value_5(x: Double): Double {
        return when (kind) {
            23 -> {
                try {
                    (primary as StepInterpolator).setInterpolatedTime(x)
                    (secondary as EventState).let {
                        it.handler.g(
                            x,
                            it.getCompleteState(primary as StepInterpolator)
                        )
                    }
                } catch (mcee: MaxCountExceededException) {
                    throw WrappedMaxCountException(mcee)
                }
            }
            else -> {
                (secondary as NonLinearConjugateGradientOptimizer).let {
                    // The point is cloned so that moving along the direction does not change the
                    // optimizer's stored point.
                    val evaluationPoint = it.point.clone()

                    for (i in evaluationPoint.indices) {
                        evaluationPoint[i] += x * (primary as DoubleArray)[i]
                    }

                    val gradient = it.computeObjectiveGradient(evaluationPoint)
                    var dotProduct = 0.0
                    for (i in gradient.indices) {
                        dotProduct += gradient[i] * (primary as DoubleArray)[i]
                    }
                    dotProduct
                }
            }
        }
    }

    /**
     * Kind 19 requires the element to be a Dfp. Every other kind treats the element as a time,
     * reads the interpolated state there, and evaluates the event handler on it.
     */
    override fun value(element: T): T {
        return when (kind) {
            19 -> (primary as UnivariateDfpFunction).value(element as Dfp) as T
            else -> (secondary as FieldEventState<T>).handler.g((primary as FieldStepInterpolator<T>).getInterpolatedState(element))
        }
    }

    override fun value_3(x: Double): DoubleArray {
        return (primary as UnivariateVectorFunction).value_3(x)
    }

    /**
     * Evaluates the model at each observation's x with the given parameters. The result has one
     * entry per observation, in the fitter's observation order.
     */
    override fun value_2(parameters: DoubleArray): DoubleArray {
        return (secondary as CurveFitter<*>).let {
            val values = DoubleArray(it.observations.size)
            var i = 0
            val observations: List<WeightedObservedPoint> =
                it.observations as ArrayList<WeightedObservedPoint>
            for (p in observations) {
                values[i++] = (primary as ParametricUnivariateFunction).value(p.x, parameters)
            }

            values
        }
    }

    /**
     * Approximates derivatives of the vector function in primary by sampling it nbPoints times.
     * The derivative order must be below nbPoints. The sampling window starts at the parameter,
     * clamped to tMin..tMax, minus halfSampleSpan: with parameter 1, halfSampleSpan 0.2, stepSize
     * 0.1 and nbPoints 5, samples fall at 0.8, 0.9, 1.0, 1.1 and 1.2.
     */
    override fun value_4(structure: DerivativeStructure): Array<DerivativeStructure> {
        if (structure.order >= (secondary as FiniteDifferencesDifferentiator).nbPoints) {
            throw NumberIsTooLargeException(
                structure.order,
                (secondary as FiniteDifferencesDifferentiator).nbPoints, false
            )
        }

        // create the sample points
        val parameter = structure.value
        // The order check guarantees nbPoints is at least 1, so the loop runs at least once and
        // sample is non-null by the time the derivatives are computed.
        var sample: Array<DoubleArray>? = null
        val delta =
            FastMath.max(
                FastMath.min(
                    parameter,
                    (secondary as FiniteDifferencesDifferentiator).tMax
                ),
                (secondary as FiniteDifferencesDifferentiator).tMin
            ) - (secondary as FiniteDifferencesDifferentiator).halfSampleSpan
        for (i in 0 until (secondary as FiniteDifferencesDifferentiator).nbPoints) {

            val value =
                (primary as UnivariateVectorFunction).value_3(i * (secondary as FiniteDifferencesDifferentiator).stepSize + delta)

            // The number of components is known only after the first evaluation, so the array is
            // sized then. Later evaluations are assumed to return the same length.
            if (i == 0) {
                sample =
                    Array(value.size) { DoubleArray((secondary as FiniteDifferencesDifferentiator).nbPoints) }
            }

            // Samples are stored transposed, as [component][sample point], so each component's row
            // can be passed alone to the differentiator helper.
            for (j in value.indices) {
                sample!![j][i] = value[j]
            }
        }

        // compute all derivatives of all components
        val returner = arrayOfNulls<DerivativeStructure>(sample!!.size)

        // Every component uses the same window start (delta) that its samples were taken from.
        for (i in returner.indices) {
            returner[i] =
                FiniteDifferencesDifferentiator.a(
                    (secondary as FiniteDifferencesDifferentiator),
                    structure,
                    delta,
                    sample[i]
                )
        }
        return returner as Array<DerivativeStructure>
    }

    /**
     * For each observation, builds a first-order structure whose value is the model's value and
     * whose partial derivative j is gradient[j]. For example, with two parameters, a value of 3
     * and a gradient of (2,5), the structure has value 3 and partials 2 and 5.
     */
    override fun value(structures: Array<DerivativeStructure>): Array<DerivativeStructure> {
        // Only the parameter values are kept; any derivative parts of the incoming structures are
        // dropped.
        val point = DoubleArray(structures.size) { index -> structures[index].value }

        return (secondary as CurveFitter<*>).let {
            val returner =
                arrayOfNulls<DerivativeStructure>(it.observations.size)
            var i = 0
            val observations: List<WeightedObservedPoint> =
                it.observations as ArrayList<WeightedObservedPoint>
            for (p in observations) {
                var value: DerivativeStructure =
                    DerivativeStructure(structures.size, 1, (primary as ParametricUnivariateFunction).value(p.x, point))
                val derivatives = (primary as ParametricUnivariateFunction).gradient(p.x, point)
                for (j in structures.indices) {
                    value = value.add(
                        DerivativeStructure(structures.size, 1, j, 0.0).multiply(derivatives[j])
                    )
                }
                returner[i++] = value
            }
            returner
        } as Array<DerivativeStructure>
    }

    override fun value(x: Double): Array<DoubleArray> {
        return (primary as UnivariateMatrixFunction).value(x)
    }

    /**
     * This is the matrix version of value_4, using the same window and order rule, with samples
     * stored as [row][column][sample point].
     */
    override fun value(structure: DerivativeStructure): Array<Array<DerivativeStructure>> {
        if (structure.order >= (secondary as FiniteDifferencesDifferentiator).nbPoints)
            throw NumberIsTooLargeException(
                structure.order,
                (secondary as FiniteDifferencesDifferentiator).nbPoints, false
            )

        // create the sample points
        val parameter = structure.value
        var sample: Array<Array<DoubleArray>>? = null
        val delta =
            FastMath.max(
                FastMath.min(
                    parameter,
                    (secondary as FiniteDifferencesDifferentiator).tMax
                ),
                (secondary as FiniteDifferencesDifferentiator).tMin
            ) - (secondary as FiniteDifferencesDifferentiator).halfSampleSpan

        for (i in 0 until (secondary as FiniteDifferencesDifferentiator).nbPoints) {
            val value =
                (primary as UnivariateMatrixFunction).value(i * (secondary as FiniteDifferencesDifferentiator).stepSize + delta)

            if (i == 0) {
                val rows = value.size
                // The column count comes from the first row, so an evaluation with no rows throws
                // here, and every row is assumed to be as wide as the first.
                val columns = value[0].size
                sample = Array(rows) {
                    Array(columns) { DoubleArray((secondary as FiniteDifferencesDifferentiator).nbPoints) }
                }
            }

            for (j in value.indices) {
                for (k in value[j].indices) {
                    sample!![j][k][i] = value[j][k]
                }
            }
        }

        // compute all derivatives of all components
        val columns = sample!![0].size
        val returner =
            Array(sample.size) { arrayOfNulls<DerivativeStructure>(columns) }

        // Each matrix entry is differentiated on its own, from its own row of samples.
        for (i in returner.indices) {
            for (j in sample[i].indices) {
                returner[i][j] =
                    FiniteDifferencesDifferentiator.a(
                        (secondary as FiniteDifferencesDifferentiator),
                        structure,
                        delta,
                        sample[i][j]
                    )
            }
        }

        return returner as Array<Array<DerivativeStructure>>
    }

    /**
     * Collects the visited nodes into the list in primary, in the order the tree visits them.
     */
    override fun visit(node: KdNode) {
        (primary as MutableList<KdNode>).add(node)
    }

    companion object {
        @JvmStatic
        fun parseColor(s: String?): Int? {
            return if (s == null) {
                null
            } else if (s.startsWith("#")) {
                try {
                    return Color.parseColor(s)
                } catch (e: IllegalArgumentException) {
                    return null
                }
            } else if (s.startsWith("rgb(") && s.endsWith(")")) {
                // Spaces are not trimmed, so "rgb(255, 0, 0)" fails parsing and gives null; fewer
                // than three parts also gives null. Each component is masked to 8 bits and packed
                // as 0xRRGGBB with no alpha, so a component of 300 becomes 44.
                val split = s.substring(4, s.length - 1).split(",").toTypedArray()
                return try {
                    val r: Int =
                        parseComponent(split[0])
                    val g: Int =
                        parseComponent(split[1])
                    val b: Int =
                        parseComponent(split[2])
                    (b and 0xFF) or (((r and 0xFF) shl 16) or ((g and 0xFF) shl 8))
                } catch (e: NumberFormatException) {
                    null
                } catch (e: ArrayIndexOutOfBoundsException) {
                    null
                }
            } else {
                SVGColors.mapColour(s)
            }
        }

        /**
         * A trailing "%" scales the value to 0..255 and rounds it: "50%" gives round(127.5) = 128.
         * Percentages are not clamped here, and any other text must be a plain integer or
         * NumberFormatException is thrown.
         */
        @JvmStatic
        @Throws(NumberFormatException::class)
        fun parseComponent(s: String): Int {

            return if (s.endsWith("%")) {
                Math.round(s.substring(0, s.length - 1).toFloat() / 100 * 255)
            } else {
                s.toInt()
            }
        }
    }
}
