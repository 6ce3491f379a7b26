/*
 * Backs two row layouts with one class, choosing between them by layoutId. Layout 0 shows a label
 * string and a value string in a title text and a selectable text view, and updates each only when
 * its own variable changed. Layout 1 observes the location LiveData of an ElementPageViewModel and
 * shows a title, an elevation line and location text from the current Location. The meaning of the
 * three Any? fields, the dirty bits and the accepted variable ids all depend on layoutId, which
 * executeBindings, onFieldChange and setVariable read on every call.
 */
package app.databinding

import android.location.Location
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.element.ElementRowDelegate
import app.elementpage2.ElementPageViewModel
import app.util3.GeoUtils
import app.util3.UnitFormat
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textview.MaterialTextView
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.widget.SelectableTextView

/**
 * Layout 1 reserves one observer slot for the location LiveData; other layouts observe nothing.
 */
class MultiLayoutBinding private constructor(root: View, layoutId: Int, bindings: Array<Any?>) :
    ViewDataBinding(null, root, if (layoutId == 1) 1 else 0) {
    /**
     * Must stay equal to the value the views were mapped with in init, since each method casts the
     * shared fields according to it.
     */
    var layoutId: Int = layoutId
    /**
     * In layout 0, bit 0x1 is the label, 0x2 the value and 0x4 a full rebind. In layout 1, bit 0x1
     * is the location value, 0x2 the view model and 0x4 a full rebind.
     */
    var mDirtyFlags: Long = -1
    val titleText: MaterialTextView

    // With layout 1 these three fields hold the elevation text view, the location text view and the
    // view model; otherwise they hold the label string, the value string and the value text view.
    var labelText: Any? = null
    var valueText: Any? = null
    var valueViewOrViewModel: Any? = null

    /**
     * Layout 1 maps four views; other layouts map three.
     */
    constructor(root: View, layoutId: Int) : this(
        root,
        layoutId,
        ViewDataBinding.mapBindings(null, root, if (layoutId == 1) 4 else 3, null, null)
    )

    init {
        when (layoutId) {
            1 -> {
                // Layout 1 slots are 0 for the LinearLayout root, 1 for the location text, 2 for
                // the title and 3 for the elevation text.
                this.titleText = bindings[2] as MaterialTextView
                labelText = bindings[3] as MaterialTextView
                valueText = bindings[1] as MaterialTextView
                this.titleText.setTag(null)
                (labelText as MaterialTextView).setTag(null)
                (bindings[0] as LinearLayout).setTag(null)
                (valueText as MaterialTextView).setTag(null)
            }
            else -> {
                (bindings[0] as FlexboxLayout).setTag(null)
                // Other layouts use slot 0 for the FlexboxLayout root, 1 for the title and 2 for
                // the SelectableTextView, which is kept in valueViewOrViewModel.
                this.titleText = bindings[1] as MaterialTextView
                this.titleText.setTag(null)
                val valueView = bindings[2] as SelectableTextView
                valueViewOrViewModel = valueView
                valueView.setTag(null)
            }
        }
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        if (layoutId == 0) {
            val dirtyFlags = synchronized(this) {
                val flags = mDirtyFlags
                mDirtyFlags = 0
                flags
            }
            // Mask 0x5 updates the title for a label change or a full rebind, and 0x6 updates the
            // value view for a value change or a full rebind. Setting only the value, for example,
            // leaves the title untouched.
            val labelText = labelText as String?
            val valueText = valueText as String?
            if ((dirtyFlags and 0x5L) != 0L) {
                com.google.android.gms.internal.measurement.y4_2.U(this.titleText, labelText, null)
            }
            if ((dirtyFlags and 0x6L) != 0L) {
                com.google.android.gms.internal.measurement.y4_2.U(valueViewOrViewModel as SelectableTextView, valueText, null)
            }
        } else {
            val dirtyFlags = synchronized(this) {
                val flags = mDirtyFlags
                mDirtyFlags = 0
                flags
            }
            val viewModel = valueViewOrViewModel as ElementPageViewModel?
            var location: Location? = null
            if ((dirtyFlags and 0x7L) != 0L) {
                val viewModelLocationLiveData: LiveData<*>?
                if (viewModel != null) {
                    viewModelLocationLiveData = viewModel.locationLiveData
                } else {
                    viewModelLocationLiveData = null
                }
                // Registers the view model's location LiveData in slot 0, or null to drop an
                // earlier registration when there is no view model.
                updateLiveDataRegistration(0, viewModelLocationLiveData)
                if (viewModelLocationLiveData != null) {
                    location = viewModelLocationLiveData.value as Location?
                }
            }
            if ((dirtyFlags and 0x7L) != 0L) {
                com.google.android.gms.internal.play_billing.q1_2.M(this.titleText, location)
                val elevationView = labelText as MaterialTextView
                // Elevation is shown only for a non-null Location that has an altitude which
                // GeoUtils.isValidAltitude accepts. Otherwise it is GONE, including when the
                // LiveData holds no value yet.
                if (location != null && location.hasAltitude() && GeoUtils.isValidAltitude(location.altitude)) {
                    elevationView.visibility = View.VISIBLE
                    elevationView.text = elevationView.context
                        .getString(R.string.elevation_format, UnitFormat.formatElevation(location.altitude, true))
                } else {
                    elevationView.visibility = View.GONE
                }
                // Receives null when there is no location.
                ElementRowDelegate.setLocationText(valueText as MaterialTextView, location)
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
        // Layout 0 has no observed fields.
        if (layoutId == 0) {
            return false
        }
        // Only slot 0 with field id 0, the LiveData value, sets bit 0x1.
        if (localFieldId == 0) {
            val liveData = `object` as LiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Layout 0 accepts ids 14 (label) and 15 (value), and layout 1 accepts 10 (view model).
        // Every other id returns false.
        if (layoutId == 0) {
            if (14 == variableId) {
                labelText = variable as String?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(14)
                requestRebind()
            } else if (15 == variableId) {
                valueText = variable as String?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(15)
                requestRebind()
            } else {
                variableSet = false
            }
        } else if (10 == variableId) {
            valueViewOrViewModel = variable as ElementPageViewModel?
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
}
