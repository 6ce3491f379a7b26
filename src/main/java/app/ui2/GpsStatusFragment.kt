/*
 * Shows the GPS receiver's state on screen, possibly inside a dialog: recording state, connection
 * state, provider name, last location, satellite counts and time to first fix, plus a bar chart of
 * the satellite series. While resumed, the fragment is registered as a location listener on
 * customGpsProvider, and each location update refreshes the text, grows the chart's y range if
 * needed and redraws. onCreateView must run first, because it assigns binding and creates the
 * series through updateRange before adding the series to the plot.
 */
package app.ui2

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.compass.CustomGpsProvider
import app.compass.LocationCallback
import app.coordinates.CoordinateConverter
import app.data.TrackRecordingController
import app.databinding.ChartBinding
import app.math.MathUtils
import app.sections.ViewUtils
import app.util3.NetworkMonitor
import com.androidplot.Plot
import com.androidplot.ui.widget.TextLabelWidget
import com.androidplot.ui.widget.Widget
import com.androidplot.xy.BarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.StepMode
import com.androidplot.xy.XYGraphWidget
import com.google.android.gms.internal.measurement.TrackCropSaveTask
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import javax.inject.Inject
import platform.AnalyticsController

@AndroidEntryPoint
class GpsStatusFragment : HiltBaseFragment(), LocationCallback {
    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var coordinateUtil: CoordinateConverter

    @Inject
    lateinit var customGpsProvider: CustomGpsProvider

    @Inject
    lateinit var trackRecordingController: TrackRecordingController

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    /**
     * Assigned in onCreateView. refreshStatus runs from onResume, which comes after view creation,
     * so the binding is set by then.
     */
    lateinit var binding: ChartBinding

    /**
     * Top of the chart's y axis. It starts at 10 and is only ever raised, by updateRange.
     */
    private var rangeMax = 10.0
    /**
     * Created on the first updateRange call. Other code checks isInitialized before reading it.
     */
    lateinit var satellitesSeries: SatelliteSeries

    /**
     * Rewrites every status text from the provider's current state, then asks the provider to log
     * its status. It is called from onResume and on each location change.
     */
    fun refreshStatus() {
        // These two local names are crossed relative to their views: usedSatellites holds the
        // in-view text and gets the total satellite count, while viewSatellites holds the used
        // text and gets the count of satellites used in the fix.
        val usedSatellites = binding.satellitesInViewText
        val viewSatellites = binding.usedSatellitesText
        val timeToFirstFixStr = binding.fixTimeText

        val recordingStatusText = binding.recordingStatusText
        recordingStatusText.text = (if (this.trackRecordingController.isRecording) getString(R.string.on) else getString(
            R.string.off
        ))

        val connectionStatusText = binding.connectionStatusText
        val providerStatus = this.customGpsProvider.providerStatus
        // Maps the provider status code to a label: 0 is Not Connected, 8 Can't Locate, 1
        // Connecting, STATUS_AVAILABLE Connected, 4 Connection Lost, and any other value Unknown.
        connectionStatusText.text = ((if (providerStatus == 0) "Not Connected" else if (providerStatus == 8) "Can't Locate" else if (providerStatus == 1) "Connecting" else if (providerStatus == CustomGpsProvider.STATUS_AVAILABLE) "Connected" else if (providerStatus == 4) "Connection Lost" else "Unknown"))

        // This is still filled in even though onCreateView sets the view to GONE.
        binding.listenerCount.text = (customGpsProvider.listeners.size.toString() + "")
        binding.providerNameText.text = (customGpsProvider.providerName)
        binding.locationText.text = (customGpsProvider.lastLocation?.let {
            coordinateUtil.formatLocation(
                it
            )
        } ?: getString(R.string.unknown_location))
        val satelliteStatus = this.customGpsProvider.satelliteStatus
        // With neither a legacy GpsStatus nor a GnssStatus reported, both counts show 0 and the
        // fix time shows the no-fix text.
        if (satelliteStatus.gpsStatus == null && satelliteStatus.gnssStatus == null) {
            timeToFirstFixStr.text = (getString(R.string.no_fix_yet))
            usedSatellites.text = ("0")
            viewSatellites.text = ("0")
        } else {
            var string: String? = null
            // A fix time is shown only while the provider reports STATUS_AVAILABLE. A null
            // timeToFirstFix is shown as 0, and the value is divided by 1000 before being put into
            // the seconds string.
            if (this.customGpsProvider.providerStatus == CustomGpsProvider.STATUS_AVAILABLE) {
                val context = getContext()
                // When the fragment is detached, string stays null and the fix time text is
                // cleared.
                if (context != null) {
                    string = context.getString(
                        R.string.seconds,
                        (if (satelliteStatus.timeToFirstFix == null) 0
                        else satelliteStatus.timeToFirstFix)?.div(1000)
                    )
                }
            } else {
                string = getString(R.string.no_fix_yet)
            }
            timeToFirstFixStr.text = (string)
            val satellites = satelliteStatus.satellites
            usedSatellites.text = (satellites.size.toString() + "")
            // Counts the satellites flagged usedInFix. The total list size is shown separately
            // above.
            var usedCount = 0
            val it = satellites.iterator()
            while (it.hasNext()) {
                if (it.next().usedInFix) {
                    usedCount++
                }
            }
            viewSatellites.text = (usedCount.toString() + "")
        }
        this.customGpsProvider.logStatus()
    }

