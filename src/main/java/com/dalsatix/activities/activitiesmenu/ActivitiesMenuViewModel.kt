/*
 * Supplies the activities menu with the full activity list and the recent list, both loaded once
 * on the IO dispatcher when the view model is created. It records a selection by moving that
 * activity to the front of the recent list held by ActivitiesController.
 */
package com.dalsatix.activities.activitiesmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.di.IoDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@HiltViewModel
class ActivitiesMenuViewModel @Inject constructor(
    private val activitiesController: ActivitiesController,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    companion object

    val activitiesLiveData = MutableLiveData<List<ActivityType>>()
    val recentActivitiesLiveData = MutableLiveData<List<ActivityType>>()

    val selectedActivityTypeLiveData = MutableLiveData<ActivityType>()
    var requestedSelectedActivityId: String? = null
    var setTrackActivityState: String? = null
    var setTrackActivityLocation: String? = null

    init {
        // This work runs off the main thread, so results are delivered with postValue rather than
        // by setting value directly.
        viewModelScope.launch(ioDispatcher) {
            updateActivitiesWithAllCategories()
            val recentActivities = activitiesController.getRecentActivities()
            recentActivitiesLiveData.postValue(recentActivities)
        }
    }

    /**
     * Posts every activity of every category, in category order.
     */
    private fun updateActivitiesWithAllCategories() {
        // If either the categories or the category-to-activity map is missing, nothing is posted
        // and activitiesLiveData keeps no value. Ids that findActivityById cannot resolve are
        // dropped.
        val categories = activitiesController.getCategories() ?: return
        val categoryIdToActivityIds = activitiesController.categoryIdToActivityIds ?: return
        val activities = ArrayList<ActivityType>()
        for (category in categories) {
            val activityIds = categoryIdToActivityIds[category.id] ?: emptyList()
            activities.addAll(activityIds.mapNotNull { activitiesController.findActivityById(it) })
        }
        activitiesLiveData.postValue(activities)
    }

    fun onActivitySelected(activityType: ActivityType) {
        // Does nothing until the recent list has loaded. The reordered list goes only to the
        // controller, not back into recentActivitiesLiveData. For recents [a, b, c], selecting c
        // gives [c, a, b], and selecting a new d gives [d, a, b, c].
        val list = recentActivitiesLiveData.value?.toMutableList()
        if (list != null) {
            list.removeAll { it.id == activityType.id }
            list.add(0, activityType)
            activitiesController.setRecentActivities(list)
        }
    }
}
