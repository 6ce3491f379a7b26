package com.dalsatix.activities.lorrirex

import android.content.Context
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.dalsatix.R
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.IoDispatcher
import com.dalsatix.subscription.EndPoint
import com.dalsatix.util.HttpUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Logger shared by every class in this file set, so lines from the response handlers are tagged
 * with the repository class.
 */
internal val log: Logger by lazy { LoggerFactory.getLogger(LorriRexNetworkRepository::class.java) }

@Singleton
class LorriRexNetworkRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val httpUtils: HttpUtils,
    private val objectMapper: ObjectMapper,
    @AppIoCoroutineScope private val appIoCoroutineScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Null until the first fetch that returns at least one type. A failed fetch leaves the
     * previous value in place.
     */
    internal var newsletterTypes: List<LorriRexType>? = null
    /**
     * One slot shared by fetch and subscribe, so a fetch still running makes subscribe return
     * early.
     */
    private var newsletterJob: Job? = null

    /**
     * Slug matching ignores case. Unknown slugs get the generic icon.
     */
    internal fun getNewsletterTypeIconResourceId(slug: String) = when (slug.lowercase()) {
        "outdoor" -> R.drawable.ic_local_newsletter_outdoor
        "run" -> R.drawable.ic_local_newsletter_running
        "cycle" -> R.drawable.ic_local_newsletter_cycling
        else -> R.drawable.ic_other_24px
    }

    /**
     * Known slugs use the localized title. Any other slug keeps the server-supplied title.
     */
    internal fun getNewsletterTypeTitle(slug: String, defaultTitle: String) = when (slug.lowercase()) {
        "outdoor" -> context.getString(R.string.local_newsletter_type_outdoor)
        "run" -> context.getString(R.string.local_newsletter_type_running)
        "cycle" -> context.getString(R.string.local_newsletter_type_cycling)
        else -> defaultTitle
    }

    /**
     * Fetches the available newsletter types from the server and caches the values for quick access.
     * @param callback Executed upon completion with the values of the newsletter
     *   types available. ONLY called if any values are fetched.
     */
    suspend fun fetchNewsletterTypes(callback: ((List<LorriRexType>) -> Unit)? = null) {
        withContext(ioDispatcher) {
            // Suspends until the handler resumes the continuation, which must happen exactly once.
            // suspendCoroutine is not cancellable, so the caller waits for the response even if it
            // is cancelled. A null result means failure and skips both the cache and the callback.
            suspendCoroutine<List<LorriRexType>?> { continuation ->
                val handler = AvailableTypesResponseHandler(continuation, this@LorriRexNetworkRepository)
                synchronized(this@LorriRexNetworkRepository) {
                    newsletterJob?.run { if (!isActive) cancel() }
                    // Launched in the app-wide scope so the request is not tied to the caller's
                    // coroutine.
                    newsletterJob = appIoCoroutineScope.launch {
                        httpUtils.get(
                            EndPoint.gaiaGpsUrl(EndPoint.LOCAL_NEWSLETTER_AVAILABLE),
                            null,
                            JsonNode::class.java,
                            handler,
                        )
                    }
                }
            }?.let {
                newsletterTypes = it
                callback?.invoke(it)
            }
        }
    }

    /**
     * Never true for an empty list, because the handler reports an empty array as null.
     */
    fun hasNewsletterTypes() = !newsletterTypes.isNullOrEmpty()

    /**
     * Attempts to subscribe to the types provided.
     * @param address An address that the newsletter is being sent to
     * @param newsletterTypes The types to subscribe to
     * @param callback A non-null callback to be executed upon successfully or failing subscription
     */
    suspend fun subscribe(address: LorriRexAddress, newsletterTypes: List<LorriRexType>, callback: (Boolean) -> Unit) {
        withContext(ioDispatcher) {
            // If an earlier request is still active, this returns without sending anything and
            // callback is never invoked.
            synchronized(this@LorriRexNetworkRepository) {
                newsletterJob?.run {
                    if (isActive) {
                        // Request already in progress
                        return@withContext
                    }
                }
                newsletterJob = appIoCoroutineScope.launch {
                    // Ids are sent as one comma-separated string, e.g. ids "a" and "b" become "a,b".
                    val types = newsletterTypes.joinToString(",") { it.newsletterTypeId }
                    // Body is the address's JSON fields plus the ids, such as
                    // {"street1": "...", ..., "latitude": 45.68, "longitude": -122.34, "newsletter_ids": "a,b"}.
                    val keyValues = objectMapper.valueToTree<ObjectNode>(address)
                    keyValues.put("newsletter_ids", types)
                    httpUtils.post(
                        EndPoint.gaiaGpsUrl(EndPoint.LOCAL_NEWSLETTER_SUBSCRIBE),
                        keyValues.toString(),
                        SubscribeStatusResponse(callback)
                    )
                }
            }
        }
    }
}
