/*
 * Holds the state of a dialog that names a track, picks one activity for it and saves it.
 * setTrackDetails loads a track and a newly built endeavor list, pressing the endeavor that
 * matches the track's first activity. onItemSelectionChanged then keeps at most one endeavor in
 * the list pressed and copies that choice into the track's activity list. save writes the name,
 * saves the track and resets every field. The dialog observes the LiveData fields, so changes made
 * inside the endeavor list are pushed by setting the list again.
 */
package com.dalsatix.dialogs.nameandsave

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fasterxml.jackson.databind.ObjectMapper
import androidx.lifecycle.ViewModel
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.activitiesmenu.ActivityType
import com.dalsatix.endeavors.EndeavorButtonAdapter
import com.dalsatix.endeavors.EndeavorListFactory
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Track
import ly.iterative.itly.Itly

class NameAndSaveDialogViewModel : ViewModel(), EndeavorButtonAdapter.ItemSelectionChangedListener {
    /**
     * Created on the first read of endeavorCategories, and it has no value until setTrackDetails
     * fills it; save sets it back to null.
     */
    private val lazyEndeavorCategories: Lazy<MutableLiveData<List<EndeavorListFactory.JsonStructuredEndeavor>>> =
        lazy {
            MutableLiveData<List<EndeavorListFactory.JsonStructuredEndeavor>>()
        }
    val endeavorCategories: MutableLiveData<List<EndeavorListFactory.JsonStructuredEndeavor>>
        get() = lazyEndeavorCategories.value

    /**
     * Holds a string resource id rather than text, and goes back to the choose-activity id
     * whenever no endeavor is pressed.
     */
    val chosenEndeavorTitle = MutableLiveData<Int>(R.string.name_and_save_dialog_choose_activity)
    val parentFolderTitle = MutableLiveData<String>(MapApplication.getInstance().getString(R.string.name_and_save_dialog_choose_folder))
    val track = MutableLiveData<Track>()
    /**
     * save uses this as the name only when givenTrackName is null or empty.
     */
    var defaultTrackName: String = ""
    val givenTrackName: MutableLiveData<String?> = MutableLiveData<String?>()

    fun addParentFolder(folder: Folder) {
        this.track.value?.setParentFolder(folder)
    }

    override fun onItemSelectionChanged(ctx: Context, endeavor: EndeavorListFactory.JsonStructuredEndeavor) {
        //press only the chosen endeavor
        for (endeavorToCheck in endeavorCategories.getValue().orEmpty()) {
            // Identity comparison keeps the state of only this exact instance, so every other
            // endeavor in every category is unpressed, even one with an equal name.
            endeavorToCheck.pressed = endeavorToCheck === endeavor && endeavorToCheck.pressed
        }

        // The loop above left this instance's flag as it was on arrival, so a pressed endeavor
        // selects and an unpressed one clears the choice.
        if (endeavor.pressed) {
            chosenEndeavorTitle.value = titleOf(endeavor)
            //Update the track's activity.
            track.value?.activity?.clear()
            track.value?.activity?.add(endeavor.id)
        } else {
            chosenEndeavorTitle.value = R.string.name_and_save_dialog_choose_activity
            track.value?.activity?.clear()
        }
        // Setting the same list again notifies observers, because the pressed flags were changed
        // inside it without a new value being set.
        endeavorCategories.value = endeavorCategories.value
    }


    fun removeParentFolder() {
        // Detaches the track from its parent folder by the track's guid; with no track or no
        // parent folder the null checks skip the call.
        track.value?.getParentFolder()?.removeRelatedType(1,track.value?.getGuid().toString())
    }

    fun save() {
        // Example: an empty given name with defaultTrackName "Morning walk" saves the track as
        // "Morning walk".
        track.value?.setName(if (givenTrackName.value.isNullOrEmpty()) defaultTrackName else givenTrackName.value)
        track.value?.save(true)
        // The total distance is sent to analytics only when the track has statistics with a
        // distance.
        track.value?.statistics?.totalDistance?.let { Itly.saveTrack(it) }
        //Reset all fields to default/empty.
        endeavorCategories.value = null
        chosenEndeavorTitle.value = R.string.name_and_save_dialog_choose_activity
        givenTrackName.value = ""
        defaultTrackName = ""
        // The folder title resets to the add-to-a-folder text, which is also what setTrackDetails
        // shows for a track with no folder.
        parentFolderTitle.value = MapApplication.getInstance().getString(R.string.name_and_save_dialog_add_to_a_folder)
        track.value = null
    }


    fun setTrackDetails(newTrack : Track){
        // The same track already held is kept, so a second call for it before saving
        // leaves its state in place; a different track replaces it.
        if (this.track.value != null && this.track.value?.getGuid() == newTrack.getGuid()) {
            return
        }

        // The first entry in the track's activity list is the one that gets pre-selected.
        val mostRecentActivity = if (newTrack.activity.isNotEmpty()) newTrack.activity.get(0) else null

        val app = MapApplication.getInstance()
        // A new factory is built on each accepted call, so pressed flags set for an earlier track
        // are not reused.
        val listFactory = EndeavorListFactory(app, app.fileUtil, ObjectMapper())
        val endeavorCategories = listFactory.getCleanEndeavorsAndCategories()
        var endeavorWithName : EndeavorListFactory.JsonStructuredEndeavor? = null

        if (mostRecentActivity != null) {
            for (endeavor in endeavorCategories) {
                // Each endeavor whose id matches is pressed and every other one is unpressed; when
                // the track has no activity, the flags stay as the factory returned them.
                endeavor.pressed = endeavor.id.equals(mostRecentActivity)
            }
            endeavorWithName = listFactory.getEndeavorById(mostRecentActivity)
        }

        this.track.value = newTrack
        givenTrackName.value = newTrack.getName().toString()
        this.endeavorCategories.value = endeavorCategories
        chosenEndeavorTitle.value = if (endeavorWithName != null) titleOf(endeavorWithName) else R.string.name_and_save_dialog_choose_activity
        parentFolderTitle.value =
            newTrack.getParentFolder()?.name ?: MapApplication.getInstance().getString(R.string.name_and_save_dialog_add_to_a_folder)
    }

    /** The activity's display-name string, as ActivityType labels the activity id. */
    private fun titleOf(endeavor: EndeavorListFactory.JsonStructuredEndeavor): Int =
        ActivityType(endeavor.id, endeavor.display_name, endeavor.old_ids.toSet(), null).displayNameResId
}
