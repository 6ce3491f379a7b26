/*
 * Keeps the signed-in account's state in memory and in settings, and sends the account's requests
 * to the server. A fetched profile becomes user through UpdateUserProfileResponse, which also
 * copies email, gaiaId and rivtId into settings; the getters read user first and fall back on
 * those copies. Token logins go through requestToken, and a stored refresh token goes through
 * refreshOAuthToken, with the network answers handled by the response classes in this package.
 * Results reach the UI through LiveData: mutableLoginStatus carries login state and failure codes,
 * and separate streams carry email change, password change and first login. logout wipes almost
 * all local account data, and deleteAsync files a Zendesk request that ends in logout.
 */
package com.dalsatix.subscription

import android.annotation.SuppressLint
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.work.WorkManager
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.flow.Flow
import com.dalsatix.MapApplication
import com.dalsatix.MapApplicationImpl
import com.dalsatix.ServiceKey
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup
import com.dalsatix.auth.AppAuthController
import com.dalsatix.data.AppDatabase
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.downloads.DownloadStatusController
import com.dalsatix.experimentation.ExperimentController
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.locations.LocationPermissionManager
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.maps.MapDownloadController
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.notifications.GaiaCloudNotificationProvider
import com.dalsatix.repositories.UserNetworkRepository
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import com.dalsatix.settings.MapPacksFeature
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.tutorials.TutorialController
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.util.DateUtils
import com.dalsatix.util.DeviceUtils
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.ItlyReauthTrigger
import com.dalsatix.util.LogUtil
import com.dalsatix.util.SecurePreferences
import com.dalsatix.util.SingleLiveEvent
import com.dalsatix.util.http.SharedCookieJar
import com.zendesk.service.ZendeskCallback
import dagger.Lazy
import java.util.HashMap
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ly.iterative.itly.ClassifyNewUserExperience
import ly.iterative.itly.CreateAccount
import ly.iterative.itly.Itly
import ly.iterative.itly.LogIn
import org.slf4j.Logger
import unnamed.AccountTokenCallback
import unnamed.BooleanIgnoringLambda
import unnamed.LoginAnalyticsEvent
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Request
import zendesk.support.Support

@Singleton
open class AccountController @Inject constructor() {
    /**
     * logger is shared with the response handlers in this package, which import it; the three
     * constants are the Zendesk custom field ids that submitDeleteRequest sets on the deletion
     * ticket.
     */
    companion object {
        const val ZENDESK_CUSTOM_FIELD_USER_EMAIL = 360047916093L
        const val ZENDESK_CUSTOM_FIELD_USER_ID = 13295111456023L
        const val ZENDESK_CUSTOM_FIELD_RIVT_ID = 9988043361175L
        @JvmField
        val logger: Logger = LogUtil.getLogger(AccountController::class.java)
    }

    /** What a signed-in account lacks of its email and password credentials. */
    enum class MissingCredentialState {
        MISSING_EMAIL,
        MISSING_PASSWORD,
        MISSING_EMAIL_AND_PASSWORD,
    }

    /**
     * Sent as the appcode parameter by changeEmailAddress, changePassword and the registration
     * branch of login.
     */
    private val appCode = "gaia"
    @Volatile
    internal var loginInProgress = false
    /**
     * Internal so the response handlers can post to it; LoginStatus(null, code) reports a failure
     * with that code, and logout posts LoginStatus(null, null).
     */
    internal val mutableLoginStatus: MutableLiveData<LoginStatus> = MutableLiveData()
    open val loginLiveData: LiveData<LoginStatus> = mutableLoginStatus
    private val mutableEmailChangeSuccess: MutableLiveData<Boolean> = MutableLiveData()
    /** True or false for each answer to changeEmailAddress. */
    val emailChangedLiveData: LiveData<Boolean> = mutableEmailChangeSuccess
    private val mutablePasswordChanged: MutableLiveData<Boolean> = MutableLiveData()
    /** True or false for each answer to changePassword. */
    val passwordLiveData: LiveData<Boolean> = mutablePasswordChanged
    /**
     * Posted only by finishLogin, with the value isNewUser has at that moment.
     */
    private val mutableFirstPlatformLogin: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set by UpdateUserProfileResponse and cleared by logout; it is also null in a new session
     * until the first profile arrives, and then the getters below read settings instead.
     */
    internal var user: User? = null