    /**
     * This lazily creates the series, so it must run before the series is added to the plot. The
     * range changes only when f exceeds the current maximum. The new maximum is ceil((f + 1) /
     * 10) * 10, never below 10.
     */
    private fun updateRange(f: Float) {
        if (!::satellitesSeries.isInitialized ) {
            satellitesSeries = SatelliteSeries(this)
        }
        this.satellitesSeries.refresh()
        if (f > this.rangeMax) {
            // Worked example: f = 20 gives ceil(21 / 10) * 10 = 30, so a bar exactly on a multiple
            // of ten still has room above it. Because rangeMax never shrinks, the axis keeps its
            // largest size for the life of the fragment.
            this.rangeMax = kotlin.math.max(kotlin.math.ceil((f + 1) / 10) * 10.0, 10.0)
            binding.plotView.setRangeBoundaries(
                Integer.valueOf(0),
                java.lang.Double.valueOf(rangeMax),
                BoundaryMode.FIXED
            )
        }
    }

    override fun onLocationChanged(location: Location) {
        this.refreshStatus()
        if (::satellitesSeries.isInitialized) this.satellitesSeries.refresh()
        // updateRange refreshes the series again and then raises the y range if the new maximum is
        // above rangeMax.
        if (::satellitesSeries.isInitialized) this.updateRange(this.satellitesSeries.maxValue)
        // The plot does not repaint on its own after the series data changes, so each update ends
        // with a redraw.
        binding.plotView.redraw()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {

        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            // A window feature has to be requested before the dialog's content is set, so this
            // comes before inflation.
            dialog.requestWindowFeature(1)
        }
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.gps_status,
            viewGroup,
            false
        )

        dialog?.setCancelable(true)

        val viewLine = binding.listenerCount
        viewLine.visibility = View.GONE

        val wp_post_id = binding.listenerCountLabel
        wp_post_id.setVisibility(View.GONE)


        val resolveThemeColor: Int =
            ViewUtils.resolveThemeColor(requireContext(), R.attr.colorOnBackground)
        val iArr: IntArray = intArrayOf(Color.red(resolveThemeColor),
            Color.green(resolveThemeColor),
            Color.blue(resolveThemeColor))

        // This call has to come before addSeries because it creates the series. On the first view
        // creation it passes 0, which leaves the range at 10. If the view is created again, the
        // existing series' maximum is reused.
        updateRange(if (::satellitesSeries.isInitialized) satellitesSeries.maxValue else 0.0f)

