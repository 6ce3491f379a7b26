package com.dalsatix.dialogs.nameandsave

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.endeavors.Endeavor
import com.dalsatix.endeavors.EndeavorButtonAdapter
import com.dalsatix.endeavors.EndeavorListFactory
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Track
import ly.iterative.itly.Itly

class NameAndSaveDialogViewModel : ViewModel(), EndeavorButtonAdapter.ItemSelectionChangedListener {
    private val lazyEndeavorCategories: Lazy<MutableLiveData<List<EndeavorListFactory.ActivityCategory>>> =
        lazy {
            MutableLiveData<List<EndeavorListFactory.ActivityCategory>>()
        }
    val endeavorCategories: MutableLiveData<List<EndeavorListFactory.ActivityCategory>>
        get() = lazyEndeavorCategories.value

    val chosenEndeavorTitle = MutableLiveData<Int>(R.string.name_and_save_dialog_choose_activity)
    val parentFolderTitle = MutableLiveData<String>(MapApplication.getInstance().getString(R.string.name_and_save_dialog_choose_folder))
    val track = MutableLiveData<Track>()
    var defaultTrackName: String = ""
    val givenTrackName: MutableLiveData<String?> = MutableLiveData<String?>()

    fun addParentFolder(folder: Folder) {
        this.track.value?.setParentFolder(folder)
    }

    override fun onItemSelectionChanged(endeavor: Endeavor) {
        //press only the chosen endeavor
        for (category in endeavorCategories.getValue().orEmpty()) {
            for (endeavorToCheck in category.endeavors) {
                // Identity comparison presses only this exact instance, so every other endeavor in
                // every category is unpressed, even one with an equal name.
                endeavorToCheck.setPressed(endeavorToCheck === endeavor)
            }
        }

        if (endeavor.getPressed()) {
            chosenEndeavorTitle.value = endeavor.stringResourceId
            //Update the track's activity.
            track.value?.getActivity()?.clear()
            track.value?.getActivity()?.add(endeavor.name)
        } else {
            chosenEndeavorTitle.value = R.string.name_and_save_dialog_choose_activity
            track.value?.getActivity()?.clear()
        }
        // Reassigning the same list notifies observers so the changed pressed states are redrawn.
        endeavorCategories.value = endeavorCategories.value
    }


    fun removeParentFolder() {
        track.value?.parentFolder?.removeRelatedType(1,track.value?.guid.toString())
    }

    fun save() {
        // A null or empty typed name falls back to defaultTrackName.
        track.value?.setName(if (givenTrackName.value.isNullOrEmpty()) defaultTrackName else givenTrackName.value)
        track.value?.save(true)
        // The analytics event is sent only when statistics and totalDistance are both present.
        track.value?.statistics?.totalDistance?.let { Itly.saveTrack(it) }
        //Reset all fields to default/empty.
        endeavorCategories.value = null
        chosenEndeavorTitle.value = R.string.name_and_save_dialog_choose_activity
        givenTrackName.value = ""
        defaultTrackName = ""
        parentFolderTitle.value = MapApplication.getInstance().getString(R.string.name_and_save_dialog_add_to_a_folder)
        track.value = null
    }


    fun setTrackDetails(newTrack : Track){
        // A track already held is kept; only save() clears it, so a second call before saving
        // leaves the first track's state in place.
        if (this.track.value != null) {
            return
        }

        // Only the first activity entry is used to preselect an endeavor.
        val mostRecentActivity = if (newTrack.activity.isNotEmpty()) newTrack.activity.get(0) else null

        val endeavorCategories = EndeavorListFactory().cleanCategories
        var endeavorWithName : Endeavor? = null

        if (mostRecentActivity != null) {
            for (category in endeavorCategories) {
                for (endeavor in category.endeavors) {
                    // Pressed states are set on the new list before it is published below, so
                    // observers first see it already marked.
                    endeavor.setPressed(endeavor.name.equals(mostRecentActivity))
                }
            }
            endeavorWithName = EndeavorListFactory().getEndeavorWithName(mostRecentActivity)
        }

        this.track.value = newTrack
        givenTrackName.value = newTrack.name.toString()
        this.endeavorCategories.value = endeavorCategories
        chosenEndeavorTitle.value = if (endeavorWithName != null) endeavorWithName.stringResourceId else R.string.name_and_save_dialog_choose_activity
        parentFolderTitle.value =
            newTrack.parentFolder?.name ?: MapApplication.getInstance().getString(R.string.name_and_save_dialog_add_to_a_folder)
    }
}
