package com.dalsatix.auth

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.dalsatix.activities.auth.AuthActivity
import app.auth.ReauthBypassOption
import app.auth.browser.AuthCallback
import com.amplitude.ampli.CreateAccount
import com.amplitude.ampli.LogIn
import com.dalsatix.MapApplication
import com.dalsatix.util.ItlyReauthTrigger
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserSelector
import okhttp3.Request
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.AccessTokenRotationAction
import unnamed.AuthStateClearer
import unnamed.AuthRequestBuilderLambda
import unnamed.performAuthorizationCoroutine

/** The app's client id at the sign-in service, from the resources (a placeholder, no real key). */
val OUTSIDE_OIDC_CLIENT_ID: String get() = MapApplication.getInstance().getString(com.dalsatix.R.string.oidc_client_id)

/**
 * Sign-in through the outside account service (OpenID Connect, with AppAuth): builds the
 * authorization request, opens it in a browser tab, and keeps the resulting AuthState in the
 * settings, from where it signs each API request.
 */
@Singleton
class AppAuthController @Inject constructor(
    @ApplicationContext val context: Context,
    val appAuthServiceConfigurationLoader: AppAuthServiceConfigurationLoader,
    val authorizationService: AuthorizationService,
    val settingsController: SettingsController,
    val settingsKeys: SettingsKeys,
    @MainDispatcher val mainDispatcher: CoroutineDispatcher,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    @AppMainCoroutineScope val appMainCoroutineScope: CoroutineScope,
    @AppIoCoroutineScope val appIoCoroutineScope: CoroutineScope,
) {
    val logger: Logger = LoggerFactory.getLogger(AppAuthController::class.java)

    val sharedPreferences: SharedPreferences get() = settingsController.sharedPreferences

    val scope: CoroutineScope get() = appMainCoroutineScope

    var authState: AuthState = restoreAuthState()

    val appAuthState: AuthState get() = authState

    /** The service's endpoints, fetched once, when first awaited. */
    val stateRestoreJob: Deferred<AuthorizationServiceConfiguration> =
        appIoCoroutineScope.async(start = CoroutineStart.LAZY) { appAuthServiceConfigurationLoader.fetchServiceConfiguration() }

    var prepareJob: Deferred<*>? = null
    var chromeTabWarmUpJob: Job? = null
    var authRequestJob: Deferred<AuthorizationRequest>? = null

    /** Whether the user holds tokens of the outside account service. */
    val hasOasCredentials: Boolean get() = authState.isAuthorized

    val isAuthorized: Boolean get() = authState.isAuthorized

    /** Whether a browser is there to sign in with. */
    fun isAvailable(): Boolean = BrowserSelector.select(context, AnyBrowserMatcher.INSTANCE) != null

    private fun restoreAuthState(): AuthState {
        val json = sharedPreferences.getString(AUTH_STATE_KEY, null) ?: return AuthState()
        return try {
            AuthState.jsonDeserialize(json)
        } catch (e: Exception) {
            logger.error("Unable to read the stored auth state", e)
            AuthState()
        }
    }

    fun saveAuthStateToSettings() {
        settingsController.putString(AUTH_STATE_KEY, authState.jsonSerializeString())
    }

    suspend fun persistAuthState(appAuthState: AuthState) = withContext(ioDispatcher) {
        authState = appAuthState
        saveAuthStateToSettings()
    }

    fun logAuthState() {
        logger.info(
            "Auth state: authorized={}, needsTokenRefresh={}, accessTokenExpiration={}",
            authState.isAuthorized, authState.needsTokenRefresh, authState.accessTokenExpirationTime,
        )
    }

    /**
     * Adds the bearer token to [requestBuilder], refreshing it first when it has expired; waits for
     * the refresh, as it runs on the caller's network thread.
     */
    fun applyHeader(requestBuilder: Request.Builder) {
        val done = CountDownLatch(1)
        authState.performActionWithFreshTokens(authorizationService) { accessToken, idToken, ex ->
            AccessTokenRotationAction(authState.accessToken, this, requestBuilder).execute(accessToken, idToken, ex)
            done.countDown()
        }
        done.await(TOKEN_REFRESH_TIMEOUT_S, TimeUnit.SECONDS)
    }

    /** Fetches the endpoints and builds the request ahead, so the sign-in opens without a wait. */
    suspend fun prepareService(context: Context) {
        stateRestoreJob.await()
        authRequestJob = appMainCoroutineScope.async { AuthRequestBuilderLambda(this@AppAuthController).invoke() }
    }

    /**
     * Opens the sign-in page; the result comes back through [completionIntent] or [cancelIntent].
     * When the service can't be reached, its error comes back through [completionIntent], as
     * AppAuth hands back a refused sign-in.
     */
    fun startLogin(context: Context, completionIntent: PendingIntent, cancelIntent: PendingIntent) {
        appMainCoroutineScope.launch {
            val request = try {
                prepareJob?.await()
                authRequestJob?.await() ?: AuthRequestBuilderLambda(this@AppAuthController).invoke()
            } catch (e: AuthorizationException) {
                logger.error("The sign-in service can't be reached", e)
                completionIntent.send(context, 0, e.toIntent())
                return@launch
            }
            val customTabsIntent = authorizationService.createCustomTabsIntentBuilder(request.toUri()).build()
            performAuthorizationCoroutine(this@AppAuthController, request, completionIntent, cancelIntent, customTabsIntent)
        }
    }

    /**
     * Without a matching browser, hands the request to whatever app views its URL; AppAuth's
     * activity still waits for the answer and reports it through [completionIntent] or [cancelIntent].
     */
    fun performAuthorizationRequestManually(request: AuthorizationRequest, completionIntent: PendingIntent, cancelIntent: PendingIntent) {
        try {
            val view = Intent(Intent.ACTION_VIEW, request.toUri())
            context.startActivity(
                AuthorizationManagementActivity.createStartIntent(context, request, view, completionIntent, cancelIntent)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            logger.error("No app can open the sign-in page", e)
            cancelIntent.send()
        }
    }

    /**
     * Finishes a sign-in from the intent the sign-in page returned to; the login and
     * create-account contexts travel as ordinals in its extras.
     */
    suspend fun finishAuth(activity: Activity?, intent: Intent, authCallback: AuthCallback) {
        finishReauth(
            bypassOption = null,
            reauthTrigger = null,
            loginContext = LogIn.Context.entries.getOrNull(intent.getIntExtra("loginContext", -1)),
            createAccountContext = CreateAccount.Context.entries.getOrNull(intent.getIntExtra("createAccountContext", -1)),
            activity = activity,
            intent = intent,
            authCallback = authCallback,
        )
    }

    /**
     * Exchanges the returned authorization code for tokens, then loads the account's profile (with
     * the login analytics of the given context) and reports the outcome to [authCallback]. The
     * bypass option only steers where the caller navigates afterwards.
     */
    suspend fun finishReauth(
        bypassOption: ReauthBypassOption?,
        reauthTrigger: ItlyReauthTrigger?,
        loginContext: LogIn.Context?,
        createAccountContext: CreateAccount.Context?,
        activity: Activity?,
        intent: Intent,
        authCallback: AuthCallback,
    ) {
        val response = AuthorizationResponse.fromIntent(intent)
        if (response == null) {
            // No response: either the sign-in reported an error, or the intent is not from it.
            val error = AuthorizationException.fromIntent(intent) ?: run {
                logger.error("Unable to parse intent returned from authorization request")
                AuthorizationException(0, 1001, null, "Invalid intent received", null, null)
            }
            authState.update(null as AuthorizationResponse?, error)
            persistAuthState(authState)
            withContext(mainDispatcher) { authCallback.showLoginError(error) }
            return
        }
        authState.update(response, null)
        // Kept before the token request, so the authorization result survives a failed request.
        persistAuthState(authState)
        logger.info("Authorization request succeeded, now performing token request")
        val tokenError = suspendCoroutine<AuthorizationException?> { continuation ->
            authorizationService.performTokenRequest(response.createTokenExchangeRequest()) { tokenResponse, ex ->
                authState.update(tokenResponse, ex)
                continuation.resume(ex)
            }
        }
        persistAuthState(authState)
        // Success is decided by the auth state alone.
        if (!authState.isAuthorized) {
            logger.error("Failed to performTokenRequest", tokenError)
            withContext(mainDispatcher) { authCallback.showLoginError(tokenError) }
            return
        }
        logger.info("Token request succeeded")
        val accountController = MapApplication.getInstance().accountController
        // The profile callback runs on the main scope: the login is finished before navigating.
        accountController.updateUserProfile(
            loginMethod = ly.iterative.itly.LogIn.Authentication.OAS,
            loginContext = loginContext?.let { ly.iterative.itly.LogIn.Context.valueOf(it.name) },
            createAccountContext = createAccountContext?.let { ly.iterative.itly.CreateAccount.Context.valueOf(it.name) },
            reauthTrigger = reauthTrigger,
        ) { success ->
            if (success) {
                accountController.finishLogin()
                authCallback.finishAndNavigate(true)
            } else {
                authCallback.showLoginError(null)
            }
        }
    }

    /**
     * Signs out: the account's local data and tokens are wiped, then the sign-in service's auth
     * state is dropped. [onSuccess] or [onError] runs on the main dispatcher.
     */
    suspend fun logout(activity: Activity?, onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        try {
            withContext(ioDispatcher) {
                MapApplication.getInstance().accountController.logout()
            }
            AuthStateClearer(this).clear()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error("Logout failed", e)
            withContext(mainDispatcher) { onError(e) }
            return
        }
        withContext(mainDispatcher) { onSuccess() }
    }

    /** Starts the sign-in screen. */
    fun openLoginPrompt(context: Context?) {
        val ctx = context ?: this.context
        val intent = Intent(ctx, AuthActivity::class.java).putExtra("login", true)
        if (ctx === this.context) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ctx.startActivity(intent)
    }

    companion object {
        const val AUTH_STATE_KEY = "app-auth-state"
        private const val TOKEN_REFRESH_TIMEOUT_S = 30L
    }
}
