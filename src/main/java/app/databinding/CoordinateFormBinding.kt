/*
 * Keeps a coordinate entry form in step with a WaypointEditViewModel by tracking which values have
 * changed. Setting the view model, a change reported through j0 for one of four observed values,
 * or a full reset in d0 each write a bit into mDirtyFlags under the object's lock. V then takes
 * and clears those bits and refreshes only the views whose mask overlaps them. The visibility of
 * the coordinate and first-input views follows whether the view model has a coordinate system, and
 * the elevation and distance texts follow the location held in locationLive.
 */
package app.databinding

import android.location.Location
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.d_2
import androidx.lifecycle.l0_2
import com.google.android.gms.internal.play_billing.q1_2
import com.google.android.material.textview.MaterialTextView
import com.dalsatix.android.gaiagps.pro.R
import app.element.ElementRowDelegate
import app.util3.GeoUtils
import app.util3.UnitFormat
import app.download2.WaypointEditViewModel

class CoordinateFormBinding(
  bindingComponent: d_2,
  rootView: View,
  forms: LinearLayout,
  coordinateInputMode: MaterialTextView,
  coordinateInputModeIcon: ImageView,
  coordinateInputUnit: MaterialTextView,
  coordinateInputUnitIcon: ImageView,
  input1: MaterialTextView,
  input2: EditText,
  label1: MaterialTextView,
  label2: MaterialTextView,
  locationText: EditText
) : AddressFormBindingBase(bindingComponent, rootView, forms, coordinateInputMode,
        coordinateInputModeIcon, coordinateInputUnit, coordinateInputUnitIcon, input1, input2,
        label1, label2, locationText) {
    /**
     * Pending-change bits, read and written only under synchronized(this): 0x1 firstInputText, 0x2
     * locationLive, 0x4 secondInputText, 0x8 coordinateSystemName, 0x10 a new view model and 0x20
     * a full refresh from d0. It starts at 0, so nothing is pending until one of those paths sets
     * a bit.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    /**
     * Only variable id 27 is accepted; its value is cast to WaypointEditViewModel? and handed to
     * setViewModel. Any other id returns false and changes nothing, and a non-null value of
     * another type makes the cast throw.
     */
    override fun r0(variableId: Int, variable: Any?): Boolean {
        when(variableId) {
          // variable id of the view model
          27 -> setViewModel(
                  variable as WaypointEditViewModel?)
          else -> return false
        }
        return true
    }

    override fun setViewModel(viewModel: WaypointEditViewModel?) {
        this.viewModel = viewModel
        // 0x10 is part of every mask V tests (0x3f, 0x31, 0x30, 0x32, 0x34, 0x38). So after a new
        // view model, null included, every observed value is looked up again and the visibility is
        // recomputed.
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
        }
        I(27)
        n0()
    }

    companion object {

      /**
       * Maps R.id.icon_button to 9 and R.id.coordinate_form_container to 10, filled once when the
       * companion object is initialized.
       */
      @JvmField
      val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.icon_button, 9)
            sViewsWithIds.put(R.id.coordinate_form_container, 10)
        }
    }

    /**
     * True while any change still waits for V; the flags are read under the same lock the writers
     * use.
     */
    override fun a0(): Boolean {
        synchronized(this) {
            return mDirtyFlags  != 0L
        }
    }

    override fun d0() {
        synchronized(this) {
                // Assigns 0x20 instead of ORing it in, which drops any earlier bits. That loses
                // nothing, because 0x20 lies inside every mask V tests, so the next pass rebuilds
                // all texts and visibilities.
                mDirtyFlags  = 0x20L
        }
        n0()
    }

    /**
     * Local field ids match the first argument V passes to s0: 0 firstInputText, 1 locationLive, 2
     * secondInputText, 3 coordinateSystemName. The result tells whether a bit was set, and an
     * unknown id returns false.
     */
    override fun j0(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelFirstInputText(observable, fieldId)
            }
            1 -> {
                return onChangeViewModelLocationLive(observable, fieldId)
            }
            2 -> {
                return onChangeViewModelSecondInputText(observable, fieldId)
            }
            3 -> {
                return onChangeViewModelCoordinateSystemName(observable, fieldId)
            }
        }
        return false
    }

    // field id 0 stands for every property of the observable
    private fun onChangeViewModelFirstInputText(observable: Any?, fieldId: Int): Boolean {
        // Only field id 0 marks the first input text dirty (0x1); any other field id leaves the
        // flags alone and returns false.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags  = mDirtyFlags  or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelLocationLive(observable: Any?, fieldId: Int): Boolean {
        // Sets 0x2, which V's masks 0x3f and 0x32 pick up to re-read the location and redraw the
        // elevation and distance texts.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags  = mDirtyFlags  or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelSecondInputText(observable: Any?, fieldId: Int): Boolean {
        // Sets 0x4, picked up by mask 0x34, which re-reads and rewrites only the second input.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags  = mDirtyFlags  or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCoordinateSystemName(observable: Any?, fieldId: Int): Boolean {
        // Sets 0x8, picked up by mask 0x38, which re-reads the coordinate system name for
        // coordinateText.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags  = mDirtyFlags  or 0x8L
                }
                return true
            }
        }
        return false
    }

    override fun V() {
        var dirtyFlags = 0L
        // Copying and zeroing the flags in one locked step means a change reported while V runs
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // localize variables for thread safety
        val viewModel = this.viewModel
        var firstInputTextValue: String? = null
        var location: Location? = null
        var viewModelLocationLive: l0_2<out Pair<Location?, *>>? = null
        var secondInputTextValue: String? = null
        var coordinateSystemNameValue: String? = null
        var inputVisibility = 0
        var coordinateVisibility = 0

        // 0x3f covers all six bits. Example: if only locationLive changed (0x2), then 0x2 & 0x31
        // is 0, so the first input is skipped, while 0x2 & 0x32 is 0x2, so the location is read
        // again.
        if ((dirtyFlags and 0x3fL) != 0L) {

            if ((dirtyFlags and 0x31L) != 0L) {
                var viewModelFirstInputText: l0_2<String>? = null
                if (viewModel != null) {
                    viewModelFirstInputText = viewModel.firstInputText
                }
                // With no view model the observable is null, s0 receives null for local field 0,
                // and the first input value stays null.
                s0(0, viewModelFirstInputText)

                firstInputTextValue = viewModelFirstInputText?.value
            }
            val formFlags = dirtyFlags and 0x30L
            if (formFlags != 0L) {
                // coordinateSystem is read directly, not through s0, so a later change to it shows
                // only after setViewModel or d0 sets 0x10 or 0x20. A null view model counts as
                // having no coordinate system.
                val hasCoordinateSystem = viewModel?.coordinateSystem != null

                if (formFlags != 0L) {
                    if(hasCoordinateSystem) {
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }
                if ((dirtyFlags and 0x30L) != 0L) {
                    if(hasCoordinateSystem) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                // Both values come from the same test. With a coordinate system every affected
                // view is VISIBLE; otherwise it is GONE, which removes it from layout instead of
                // just hiding it.
                inputVisibility = if (hasCoordinateSystem) View.VISIBLE else View.GONE
                coordinateVisibility = if (hasCoordinateSystem) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                if (viewModel != null) {
                    viewModelLocationLive = viewModel.locationLive
                }
                s0(1, viewModelLocationLive)

                // The observed value is a pair whose first element is the location. A null pair or
                // a null first element leaves location null.
                val locationPair = viewModelLocationLive?.value
                if (locationPair != null) {
                    location = locationPair.first
                }
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                var viewModelSecondInputText: l0_2<String>? = null
                if (viewModel != null) {
                    viewModelSecondInputText = viewModel.secondInputText
                }
                s0(2, viewModelSecondInputText)

                secondInputTextValue = viewModelSecondInputText?.value
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                var viewModelCoordinateSystemName: l0_2<String>? = null
                if (viewModel != null) {
                    viewModelCoordinateSystemName = viewModel.coordinateSystemName
                }
                s0(3, viewModelCoordinateSystemName)

                coordinateSystemNameValue = viewModelCoordinateSystemName?.value
            }
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            val view = elevationText
            // The formatted elevation appears only when the location exists, reports an altitude,
            // and GeoUtils.isValidAltitude accepts it. Otherwise the same format string is filled
            // with R.string.unknown.
            if (location != null && location.hasAltitude() && GeoUtils.isValidAltitude(location.altitude)) {
                view.text = view.context.getString(R.string.elevation_format,
                        UnitFormat.formatElevation(location.altitude, true))
            } else {
                view.text = view.context.getString(R.string.elevation_format,
                        view.context.getString(R.string.unknown))
            }
            // distanceText is updated in the same pass with the same location, null included.
            ElementRowDelegate.updateDistanceText(distanceText, location)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            q1_2.N(coordinateText, coordinateSystemNameValue)
        }
        // Example: after setViewModel with a view model whose coordinateSystem is null, all five
        // views become GONE.
        if ((dirtyFlags and 0x30L) != 0L) {
            coordinateText.visibility = coordinateVisibility
            coordinateIcon.visibility = coordinateVisibility
            coordinateLabel.visibility = coordinateVisibility
            firstInput.visibility = inputVisibility
            firstLabel.visibility = inputVisibility
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            q1_2.N(firstInput, firstInputTextValue)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            q1_2.N(secondInput, secondInputTextValue)
        }
    }
}