        val imgAttLevel = binding.plotView
        // Bars are filled with the theme color at alpha 153 of 255, which is about 60 percent
        // opacity, and are outlined with the full theme color.
        val doubleBarFormatter = BarFormatter(
            Color.argb(153,
                iArr[0],
                iArr[1],
                iArr[2]), resolveThemeColor)
        imgAttLevel.addSeries(satellitesSeries, doubleBarFormatter)
        imgAttLevel.setTitle(getString(R.string.satellites))



        val graphWidget: XYGraphWidget? = imgAttLevel.graph
        if (graphWidget != null) {
            val lineLabelStyle = graphWidget.getLineLabelStyle(XYGraphWidget.Edge.LEFT)
            if (lineLabelStyle != null) {
                lineLabelStyle.paint.color = resolveThemeColor
                // The "##" pattern makes the left axis show whole numbers only.
                lineLabelStyle.format =(DecimalFormat("##"))
            }
        }
        // The y axis is fixed at 0 to rangeMax with gridlines every 10, so a range of 30 shows
        // ticks at 0, 10, 20 and 30.
        imgAttLevel.setRangeBoundaries(
            Integer.valueOf(0),
            java.lang.Double.valueOf(rangeMax),
            BoundaryMode.FIXED
        )
        imgAttLevel.setRangeStepMode(StepMode.INCREMENT_BY_VAL)
        imgAttLevel.setRangeStepValue(10.0)
        val graphWidget2: XYGraphWidget? = imgAttLevel.graph
        if (graphWidget2 != null) {
            val lineLabelStyle2 = graphWidget2.getLineLabelStyle(XYGraphWidget.Edge.BOTTOM)
            if (lineLabelStyle2 != null) {
                lineLabelStyle2.paint.color = resolveThemeColor
                lineLabelStyle2.format = (StatFormatter(this, 0))
            }
        }
        // The x axis steps by one unit, giving each domain index its own tick.
        imgAttLevel.setDomainStepMode(StepMode.INCREMENT_BY_VAL)
        imgAttLevel.setDomainStepValue(1.0)
        val domainTitle2: TextLabelWidget? = imgAttLevel.domainTitle
        if (domainTitle2 != null) {
            val label_paint = domainTitle2.labelPaint
            if (label_paint != null) {
                label_paint.setColor(resolveThemeColor)
            }
        }
        imgAttLevel.setBorderStyle(Plot.BorderStyle.SQUARE,
            null as Float?,
            null as Float?)





        val basePaint = Paint()
        basePaint.setColor(resolveThemeColor)
        basePaint.setStrokeWidth(2.0f)
        imgAttLevel.setBorderPaint(basePaint)
        val legend: Widget? = imgAttLevel.legend
        if (legend != null) {
            legend.setVisible(false)
        }
        // The renderer lookup can yield null, so the safe cast and null check skip the bar styling
        // in that case instead of throwing.
        val barRenderer: BarRenderer? = imgAttLevel.getRenderer(
            BarRenderer::class.java) as? BarRenderer
        if (barRenderer != null) {
            barRenderer.setBarRenderStyle(BarRenderer.BarRenderStyle.SIDE_BY_SIDE)
            barRenderer.setBarWidthStyle(BarRenderer.BarWidthStyle.VARIABLE_WIDTH)
            barRenderer.setBarGap(5f)
        }


        TrackCropSaveTask.observe(networkMonitor.connectionType, this, {

        })

        return binding.root
    }

    /**
     * Unregistering here keeps location callbacks from reaching the fragment while it is paused.
     * onResume registers it again.
     */
    override fun onPause() {
        this.customGpsProvider.removeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        this.analyticsController.trackScreen("GPS Status Fragment")
        this.customGpsProvider.addListener(this)
        // Refreshing right away keeps the screen from showing stale values until the next location
        // update arrives.
        this.refreshStatus()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
