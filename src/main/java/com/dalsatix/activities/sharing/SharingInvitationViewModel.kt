/*
 * Collects invitation email addresses for one folder and sends one POST per address to the
 * folder's invite endpoint, reporting the outcome through LiveData. Recipients are added and
 * removed under a shared lock and republished to emailRecipientsLiveData. sendInvitations
 * snapshots them, tracks each unanswered address in pendingInvitations and counts outcomes in
 * shareResult. Each response callback removes its address; once none are pending, it posts the
 * totals and clears the sending flag. initialize must have posted the folder before sending,
 * otherwise the send reports an empty result.
 */
package com.dalsatix.activities.sharing

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.dalsatix.MapApplication
import com.dalsatix.di.IoDispatcher
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Folder.FolderPermissionLevel
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.subscription.EndPoint
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.EnumSet
import javax.inject.Inject

@HiltViewModel
class SharingInvitationViewModel @Inject constructor(
    private val objectMapper: ObjectMapper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var httpUtils: HttpUtils

    /**
     * Filled asynchronously by initialize, and has no value until that lookup finishes.
     */
    val folderLiveData = MutableLiveData<Folder>()
    /**
     * It is always posted the backing emailRecipients list itself, not a copy.
     */
    val emailRecipientsLiveData = MutableLiveData<List<String>>(emptyList())
    /**
     * Null means either a send is in progress or the last result was already handled by the
     * observer.
     */
    val shareResultLiveData = MutableLiveData<ShareResult>()
    /**
     * Newest address first. This list, pendingInvitations and the shareResult counters are read
     * and changed inside synchronized(lock) blocks.
     */
    private val emailRecipients = mutableListOf<String>()
    private val lock = Object()

    /**
     * True while a batch of requests is outstanding, so a second sendInvitations call returns at
     * once.
     */
    private var sending = false

    /**
     * Addresses whose request has not been answered yet; the batch is finished when this becomes
     * empty.
     */
    private val pendingInvitations = mutableListOf<String>()
    private var shareResult = ShareResult()

    var invitePermissionLevel: FolderPermissionLevel = FolderPermissionLevel.FolderPermissionLevelReadonly

    /**
     * With ALLOW_ADMIN_INVITES false, the set is read-only plus write. With it true, admin
     * replaces write.
     */
    fun getAvailablePermissionLevels(): EnumSet<FolderPermissionLevel> =
        EnumSet.of(
            FolderPermissionLevel.FolderPermissionLevelReadonly,
            if (ALLOW_ADMIN_INVITES) {
                FolderPermissionLevel.FolderPermissionLevelAdmin
            } else {
                FolderPermissionLevel.FolderPermissionLevelWrite
            }
        )

    enum class AddEmailResult {
        Success,
        Invalid,
        Exists
    }

    data class ShareResult(
        var successes: Int = 0,
        var failures: Int = 0
    )

    fun addEmailRecipient(emailAddr: String): AddEmailResult {
        val addr = emailAddr.trim()
        if (Patterns.EMAIL_ADDRESS.matcher(addr).matches()) {
            // The duplicate check and the insert share one lock, so two concurrent adds of the
            // same address cannot both succeed.
            synchronized(lock) {
                for (recipient in emailRecipients) {
                    if (recipient.equals(addr, true)) {
                        return AddEmailResult.Exists
                    }
                }
                this.emailRecipients.add(0, addr)
                this.emailRecipientsLiveData.postValue(emailRecipients)
            }
            return AddEmailResult.Success
        }
        return AddEmailResult.Invalid
    }

    fun initialize(folderId: Long) {
        // The folder lookup runs on the injected IO dispatcher, and its result is posted rather
        // than set.
        viewModelScope.launch(ioDispatcher) {
            folderLiveData.postValue(locationsProviderUtils.getFolder(folderId))
        }
    }

    fun removeEmailRecipient(index: Int) {
        synchronized(lock) {
            // An out-of-range index is ignored instead of throwing.
            if (index < 0 || index >= emailRecipients.size) {
                return
            }
            this.emailRecipients.removeAt(index)
            this.emailRecipientsLiveData.postValue(emailRecipients)
        }
    }

    /**
     * The recipients are copied under the lock, so additions or removals during sending do not
     * affect the loop.
     */
    fun sendInvitations(message: String?) {
        synchronized(lock) {
            if (sending) return
            sending = true
        }

        val folder = this.folderLiveData.value
        val recipients = synchronized(lock) { emailRecipients.toList() }
        // pendingInvitations is rebuilt from the same snapshot before any request goes out, so
        // every callback finds its address there.
        pendingInvitations.clear()
        pendingInvitations.addAll(recipients)
        shareResult = ShareResult()

        // With no folder or no recipients, a zero-count result is posted, which the observer shows
        // as "no recipients".
        if (folder == null || recipients.isEmpty()) {
            shareResultLiveData.postValue(shareResult)
            sending = false
            return
        } else {
            // Clearing the previous result keeps an old outcome from being shown while this batch
            // is running.
            shareResultLiveData.postValue(null)

            val inviteUrl = EndPoint.gaiaGpsUrl(
                buildString {
                    append("api/objects/folder/")
                    append(folder.getGuid())
                    append("/invite/")
                }
            )

            val folderID = folder.getGuid()

            logger.debug("Sharing invitation to ${recipients.size} recipients for folder $folderID")

            // Read-only sends neither flag, write sends write=true, and admin sends both
            // admin=true and write=true. The message field is added only when non-empty.
            for (email in recipients) {
                val payload: ObjectNode = objectMapper.createObjectNode()
                payload.put("email", email)

                if (!message.isNullOrEmpty()) {
                    payload.put("message", message)
                }

                if (invitePermissionLevel == FolderPermissionLevel.FolderPermissionLevelAdmin) {
                    payload.put("admin", true)
                }

                if (invitePermissionLevel == FolderPermissionLevel.FolderPermissionLevelAdmin ||
                    invitePermissionLevel == FolderPermissionLevel.FolderPermissionLevelWrite
                ) {
                    payload.put("write", true)
                }

                // Each callback captures its own email and updates the shared state under the same
                // lock as addEmailRecipient and removeEmailRecipient.
                httpUtils.post(
                    inviteUrl,
                    payload.toString(),
                    JsonNode::class.java,
                    object : HttpUtils.ResponseHandler<JsonNode> {
                        // A failed request counts as one failure, and its address stays in the
                        // recipient list so it can be sent again.
                        override fun fail(
                            httpResponseCode: Int?,
                            responseBody: String?,
                            msErrorCode: Int?
                        ) {
                            logger.error("Error requesting sharing invitation from server: httpCode=$httpResponseCode errorCode=$msErrorCode")
                            synchronized(lock) {
                                pendingInvitations.remove(email)
                                shareResult.failures++

                                if (pendingInvitations.isEmpty()) {
                                    shareResultLiveData.postValue(shareResult)
                                    sending = false
                                }
                            }
                        }

                        override fun success(code: Int, msg: String, obj: JsonNode?) {
                            // Only 201 counts as sent; any other status is counted as a failure.
                            // With 3 recipients where one gets 400, the result is 2 successes and
                            // 1 failure, and only that address remains listed.
                            if (code == 201) {
                                logger.debug("Invitation sent to $email")

                                synchronized(lock) {
                                    pendingInvitations.remove(email)
                                    shareResult.successes++

                                    if (emailRecipients.remove(email)) {
                                        emailRecipientsLiveData.postValue(emailRecipients)
                                    }

                                    // Whichever response arrives last posts the totals and allows
                                    // a new send to start.
                                    if (pendingInvitations.isEmpty()) {
                                        shareResultLiveData.postValue(shareResult)
                                        sending = false
                                    }
                                }
                            } else {
                                logger.error("Error sending invite response code:$code response:$obj");
                                synchronized(lock) {
                                    pendingInvitations.remove(email)
                                    shareResult.failures++

                                    if (pendingInvitations.isEmpty()) {
                                        shareResultLiveData.postValue(shareResult)
                                        sending = false
                                    }
                                }
                            }
                        }
                    })
            }
        }
    }

    companion object {
        // when enabled, admin access is offered instead of write access
        const val ALLOW_ADMIN_INVITES = false

        val logger = LogUtil.getLogger(SharingInvitationViewModel::class.java)
    }
}
