/*
 * Shows an elevation chart for the geometry held by an ElementPageViewModel. Setting the view
 * model sets bit 0x2. executeBindings then fetches the view model's geometry LiveData and
 * registers it in observer slot 0, so each later value change comes back through onFieldChange as
 * bit 0x1 and starts another pass. When a geometry is present, the loading indicator is hidden and
 * the chart is shown or hidden by geometry type.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.dalsatix.elementpages.viewmodels.ElementPageViewModel
import app.waypoint.util.IconUtils
import com.google.android.material.button.MaterialButton
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.widget.charts.ElevationChart

class ElevationChartBindingImpl private constructor(root: View, bindings: Array<Any?>) : ElevationChartBinding(null, root, bindings[2] as ElevationChart) {
    /**
     * Bit 0x1 means the geometry value changed, 0x2 that the view model was replaced and 0x4 a
     * full rebind. -1 leaves all bits pending until invalidateAll sets 0x4.
     */
    var mDirtyFlags: Long = -1
    val layout: ConstraintLayout

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds))

    init {
        val loadingIndicator = bindings[3] as ProgressBar
        val viewOnMapButton = bindings[1] as MaterialButton
        this.layout = bindings[0] as ConstraintLayout
        this.layout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = this.viewModel
        var geometryValue: Geometry? = null
        if ((dirtyFlags and 0x7L) != 0L) {
            val viewModelGeometryLiveData: LiveData<*>?
            if (viewModel != null) {
                viewModelGeometryLiveData = viewModel.geometry
            } else {
                viewModelGeometryLiveData = null
            }
            // Registering null when there is no view model drops any earlier observer in slot 0,
            // so an old view model's geometry stops starting rebinds.
            updateLiveDataRegistration(0, viewModelGeometryLiveData)
            if (viewModelGeometryLiveData != null) {
                geometryValue = viewModelGeometryLiveData.value as Geometry?
            }
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            val view: View = this.layout
            // A null geometry changes nothing here, so the loading indicator keeps whatever
            // visibility it already had.
            if (geometryValue != null) {
                view.findViewById<ProgressBar>(R.id.loading_indicator)!!.visibility = View.GONE
                val elevationChart = view.findViewById<ElevationChart>(R.id.elevation_chart)!!
                // A LineString is charted as it is, and a MultiLineString is first converted by
                // IconUtils.toLineString. Any other geometry, such as a Point, hides the chart and
                // returns.
                val line = when (geometryValue) {
                    is LineString -> geometryValue
                    is MultiLineString -> IconUtils.toLineString(geometryValue)
                    else -> {
                        elevationChart.visibility = View.GONE
                        return
                    }
                }
                elevationChart.visibility = View.VISIBLE
                elevationChart.setLineString(line)
                return
            }
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelGeometryLiveData(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelGeometryLiveData(liveData: LiveData<*>?, fieldId: Int): Boolean {
        // Only field id 0, the LiveData's value, is tracked; other ids are ignored.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Variable id 10 is the view model; any other id returns false.
        if (10 == variableId) {
            viewModel = variable as ElementPageViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(10)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Maps view ids to slots in the bindings array. The chart sits at 2 and is passed to the
         * superclass, the button at 1 and the indicator at 3; slot 0 is the root ConstraintLayout.
         */
        init {
            sViewsWithIds.put(R.id.view_on_map_button, 1)
            sViewsWithIds.put(R.id.elevation_chart, 2)
            sViewsWithIds.put(R.id.loading_indicator, 3)
        }
    }
}