    val firstPlatformLoginLiveData: LiveData<Boolean> = mutableFirstPlatformLogin
    /** An address the login screens put into their email field; nothing in the app sets one yet. */
    val loginForceEmailLiveData: LiveData<String> = MutableLiveData()
    /**
     * Set directly by requestToken when no profile update is asked for; logout revokes it as an
     * access_token and then sets it to null.
     */
    var oauthToken: String? = null

    /**
     * refreshOAuthToken returns at once while this is true; RefreshOAuthTokenResponse clears it on
     * every outcome, success or failure.
     */
    @Volatile
    internal var refreshInProgress = false

    @Inject
    @AppMainCoroutineScope
    lateinit var appMainCoroutineScope: CoroutineScope

    @Inject
    @AppIoCoroutineScope
    lateinit var appIoCoroutineScope: CoroutineScope

    @Inject
    lateinit var analyticsController: AnalyticsController

    /**
     * dagger.Lazy resolves the instance on the first get(), so these dependencies are only built
     * when a method first needs them.
     */
    @Inject
    lateinit var app: Lazy<MapApplication>

    @Inject
    lateinit var appAuthController: AppAuthController

    @Inject
    lateinit var appDatabase: Lazy<AppDatabase>

    @Inject
    lateinit var deviceUtils: DeviceUtils

    @Inject
    lateinit var downloadStatusController: Lazy<DownloadStatusController>

    @Inject
    lateinit var experimentController: ExperimentController

    @Inject
    lateinit var gaiaCloudController: Lazy<GaiaCloudController>

    @Inject
    lateinit var gaiaCloudNotificationProvider: Lazy<GaiaCloudNotificationProvider>

    @Inject
    lateinit var globalMobilePropertyGroup: GlobalMobilePropertyGroup

    @Inject
    lateinit var httpClient: HttpUtils

    @Inject
    lateinit var locationsProviderUtils: Lazy<LocationsProviderUtils>

    @Inject
    lateinit var mapDownloadController: Lazy<MapDownloadController>

    @Inject
    lateinit var mapPacksFeature: Lazy<MapPacksFeature>

    @Inject
    lateinit var mapSourceController: Lazy<MapSourceController>

    @Inject
    lateinit var mapsProviderUtils: Lazy<MapsProviderUtils>

    @Inject
    lateinit var objectMapper: ObjectMapper

    @Inject
    lateinit var locationPermissionManager: LocationPermissionManager

    @Inject
    lateinit var routingTileDownloadController: Lazy<RoutingTileDownloadController>

    @Inject
    lateinit var securePreferences: SecurePreferences

    @Inject
    lateinit var serviceKey: ServiceKey

    @Inject
    lateinit var subscriptionController: Lazy<SubscriptionController>

    /** Each subscription level the subscription controller holds, the current one first. */
    val subscriptionState: Flow<SubscriptionController.SubscriptionLevel>
        get() = subscriptionController.get().getSubscriptionLiveData().asFlow()

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var settingsKeys: SettingsKeys

    @Inject
    lateinit var sharedCookieJar: SharedCookieJar

    @Inject
    lateinit var userNetworkRepository: UserNetworkRepository

    @Inject
    lateinit var mapStyleUtils : MapStyleUtils

    /**
     * True if any one of three sources shows a session: a fetched profile, an access token in
     * memory, or credentials held by appAuthController. It can therefore be true before any
     * profile has arrived.
     */
    open val isLoggedIn: Boolean get() =
        user != null
                || oauthToken != null
                || appAuthController.hasOasCredentials

