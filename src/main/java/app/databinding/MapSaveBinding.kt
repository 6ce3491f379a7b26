/*
 * Keeps a map save form in step with a MapDownloadViewModel using pending-change bits. Five
 * observed values each report through j0 to a handler that ORs one bit into mDirtyFlags: the
 * activity name, the privacy level held in errorState, and the summary, detail and name texts.
 * setViewModel adds 0x20 and d0 replaces everything with 0x40. V takes and clears the bits,
 * re-reads only the values whose mask overlaps them, derives six visibilities from the view
 * model's saveOptions, and writes the texts and the privacy title and description.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.d_2
import androidx.lifecycle.l0_2
import com.google.android.gms.internal.play_billing.q1_2
import com.google.android.material.textview.MaterialTextView
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.PrivacyAccessLevel
import save.SaveOptions
import app.download2.MapDownloadViewModel

class MapSaveBinding(
  bindingComponent: d_2,
  rootView: View,
  localize0: ConstraintLayout,
  localize2: ConstraintLayout,
  mapPreview: ImageView,
  mapSummary: MaterialTextView,
  sizeEst: MaterialTextView,
  softInputScrollView: View,
  tilesEst: MaterialTextView,
  nameSaveNameTitle: MaterialTextView,
  nameSavePrivacyButton: MaterialTextView,
  mapDrawerNextIcon: ImageView,
  mapsName: MaterialTextView,
  detailsOfElevation: MaterialTextView,
  localize2Icon: ImageView,
  publicTextView: MaterialTextView,
  elevationLimit: AutoCompleteTextView,
  elevationInput1: EditText,
  elevationTitle: MaterialTextView,
  localize3: ConstraintLayout,
  elevationInput2UnifiedRows: MaterialTextView,
  saveButtonApp: MaterialTextView,
  saveMapsErrorTitle: MaterialTextView,
  saveMapsErrorMessage: MaterialTextView,
  saveButton: MaterialTextView
) : SearchBinding(bindingComponent, rootView, localize0, localize2, mapPreview, mapSummary, sizeEst,
        softInputScrollView, tilesEst, nameSaveNameTitle, nameSavePrivacyButton, mapDrawerNextIcon,
        mapsName, detailsOfElevation, localize2Icon, publicTextView, elevationLimit, elevationInput1,
        elevationTitle, localize3, elevationInput2UnifiedRows, saveButtonApp, saveMapsErrorTitle,
        saveMapsErrorMessage, saveButton) {
    /**
     * Bits guarded by synchronized(this): 0x1 chooseActivityName, 0x2 errorState, 0x4 summaryText,
     * 0x8 detailText, 0x10 nameText, 0x20 a new view model and 0x40 a full refresh from d0.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    /**
     * Variable id 27 is the only one accepted; its value is cast to MapDownloadViewModel? and
     * passed to setViewModel, and any other id returns false. A non-null value of another type
     * makes the cast throw.
     */
    override fun r0(variableId: Int, variable: Any?): Boolean {
        when(variableId) {
          // variable id of the view model
          27 -> setViewModel(
                  variable as MapDownloadViewModel?)
          else -> return false
        }
        return true
    }

    override fun setViewModel(viewModel: MapDownloadViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
                // 0x20 is in every mask V tests (0x7f, 0x61, 0x62, 0x60, 0x64, 0x68, 0x70). So
                // swapping the view model, even to null, re-reads all five values and the save
                // options.
                mDirtyFlags = mDirtyFlags or 0x20L
        }
        I(27)
        n0()
    }

    companion object {

      /**
       * Maps eight layout ids to the indexes 19 through 26, filled once when the companion object
       * is initialized.
       */
      @JvmField
      val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.name_save_scroll, 19)
            sViewsWithIds.put(R.id.name_save_name_title, 20)
            sViewsWithIds.put(R.id.name_save_privacy_button, 21)
            sViewsWithIds.put(R.id.map_preview, 22)
            sViewsWithIds.put(R.id.map_summary, 23)
            sViewsWithIds.put(R.id.tiles_est, 24)
            sViewsWithIds.put(R.id.size_est, 25)
            sViewsWithIds.put(R.id.map_drawer_next_icon, 26)
        }
    }

    /**
     * True while any bit still waits for V, read under the same lock as the writers.
     */
    override fun a0(): Boolean {
        synchronized(this) {
            return mDirtyFlags  != 0L
        }
    }

    override fun d0() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x40 alone lies in every V mask and forces a
                // complete redraw.
                mDirtyFlags  = 0x40L
        }
        n0()
    }

    /**
     * Local field ids match the first argument V gives s0: 0 chooseActivityName, 1 errorState, 2
     * summaryText, 3 detailText, 4 nameText. Unknown ids return false without touching the flags.
     */
    override fun j0(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelChooseActivityName(observable, fieldId)
            }
            1 -> {
                return onChangeViewModelErrorState(observable, fieldId)
            }
            2 -> {
                return onChangeViewModelSummaryText(observable, fieldId)
            }
            3 -> {
                return onChangeViewModelDetailText(observable, fieldId)
            }
            4 -> {
                return onChangeViewModelNameText(observable, fieldId)
            }
        }
        return false
    }

    // field id 0 stands for every property of the observable
    private fun onChangeViewModelChooseActivityName(observable: Any?, fieldId: Int): Boolean {
        // Field id 0 sets 0x1, which V's masks 0x7f and 0x61 pick up to refresh the activity
        // value. Any other field id returns false.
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

    private fun onChangeViewModelErrorState(observable: Any?, fieldId: Int): Boolean {
        // Sets 0x2, picked up by mask 0x62, which reloads the privacy level and rewrites its title
        // and description.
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

    private fun onChangeViewModelSummaryText(observable: Any?, fieldId: Int): Boolean {
        // Sets 0x4, picked up by mask 0x64, which re-reads only the summary text.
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

    private fun onChangeViewModelDetailText(observable: Any?, fieldId: Int): Boolean {
        // Sets 0x8, picked up by mask 0x68, which re-reads only the detail text.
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

    private fun onChangeViewModelNameText(observable: Any?, fieldId: Int): Boolean {
        // Sets 0x10, picked up by mask 0x70, which re-reads only the name text.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags  = mDirtyFlags  or 0x10L
                }
                return true
            }
        }
        return false
    }

    override fun V() {
        var dirtyFlags = 0L
        // Taking and clearing the bits in one locked step lets a change that arrives during V set
        // its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // localize variables for thread safety
        val viewModel = this.viewModel
        var chooseActivityNameValue: String? = null
        var errorStateValue: PrivacyAccessLevel? = null
        var summaryTextValue: String? = null
        var detailTextValue: String? = null
        var nameTextValue: String? = null
        var savableVisibility = 0
        var waypointVisibility = 0
        var locationVisibility = 0
        var optionsVisibility = 0
        var optionsInputVisibility = 0
        var criteriaVisibility = 0

        // 0x7f covers all seven bits. Example: if only the summary text changed (0x4), its AND
        // with 0x61, 0x62, 0x60, 0x68 and 0x70 is 0 in each case. So only summaryText is re-read
        // and only summaryValue is written.
        if ((dirtyFlags and 0x7fL) != 0L) {

            if ((dirtyFlags and 0x61L) != 0L) {
                var viewModelChooseActivityName: l0_2<String>? = null
                if (viewModel != null) {
                    viewModelChooseActivityName = viewModel.chooseActivityName
                }
                // With no view model s0 receives null for local field 0, and the activity name
                // stays null.
                s0(0, viewModelChooseActivityName)

                chooseActivityNameValue = viewModelChooseActivityName?.value
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                var viewModelErrorState: l0_2<PrivacyAccessLevel>? = null
                if (viewModel != null) {
                    viewModelErrorState = viewModel.errorState
                }
                s0(1, viewModelErrorState)

                errorStateValue = viewModelErrorState?.value
            }
            val optionsFlags = dirtyFlags and 0x60L
            if (optionsFlags != 0L) {
                // saveOptions is read directly, not through s0, so a change to it shows only after
                // setViewModel or d0 sets 0x20 or 0x40.
                var saveOptions: SaveOptions? = null
                if (viewModel != null) {
                    saveOptions = viewModel.saveOptions
                }
                var savable = false
                var hasLocation = false
                var hasCriteria = false
                var isWaypointItem = false
                // hasOptions depends only on saveOptions being present. When it is null the four
                // other flags stay false, so every view driven by the options ends up GONE.
                val hasOptions = saveOptions != null
                if (saveOptions != null) {
                    hasLocation = saveOptions.hasLocation
                    hasCriteria = saveOptions.hasCriteria
                    savable = saveOptions.savable
                    isWaypointItem = saveOptions.isWaypointItem
                }

                if (optionsFlags != 0L) {
                    if(hasOptions) {
                        dirtyFlags = dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                }
                if ((dirtyFlags and 0x60L) != 0L) {
                    if(hasLocation) {
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                if ((dirtyFlags and 0x60L) != 0L) {
                    if(hasCriteria) {
                        dirtyFlags = dirtyFlags or 0x10000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x8000L
                    }
                }
                if ((dirtyFlags and 0x60L) != 0L) {
                    if(savable) {
                        dirtyFlags = dirtyFlags or 0x100L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                }
                if ((dirtyFlags and 0x60L) != 0L) {
                    if(hasOptions) {
                        dirtyFlags = dirtyFlags or 0x40000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20000L
                    }
                }
                if ((dirtyFlags and 0x60L) != 0L) {
                    if(isWaypointItem) {
                        dirtyFlags = dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                }
                // Example: saveOptions with hasLocation true, hasCriteria false, savable true and
                // isWaypointItem false makes the activity, summary, detail and savable views
                // VISIBLE and the criteria and waypoint views GONE.
                optionsVisibility = if (hasOptions) View.VISIBLE else View.GONE
                locationVisibility = if (hasLocation) View.VISIBLE else View.GONE
                criteriaVisibility = if (hasCriteria) View.VISIBLE else View.GONE
                optionsInputVisibility = if (hasOptions) View.VISIBLE else View.GONE
                savableVisibility = if (savable) View.VISIBLE else View.GONE
                waypointVisibility = if (isWaypointItem) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                var viewModelSummaryText: l0_2<String>? = null
                if (viewModel != null) {
                    viewModelSummaryText = viewModel.summaryText
                }
                s0(2, viewModelSummaryText)

                summaryTextValue = viewModelSummaryText?.value
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                var viewModelDetailText: l0_2<String>? = null
                if (viewModel != null) {
                    viewModelDetailText = viewModel.detailText
                }
                s0(3, viewModelDetailText)

                detailTextValue = viewModelDetailText?.value
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                var viewModelNameText: l0_2<String>? = null
                if (viewModel != null) {
                    viewModelNameText = viewModel.nameText
                }
                s0(4, viewModelNameText)

                nameTextValue = viewModelNameText?.value
            }
        }
        if ((dirtyFlags and 0x60L) != 0L) {
            // This block runs under the same 0x60 bits that computed the visibilities inside the
            // 0x7f block, so the starting values of 0 are never written here.
            savableLayout.visibility = savableVisibility
            waypointLabel.visibility = waypointVisibility
            waypointDivider.visibility = waypointVisibility
            waypointValue.visibility = waypointVisibility
            savableLabel.visibility = savableVisibility
            activityValue.visibility = locationVisibility
            activityIcon.visibility = locationVisibility
            activityLabel.visibility = locationVisibility
            summaryValue.visibility = optionsVisibility
            summaryIcon.visibility = optionsVisibility
            summaryLabel.visibility = optionsVisibility
            detailInput.visibility = optionsInputVisibility
            detailLabel.visibility = optionsInputVisibility
            criteriaLayout.visibility = criteriaVisibility
            criteriaLabel.visibility = criteriaVisibility
        }
        // Each text write uses the same mask as the read that produced its value, so a value is
        // passed to q1_2.N only in a pass where it was re-read. Without a view model, null is
        // passed.
        if ((dirtyFlags and 0x61L) != 0L) {
            q1_2.N(activityValue, chooseActivityNameValue)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            q1_2.N(summaryValue, summaryTextValue)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            q1_2.N(nameInput, nameTextValue)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            q1_2.N(detailInput, detailTextValue)
        }
        // A null privacy level clears both the description and the title. Otherwise each is set
        // from the level's descriptionResId and titleResId.
        if ((dirtyFlags and 0x62L) != 0L) {
            val privacyDescription = this.privacyDescription
            if (errorStateValue != null) {
                privacyDescription.setText(errorStateValue.descriptionResId)
            } else {
                privacyDescription.text = null
            }
            val privacyTitle = this.privacyTitle
            if (errorStateValue != null) {
                privacyTitle.setText(errorStateValue.titleResId)
                // This return only skips clearing the title below; nothing else follows in V.
                return
            }
            privacyTitle.text = null
        }
    }
}
