/*
 * Turns a user JSON response into a UserModel and delivers a FetchSuccess or FetchError through a
 * CompletableDeferred. A converted model is also saved to the database in the background.
 * fetchUser moves work onto the IO dispatcher and delegates to getUserModelFromAPI. Its options
 * default to values read from SettingsController.
 */
package app.user3

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.repositories.UserModel
import app.util3.HttpApiClient
import app.support2.SettingsController
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class UserFetcher(
    private val httpUtils: HttpApiClient,
    private val objectMapper: ObjectMapper,
    private val settingsController: SettingsController,
    private val ioDispatcher: CoroutineDispatcher,
    private val appIoCoroutineScope: CoroutineScope
) {
    private val logger: Logger by lazy { LoggerFactory.getLogger(UserFetcher::class.java) }

    /**
     * Every return path completes the callback once and returns true only for FetchSuccess. Every
     * failure path reports the given httpCode with a null errorCode, so a null node with httpCode
     * 200 yields FetchError(200, null).
     */
    fun parseUserResponse(userJsonNode: JsonNode?, httpCode: Int?, callback: CompletableDeferred<FetchResult>): Boolean {
        if (userJsonNode == null) {
            logger.error("Received null JsonNode for user response")
            callback.complete(FetchError(httpCode = httpCode, errorCode = null))
            return false
        }

        try {
            val userModel = objectMapper.convertValue(userJsonNode, UserModel::class.java)
            if (userModel != null) {
                // The save runs in the app-wide scope, so the caller gets its result without
                // waiting for the database write, and the write is not cancelled with the caller's
                // coroutine.
                appIoCoroutineScope.launch {
                    userModel.saveToDb()
                }
                callback.complete(FetchSuccess(userModel))
                return true
            } else {
                logger.error("Failed to convert JsonNode to UserModel: result is null")
                callback.complete(FetchError(httpCode = httpCode, errorCode = null))
                return false
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            logger.error("Failed to parse JsonNode to UserModel", e)
            callback.complete(FetchError(httpCode = httpCode, errorCode = null))
            return false
        }
    }

    /**
     * The default arguments are evaluated on each call that omits them, so settings changes apply
     * to the next fetch.
     */
    suspend fun fetchUser(
        fetchFullUser: Boolean = settingsController.getBoolean(settingsController.settingsKeys.fetchFullUserKey, false),
        minAccessLevel: PrivacyAccessLevel = settingsController.getPrivacyAccessLevel(),
    ): FetchResult {
        return withContext(ioDispatcher) {
            getUserModelFromAPI(fetchFullUser, minAccessLevel)
        }
    }
}