    /**
     * Read from settings, so it survives a restart; finishLogin sets it back to false.
     */
    open val isLoggedInAnonymous: Boolean
        get() = settingsController.getBoolean(settingsKeys.KEY_SUBSCRIPTION_ANONYMOUS, false)
    /**
     * Like email and rivtId below, this reads the in-memory profile first and then the copy
     * UpdateUserProfileResponse saved in settings, so it still answers after a restart. It is null
     * only when neither source has a value.
     */
    val gaiaId: String?
        get() {
            user?.gaiaId?.let { return it }
            return settingsController.getString(settingsKeys.KEY_SUBSCRIPTION_USERID, null)
        }
    val email: String?
        get() {
            user?.email?.let { return it }
            return settingsController.getString(settingsKeys.KEY_SUBSCRIPTION_LOGIN, null)
        }
    val rivtId: String?
        get() {
            user?.rivtId?.let { return it }
            return settingsController.getString(settingsKeys.KEY_SUBSCRIPTION_RIVTID, null)
        }
    /** Whether the account has been moved to its Rivt id (one is stored). */
    val migratedToRivt: Boolean get() = !rivtId.isNullOrEmpty()
    /**
     * A stored login email counts as credentials here, whether or not a token is held.
     */
    val hasCredentials: Boolean get() { return isLoginFlagSet }
    val isLoginInProgress: Boolean get() { return this.loginInProgress }
    /** True once a login has been stored (the account email kept under KEY_SUBSCRIPTION_LOGIN). */
    val isLoginFlagSet: Boolean
        get() = !settingsController.getString(settingsKeys.KEY_SUBSCRIPTION_LOGIN, null).isNullOrEmpty()
    /**
     * Has no settings fallback, so it stays false until a profile is fetched in this session.
     */
    val isEligibleForTrial: Boolean
        get() {
            return user?.isEligibleForTrial ?: false
        }

    /**
     * Fetches the profile as a User, and UpdateUserProfileResponse handles the answer; the login
     * and registration arguments are only passed through for analytics. retries counts the extra
     * attempts made after a failure that has no HTTP code and error code 0, and the default allows
     * one. callback gets false when the fetch fails or returns no profile.
     */
    fun updateUserProfile(loginMethod : LogIn.Authentication? = null,
                          loginContext : LogIn.Context? = null,
                          registerMethod : CreateAccount.Authentication? = null,
                          createAccountContext: CreateAccount.Context? = null,
                          reauthTrigger : ItlyReauthTrigger? = null,
                          retries: Int = 1,
                          callback: ((Boolean) -> Unit)? = null
    ) {
        httpClient.get(
            EndPoint.gaiaGpsUrl("api/user/v2/profile/"),
            null,
            User::class.java,
            UpdateUserProfileResponse(retries,
                this,
                loginMethod,
                loginContext,
                registerMethod,
                createAccountContext,
                reauthTrigger,
                callback)
        )
    }

    /**
     * At start-up, when both email and gaiaId are stored, it identifies the user to analytics and
     * experiments from settings before any network call, then fetches a fresh profile; otherwise
     * it does nothing. An empty rivtId is passed on as null.
     */
    fun updateUserAtLaunch() {
        val email = this.email
        val gaiaId = this.gaiaId
        val rivtId = this.rivtId.takeUnless { it.isNullOrEmpty() }
        if (email.isNullOrEmpty() || gaiaId.isNullOrEmpty()) return
        logger.info("User identified from settings")
        analyticsController.identify(getDeviceId(), email, gaiaId, rivtId)
        this.experimentController.identify(getDeviceId(), email, gaiaId, rivtId)
        this.updateUserProfile(callback=BooleanIgnoringLambda)
    }

    /** Fetches the user's profile again, so the account state follows the server. */
    fun refreshAccount() {
        this.updateUserProfile(callback = BooleanIgnoringLambda)
    }

    /**
     * Makes the same identify calls as updateUserAtLaunch, with values from the caller; any of
     * them may be null.
     */
    internal fun updateUserIdentity(email: String?, gaiaId: String?, rivtId: String?) {
        analyticsController.identify(getDeviceId(), email, gaiaId, rivtId)
        experimentController.identify(getDeviceId(), email, gaiaId, rivtId)
    }

    /**
     * isNewUser is read when this runs, so the event marks a new user only if user already holds a
     * profile that joined less than thirty minutes ago.
     */
    internal fun sendLoginAnalytics(
        loginMethod: LogIn.Authentication?,
        loginContext: LogIn.Context?,
        registerMethod: CreateAccount.Authentication?,
        createAccountContext: CreateAccount.Context?,
        reauthTrigger: ItlyReauthTrigger?
    ) {
        analyticsController.track(
            LoginAnalyticsEvent(
                isNewUser,
                registerMethod,
                loginMethod,
                createAccountContext,
                reauthTrigger,
                loginContext
            )
        )
    }

