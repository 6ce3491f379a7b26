/*
 * Holds the app-wide activity types and category mapping, loading them on the app I/O scope and
 * answering lookups from them afterwards. findActivityById, and so getRecentActivities, throw
 * while the list is still null, so loading must have finished before either is called. Recent
 * picks are kept in settings as one comma-separated id string.
 */
package com.dalsatix.activities.activitiesmenu

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.dalsatix.MapApplication
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.loadActivitiesJson
import unnamed.ActivityTypeIdSelector
import unnamed.ActivityTypeParser
import unnamed.loadActivitiesSuspend

/**
 * Controller for manipulating and managing a reference to [ActivityType]
 * @param app MapApplication instance
 * @param objectMapper used when reading the list of possible activity types
 */
@Singleton
class ActivitiesController @Inject constructor(
    val app: MapApplication,
    val objectMapper: ObjectMapper,
    val settingsController: SettingsController,
    val settingsKeys: SettingsKeys,
    @AppIoCoroutineScope val appIoCoroutineScope: CoroutineScope,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher val mainDispatcher: CoroutineDispatcher
) {
    /**
     * Null until loaded; findActivityById treats null as not ready and throws.
     */
    var activities: List<ActivityType>? = null
        internal set
    var categoryIdToActivityIds: Map<String, List<String>>? = null
        internal set

    /**
     * The screen or behaviour that last asked to hear which activity type the user picks; it
     * clears itself when it goes away.
     */
    var selectionListener: activity.SelectionListener? = null

    /**
     * If both fields are already set, the callback runs at once on the caller's thread; otherwise
     * loadActivitiesSuspend is launched on the app I/O scope and the callback is handed to it.
     */
    fun initializeActivities(callback: (() -> Unit)? = null) {
        if (activities != null && categoryIdToActivityIds != null) {
            callback?.invoke()
        } else {
            appIoCoroutineScope.launch { loadActivitiesSuspend(callback) }
        }
    }

    fun findActivityById(id: String): ActivityType? {
        if (activities == null) {
            throw IllegalStateException("Activities not yet loaded.")
        }
        // The input is lowercased before comparison against current and old ids, so "Hiking"
        // matches an entry whose id is "hiking".
        val actualId = id.lowercase()
        return activities?.firstOrNull { it.id == actualId || it.oldIds.contains(actualId) }
    }

    fun getCategories(): List<ActivityType>? {
        return activities?.filter { it.isCategory }
    }

    /**
     * Takes the text before the first dot, lowercased: "Water.Boating" gives "water", and an id
     * without a dot comes back whole in lowercase.
     */
    fun getCategoryFromId(id: String): String {
        return id.substringBefore('.').lowercase()
    }

    fun getRecentActivities(): List<ActivityType> {
        // Used only when no recents have been saved yet.
        val defaultRecentsString = "hiking,offroad,snow,biking,boating,hunting,fishing"
        val recentsIdsString = settingsController.getString(settingsKeys.KEY_ACTIVITIES_RECENTS, null) ?: defaultRecentsString
        // Ids with no matching activity are dropped; this throws if activities are not loaded.
        return recentsIdsString.split(",").mapNotNull { findActivityById(it) }
    }

    suspend fun loadActivities(activitiesNode: ArrayNode) {
        var parser = ActivityTypeParser(activitiesNode, controller = this)
        // Parsing runs on the I/O dispatcher instead of the caller's dispatcher.
        withContext(context = ioDispatcher) { parser.parse() }
    }

    suspend fun readActivitiesNode(): ArrayNode? {
        return withContext(context = ioDispatcher) { loadActivitiesJson() }
    }

    /**
     * Sets recent activities
     *
     * This is a string of comma-separated ids that are stored in settings.
     */
    fun setRecentActivities(value: List<ActivityType>) {
        // Ids are joined with commas in list order, the same format getRecentActivities splits.
        val recentIdsString = value.joinToString(",", transform = ActivityTypeIdSelector)
        settingsController.putString(settingsKeys.KEY_ACTIVITIES_RECENTS, recentIdsString)
    }

    companion object
}
