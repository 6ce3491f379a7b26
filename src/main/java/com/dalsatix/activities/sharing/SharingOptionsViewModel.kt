/*
 * Holds the state for an item's sharing options screen: the track or folder named by saved-state
 * keys, its authorized users and pending invitations, and whether the user may administer it.
 * fetchUsers and fetchInvitations issue GET requests on the IO dispatcher and pass each reply to a
 * response handler. The handler writes the array back onto this model and runs the caller's
 * callback. The item is resolved once, when the view model is constructed.
 */
package com.dalsatix.activities.sharing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.dalsatix.di.IoDispatcher
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.locations.Folder
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.subscription.EndPoint
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SharingOptionsViewModel @Inject constructor(
    val locationProviderUtils: LocationsProviderUtils,
    val httpUtils: HttpUtils,
    val savedState: SavedStateHandle,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Written by FetchUsersResponseHandler, and null until a 200 reply carrying an array arrives.
     */
    var authorizedUsers: ArrayNode? = null
    /**
     * Written by FetchInvitationsResponseHandler, and null until a reply carrying an array
     * arrives.
     */
    var invitations: ArrayNode? = null
    /**
     * Resolved during construction, on the thread that creates the view model. It is null when
     * either key is missing or when the type is neither "track" nor "folder".
     */
    val item: Syncable? =
        savedState.get<String>("sharing_item_type")?.let { type ->
            val id = savedState.get<Long>("sharing_item_id")
            if (id != null) {
                if (type == "track") {
                    locationProviderUtils.getTrack(id)
                } else if (type == "folder") {
                    locationProviderUtils.getFolder(id)
                } else {
                    null
                }
            } else {
                null
            }
        }

    /**
     * Returns false without changing anything when there is no item.
     */
    fun changeAccess(isPublic: Boolean): Boolean {
        item?.let {
            it.setPublic(isPublic)
            it.save(true, true)
            return true
        }
        return false
    }

    /**
     * Both fetches build a folder path from the item's guid, even when the item is a track.
     */
    fun fetchUsers(onSuccess: () -> Unit) {
        val item = item
        if (item == null) {
            logger.warn("Skipping fetchUsers call due to null item")
            return
        }

        viewModelScope.launch(ioDispatcher) {
            // The folder's access list: api/objects/folder/{guid}/access/
            httpUtils.get(EndPoint.gaiaGpsUrl("api/objects/folder/" + item.getGuid() + "/access/"), null,
                JsonNode::class.java, FetchUsersResponseHandler(this@SharingOptionsViewModel, onSuccess))
        }
    }

    fun fetchInvitations(onSuccess: () -> Unit) {
        val item = item
        if (item == null) {
            logger.warn("Skipping fetchInvitations call due to null item")
            return
        }

        viewModelScope.launch(ioDispatcher) {
            // The folder's pending invitations: api/objects/folder/{guid}/invite/
            httpUtils.get(EndPoint.gaiaGpsUrl("api/objects/folder/" + item.getGuid() + "/invite/"), null,
                JsonNode::class.java, FetchInvitationsResponseHandler(this@SharingOptionsViewModel, onSuccess))
        }
    }

    /**
     * Owners count as admins for any item type. A non-owner counts only for a Folder whose
     * shared-folder record exists and is marked admin, so a track the user does not own always
     * gives false.
     */
    fun isItemAdmin(): Boolean {
        item?.also { item: Syncable ->
            // owners are naturally admins
            if (item.isOwner()) {
                return true
            }

            // we need to check the appropriate subtype to inspect folder permission
            // level
            if (item is Folder) {
                val sharedFolder = item.getSharedFolder()
                return sharedFolder != null && sharedFolder.isAdmin
            }
        }
        return false
    }

    companion object {
        val logger = LogUtil.getLogger(SharingOptionsViewModel::class.java)
    }
}