    /**
     * Returns the platform's ANDROID_ID. When the platform returns null, a new random UUID is
     * generated on each such call and is not stored.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        val applicationContext = app.get()
        var deviceId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
        }
        return deviceId
    }

    /**
     * Ends the session and wipes the account's local data; the order of the steps below matters,
     * and the only settings kept are the two tutorial flags.
     */
    fun logout() {
        // All WorkManager work for the app is cancelled first, before any state is torn down.
        WorkManager.getInstance(this.app.get()).cancelAllWork()
        // The refresh token must be read before securePreferences.clear() below, which would
        // remove it and leave nothing to revoke.
        val refreshToken: String? = securePreferences.getString(settingsKeys.KEY_REFRESH_TOKEN)
        if (refreshToken != null) {
            revokeToken(refreshToken, "refresh_token")
        }
        oauthToken?.let {
            revokeToken(it, "access_token")
        }

        user = null
        oauthToken = null

        securePreferences.clear()

        // retain info about which tutorials have been completed even after logging out
        val sysPrefs = settingsController.sharedPreferences

        // Both tutorial flags are read before the clear on the next line and written back after
        // it; every other key in these preferences is lost.
        val routeTutorialShown = settingsController.getBoolean(settingsKeys.KEY_ROUTE_TUTORIAL_SHOWN, false)
        val trackTutorialShown = settingsController.getBoolean(settingsKeys.KEY_TRACK_TUTORIAL_SHOWN, false)
        sysPrefs.edit().clear().apply()
        sysPrefs.edit().apply {
            putBoolean(settingsKeys.KEY_TRACK_TUTORIAL_SHOWN, trackTutorialShown)
            putBoolean(settingsKeys.KEY_ROUTE_TUTORIAL_SHOWN, routeTutorialShown)
            apply()
        }

        // Both the WebView cookie store and the HTTP client's cookie jar are emptied.
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }

        sharedCookieJar.clear()

        experimentController.clear()
        mutableLoginStatus.postValue(LoginStatus(null, null))
        subscriptionController.get().clearSubscriptionStatus()
        // Both downloaders are stopped before the stores below are emptied.
        mapDownloadController.get().stopAllDownloads()
        routingTileDownloadController.get().stopAllDownloads()
        // remove all locations and maps and reinitialize the map sources
        locationsProviderUtils.get().deleteAll()
        mapsProviderUtils.get().deleteAll()
        mapSourceController.get().initializeSources()
        gaiaCloudController.get().resetSyncState()
        downloadStatusController.get().clearAllDownloads()
        appDatabase.get().clearAllTables()
    }

    /**
     * Sets the anonymous flag to false, sets the "password" setting and the last map-sources
     * update to null, starts the application's launch sync, then posts isNewUser to
     * firstPlatformLoginLiveData. The cast throws ClassCastException unless the application is a
     * MapApplicationImpl.
     */
    fun finishLogin() {
        settingsController.putBoolean(settingsKeys.KEY_SUBSCRIPTION_ANONYMOUS, false)
        settingsController.putString("password", null)
        settingsController.putString(settingsKeys.KEY_LAST_MAPSOURCES_UPDATE, null)
        (app.get() as MapApplicationImpl).syncAtLaunch()
        val messageNewUser = "Finalizing login, isNewUser=${isNewUser}"
        logger.info(messageNewUser)
        mutableFirstPlatformLogin.postValue(isNewUser)
    }

    /**
     * Posts the token with the client id and secret and a type hint, either refresh_token or
     * access_token. RevokeTokenResponse only logs the answer, so neither outcome changes what
     * logout does.
     */
    private fun revokeToken(token: String, tokenType: String) {
        logger.info("Revoking " + tokenType + " token")
        val params = HashMap<String, String>()
        params["client_id"] = serviceKey.clientId
        params["client_secret"] = serviceKey.clientSecret
        params["token_type_hint"] = tokenType
        params["token"] = token

        val url = EndPoint.gaiaGpsUrl("oauth/revoke_token/")
        httpClient.post(url, params, RevokeTokenResponse(tokenType))
    }

    /**
     * Starts a login without user input only when no login is under way, nobody is signed in and
     * settings hold a refresh token; AccountTokenCallback receives the result. When nobody is
     * signed in but no token is stored, it returns without logging; the warning covers only the
     * busy or signed-in case.
     */
    fun loginWithStoredCredentials() {
        if (!loginInProgress && !isLoggedIn) {
            if (settingsController.getString(settingsKeys.KEY_REFRESH_TOKEN, null) != null) {
                // Set before the request is sent, so a second call while this one is in flight is
                // turned away by the check above.
                loginInProgress = true
                this.refreshOAuthToken(AccountTokenCallback(this))
            }
            return
        }
        logger.warn("unabled to login with stored credentials, loginInProgress " + loginInProgress + " and isLoggedIn " + isLoggedIn)
    }

    /**
     * Posts the refresh token from securePreferences to the token endpoint, and
     * RefreshOAuthTokenResponse handles the answer. Without a stored refresh token, the app is
     * told that authorization was denied and loginInProgress is cleared.
     */
    private fun refreshOAuthToken(successCallback: (String?) -> Unit) {
        logger.info("attempting refresh with refreshInProgress: $refreshInProgress")
        if (refreshInProgress) return

        val refreshToken = securePreferences.getString(settingsKeys.KEY_REFRESH_TOKEN)
        // success only records that a request was sent, not how it ended; the outcome arrives in
        // RefreshOAuthTokenResponse.
        var success = false
        if (refreshToken != null) {
            val params = HashMap<String, String>()
            params["client_id"] = serviceKey.clientId
            params["client_secret"] = serviceKey.clientSecret
            params["grant_type"] = "refresh_token"
            params["refresh_token"] = refreshToken
            success = true
            httpClient.post(
                EndPoint.gaiaGpsUrl("oauth/token/"),
                params,
                JsonNode::class.java,
                RefreshOAuthTokenResponse(this, successCallback)
            )
        }

        if (!success) {
            app.get().onAuthorizationDenied()
            loginInProgress = false
            logger.error("cannot refresh oauth token without a refresh token")
        }
    }

    /**
     * Picks at most one tutorial per call, logs the choice through Itly and marks that tutorial as
     * shown. For a user whose gaiaId parses as a number, an id divisible by 5 gets the route
     * tutorial and any other id gets the track tutorial: "1235" gives route and "1236" gives
     * track. The user is skipped outright only when both flags are set.
     */
    fun shouldShowTutorial(): TutorialController.ShowTutoral {
        val isTrackTutorialShown = settingsController.getBoolean(settingsKeys.KEY_TRACK_TUTORIAL_SHOWN, false)
        val isRouteTutorialShown = settingsController.getBoolean(settingsKeys.KEY_ROUTE_TUTORIAL_SHOWN, false)
        // if both tutorials have been shown don't do this logic
        if (isTrackTutorialShown && isRouteTutorialShown) {
            return TutorialController.ShowTutoral.DO_NOT_SHOW_TUTORIAL
        }

        user?.let {
            var controlGroup: Float? = null
            try {
                // parseFloat throws on a non-numeric id such as "abc"; controlGroup then stays
                // null and no tutorial is shown.
                controlGroup = java.lang.Float.parseFloat(it.gaiaId)
            } catch (e: NumberFormatException) {
                logger.error("failed to parse userId as a float", e)
            }
            controlGroup?.let {
                if (it % 5 == 0f) {
                    Itly.classifyNewUserExperience(
                        carrier = globalMobilePropertyGroup.carrier,
                        cellular = globalMobilePropertyGroup.isCellular,
                        inTrackRecordingMode = globalMobilePropertyGroup.isRecording,
                        online = globalMobilePropertyGroup.isOnline,
                        tutorial = ClassifyNewUserExperience.Tutorial.ROUTE_1_0
                    )
                    settingsController.putBoolean(settingsKeys.KEY_ROUTE_TUTORIAL_SHOWN, true)
                    return TutorialController.ShowTutoral.ROUTE_TUTORIAL
                } else {
                    Itly.classifyNewUserExperience(
                        carrier = globalMobilePropertyGroup.carrier,
                        cellular = globalMobilePropertyGroup.isCellular,
                        inTrackRecordingMode = globalMobilePropertyGroup.isRecording,
                        online = globalMobilePropertyGroup.isOnline,
                        tutorial = ClassifyNewUserExperience.Tutorial.TRACKS_1_0
                    )
                    settingsController.putBoolean(settingsKeys.KEY_TRACK_TUTORIAL_SHOWN, true)
                    return TutorialController.ShowTutoral.TRACK_TUTORIAL
                }
            }
        }
        // no user or the user id could not be parsed
        return TutorialController.ShowTutoral.DO_NOT_SHOW_TUTORIAL
    }

    /**
     * A user is new only when a profile is held and it joined less than 1,800,000 ms (thirty
     * minutes) ago. For example, joining 10 minutes ago gives 600,000 ms, so the result is true. A
     * missing dateJoined counts as epoch 0, so the result is false.
     */
    val isNewUser: Boolean
        get() {
            val user = this.user
            val userCreatedInLastThirtyMinutes = (System.currentTimeMillis()
                    - (user?.dateJoined?.time ?: 0L)) < 1_800_000L
            return user != null && userCreatedInLastThirtyMinutes
        }

    /**
     * Returns the event at once, while the Zendesk request is built and sent on the IO scope.
     * AccountDeleteCallback later posts false on error, or logs out and then posts true.
     */
    fun deleteAsync(): SingleLiveEvent<Boolean> {
        logger.info("delete")
        val event = SingleLiveEvent<Boolean>()
        appIoCoroutineScope.launch {
            submitDeleteRequest(AccountDeleteCallback(this@AccountController, event))
        }
        return event
    }

    // files a Zendesk ticket asking support to delete the account
    private fun submitDeleteRequest(callback: ZendeskCallback<Request>) {
        // Zendesk is set up here, before Support.INSTANCE is used at the end of this method.
        app.get().initializeZendesk()
        val request = CreateRequest()
        // The description text uses placeholders for missing values, while the custom fields below
        // carry the raw values, which may be null.
        val gaiaIdText = gaiaId ?: "<none>"
        val emailText = email ?: "<none>"
        val rivtIdText = rivtId ?: "<none> (unmigrated)"
        val requestedAt = DateUtils.dateStringFromEpochTime(System.currentTimeMillis())
        request.setSubject("Account deletion request: Acme Maps user ID $gaiaIdText")
        request.setDescription(
            "\n                Acme Maps user account ID: " + gaiaIdText +
                    "\n                User account email: " + emailText +
                    "\n                Rivt unique ID: " + rivtIdText +
                    "\n                Requested at: " + requestedAt +
                    "\n                This ticket was filed automatically via the Acme Maps Android app." +
                    "\n                This random string triggers Zendesk to automatically categorize this ticket:" +
                    "\n                r5r3wjnc21\n             "
        )
        request.setTags(listOf("gaiagps_android_deletion_request"))
        request.setCustomFields(
            listOf(
                CustomField(ZENDESK_CUSTOM_FIELD_RIVT_ID, rivtId),
                CustomField(ZENDESK_CUSTOM_FIELD_USER_ID, gaiaId),
                CustomField(ZENDESK_CUSTOM_FIELD_USER_EMAIL, email)
            )
        )
        Support.INSTANCE.provider()?.requestProvider()?.createRequest(request, callback)
    }

    /**
     * Both outcomes post to emailChangedLiveData. A failure also posts its code as a LoginStatus,
     * and a success fetches the profile again so that user and the stored login email follow the
     * change.
     */
    fun changeEmailAddress(newEmailAddress: String, password: String) {
        logger.info("Change email address")
        val params = HashMap<String, String>()
        params["email"] = newEmailAddress
        params["password"] = password
        params["appcode"] = appCode
        httpClient.post(EndPoint.gaiaGpsUrl("api/user/v2/email/"), params, object : HttpUtils.StatusResponse {
            override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
                logger.info("failed to change email address: $errorCode")
                mutableEmailChangeSuccess.postValue(false)
                // A null errorCode is posted as 0.
                mutableLoginStatus.postValue(LoginStatus(null, errorCode ?: 0))

                // errors with a unique message to users are not logged
                if (LoginCodes.uniqueMessagedErrorCodes.contains(errorCode)) {
                    return
                }
                val errorCodeLogMessage = if (errorCode != null) {
                    LoginCodes.getErrorCodeLogMessage(errorCode)
                } else {
                    null
                }

                // The server's message field is preferred over its error field; when both are
                // absent, the log line shows null.
                var message: String? = null
                // Parse message from response
                if (responseBody != null) {
                    val jsonResponse = objectMapper.readValue(responseBody, JsonNode::class.java)
                    message = jsonResponse.get("message")?.textValue() ?: jsonResponse.get("error")?.textValue()
                }

                val firebaseMessage = "Change email failure with generic message to user" + ": $errorCodeLogMessage, Code: $errorCode, Message: $message"

                LogUtil.consoleFirebase(logger, Log.WARN, firebaseMessage)
            }

            override fun success(httpCode: Int, responseBody: String?) {
                // A success callback with a code outside 200..299 is handled as a failure and
                // posts that HTTP code.
                if (httpCode < 200 || httpCode >= 300) {
                    logger.info("failed to change email address: $httpCode")
                    mutableEmailChangeSuccess.postValue(false)
                    mutableLoginStatus.postValue(LoginStatus(null, httpCode))
                } else {
                    logger.info("successfully changed email address: $newEmailAddress")
                    mutableEmailChangeSuccess.postValue(true)
                    updateUserProfile()
                }
            }
        })
    }

    /**
     * Which of email and password the signed-in account lacks; null when it has both or no profile
     * has arrived yet.
     */
    fun determineLoginDataState(): MissingCredentialState? {
        // The case where both are missing is checked first; otherwise a user lacking both would be
        // reported only as MISSING_EMAIL.
        val user = user ?: return null
        return when {
            user.email.isEmpty() && !user.hasPassword -> MissingCredentialState.MISSING_EMAIL_AND_PASSWORD
            user.email.isEmpty() -> MissingCredentialState.MISSING_EMAIL
            !user.hasPassword -> MissingCredentialState.MISSING_PASSWORD
            else -> null
        }
    }

    /**
     * Sets the account's password; passwordLiveData gets true when the server accepts it.
     */
    fun changePassword(password: String) {
        logger.info("Change password")
        val params = HashMap<String, String>()
        params["password"] = password
        params["appcode"] = appCode
        httpClient.post(EndPoint.gaiaGpsUrl(EndPoint.CHANGE_PWD), params, object : HttpUtils.StatusResponse {
            override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
                logger.info("failed to change password: $errorCode")
                mutablePasswordChanged.postValue(false)
                mutableLoginStatus.postValue(LoginStatus(null, errorCode ?: 0))
            }

            override fun success(httpCode: Int, responseBody: String?) {
                // Only 200..299 counts as a change; for example, a 302 posts false and a
                // LoginStatus carrying 302.
                val changed = httpCode in 200..299
                mutablePasswordChanged.postValue(changed)
                if (changed) {
                    // Fetches the profile again, so user reflects the account after the change.
                    updateUserProfile()
                } else {
                    mutableLoginStatus.postValue(LoginStatus(null, httpCode))
                }
            }
        })
    }

    /**
     * Needs a stored login (hasCredentials) and a non-empty email; if either is missing, it logs
     * an error and sends nothing. email comes from the profile or from the stored login.
     */
    fun sendPasswordResetEmailToLoggedInUser() {
        val email = email
        if (!hasCredentials) {
            logger.error("Error sending password reset email to logged in user, user is not logged in")
            return
        }
        if (TextUtils.isEmpty(email)) {
            logger.error("Error sending password reset email to logged in user, email address is empty")
            return
        }

        logger.info("Requesting password reset email")

        val encodedEmailAddress = Uri.encode(email)

        httpClient.get(EndPoint.gaiaGpsUrl("user/passwordReset/?email=$encodedEmailAddress".replace("%", "%%")), PasswordResetEmailResponse())
    }

    /** Same request as for a logged in user, for the address typed on the forgot-password screen. */
    fun sendPasswordResetEmailToLoggedOutUser(email: String?) {
        if (TextUtils.isEmpty(email)) {
            logger.error("Error sending password reset email, email address is empty")
            return
        }
        logger.info("Requesting password reset email")
        val encodedEmailAddress = Uri.encode(email)
        httpClient.get(EndPoint.gaiaGpsUrl("user/passwordReset/?email=$encodedEmailAddress".replace("%", "%%")), PasswordResetEmailResponse())
    }

    /**
     * Signs in with an email and password through the token endpoint ([register] first creates the
     * account). The access token signs the app in and the refresh token is stored; with
     * [updateProfile] the profile is fetched, which posts the signed-in status; a refusal posts its
     * code as a failed status.
     */
    @JvmOverloads
    fun login(email: String?, password: String?, updateProfile: Boolean, register: Boolean,
              extraFields: Map<String, String> = emptyMap()) {
        val params = HashMap<String, String>()
        if (register) {
            // extraFields are added first, so the email, password and appcode entries below
            // overwrite any entries of the same name.
            params.putAll(extraFields)
            params["email"] = email ?: ""
            params["password"] = password ?: ""
            params["appcode"] = appCode
            httpClient.post(EndPoint.gaiaGpsUrl(EndPoint.ACCOUNT), params, object : HttpUtils.StatusResponse {
                override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
                    mutableLoginStatus.postValue(LoginStatus(null, errorCode ?: 0))
                }

                override fun success(httpCode: Int, responseBody: String?) {
                    // Once the account exists, this logs in with the same email and password
                    // through the token branch; extraFields are not passed on.
                    login(email, password, updateProfile, false)
                }
            })
            return
        }
        // Password grant: the email is sent as the username, and a null email or password becomes
        // an empty string.
        params["grant_type"] = "password"
        params["username"] = email ?: ""
        params["password"] = password ?: ""
        requestToken(params, updateProfile)
    }

    /** Signs in with the access token of a Facebook login, through the token endpoint as [login]. */
    fun loginWithFacebookToken(token: String) {
        requestToken(hashMapOf("grant_type" to "convert_token", "backend" to "facebook", "token" to token), true)
    }

    /**
     * Adds the client id and secret to the given grant and posts it to the token endpoint. With
     * updateProfile, the access token goes to AccountTokenCallback; without it, the token is only
     * stored in oauthToken and loginInProgress is cleared. A refusal clears loginInProgress and
     * posts its code, or 0 when there is none.
     */
    private fun requestToken(params: HashMap<String, String>, updateProfile: Boolean) {
        loginInProgress = true
        params["client_id"] = serviceKey.clientId
        params["client_secret"] = serviceKey.clientSecret
        val tokenCallback: (String?) -> Unit =
            if (updateProfile) AccountTokenCallback(this) else { token -> oauthToken = token; loginInProgress = false }
        httpClient.post(EndPoint.gaiaGpsUrl(EndPoint.OAUTH_TOKEN), params, JsonNode::class.java,
            object : HttpUtils.ResponseHandler<JsonNode> {
                override fun success(httpCode: Int, responseBody: String, obj: JsonNode?) {
                    // The callback receives null when the answer has no access_token.
                    tokenCallback(obj?.get("access_token")?.textValue())
                    // Kept for the next start's loginWithStoredCredentials, once this one is signed in.
                    obj?.get("refresh_token")?.textValue()?.let { securePreferences.putString(settingsKeys.KEY_REFRESH_TOKEN, it) }
                }

                override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
                    loginInProgress = false
                    mutableLoginStatus.postValue(LoginStatus(null, errorCode ?: 0))
                }
            })
    }

    /** Gives the anonymous account signed in now an email and password, then signs in with them. */
    @JvmOverloads
    fun convertFromAnonymous(email: String, password: String, extraFields: Map<String, String> = emptyMap()) {
        login(email, password, true, true, extraFields)
    }

    /** Drops the last login status, so its error no longer shows. */
    fun clearStatus() {
        mutableLoginStatus.postValue(null)
    }
}
