/*
 * Fetches the signed-in user's profile and applies it to the AccountViewModel. On success with
 * both email and gaiaId present, it stores the user model and its ids in settings, sets up map
 * packs for a recently joined user, posts a logged-in LoginStatus, identifies the user and tracks
 * a create-account or log-in event. A failure with no HTTP code and error code 0 is retried
 * through launchLogin while retryCount stays positive, and every other failure posts an error
 * LoginStatus. When onComplete is given, it runs on mainDispatcher with the final outcome.
 */
package app.subscription

import app.support2.MapPacksFlag
import app.user3.FetchError
import app.user3.FetchSuccess
import app.util3.AuthParams
import com.amplitude.ampli.CreateAccount
import com.amplitude.ampli.LogIn
import kotlinx.coroutines.withContext

internal suspend fun AccountViewModel.updateUserProfile(
    logInAuthentication: LogIn.Authentication?,
    createAccountAuthentication: CreateAccount.Authentication?,
    logInContext: LogIn.Context?,
    createAccountContext: CreateAccount.Context?,
    reauthTrigger: AuthParams?,
    retryCount: Int,
    onComplete: ((Boolean) -> Unit)? = null
) {
    when (val fetchedUserProfile = userNetworkRepository.fetchUser()) {
        is FetchSuccess -> {
            val userModel = fetchedUserProfile.user
            // Without email or gaiaId nothing is stored or tracked; the status is posted with a
            // null email and a null code, and onComplete gets false.
            if (userModel.email == null || userModel.gaiaId == null) {
                AccountViewModel.logger.error("Missing required fields email=${userModel.email} gaiaId=${userModel.gaiaId}")
                loginStatus.postValue(LoginStatus(null, null))
                withContext(mainDispatcher) { onComplete?.invoke(false) }
                return
            }
            this.userModel = userModel
            settingsController.putString(settingsKeys.emailKey, userModel.email)
            settingsController.putString(settingsKeys.gaiaIdKey, userModel.gaiaId)
            settingsController.putString(settingsKeys.rivtIdKey, userModel.rivtId)

            if (isRecentlyJoined()) {
                // Records the current wall-clock time in milliseconds under joinTimeKey.
                val timeSinceJoinedNanoSeconds = System.currentTimeMillis()
                settingsController.putLong(
                    timeSinceJoinedNanoSeconds,
                    settingsKeys.joinTimeKey
                )
                // Enable map packs for a new user when the map packs feature defaults to on
                val mapPacksControllerFlag = (mapPacksFeature.get() as MapPacksFlag).lazyVariant.value as Boolean

                AccountViewModel.logger.info("Map packs set for new user, defaulted to map packs enabled? $mapPacksControllerFlag")

                // Map packs are switched on only when the flag is true and mapPacksEnabledKey has
                // no stored value, so an existing setting is never overwritten;
                // mapPacksDefaultedKey marks that the value came from this default.
                if (mapPacksControllerFlag &&
                    settingsController.preferences
                        .contains(settingsKeys.mapPacksEnabledKey)
                        .not()
                ) {
                    settingsController
                        .putBoolean(key = settingsKeys.mapPacksEnabledKey, value = true)
                    settingsController
                        .putBoolean(key = settingsKeys.mapPacksDefaultedKey, value = true)
                }
            }
            loginStatus.postValue(LoginStatus(userModel.email, 0))
            identifyUser(userModel.email, userModel.gaiaId, userModel.rivtId)

            // A recently joined user gets a CreateAccount event and anyone else gets a LogIn
            // event, each only when its own authentication is non-null; for example, a recently
            // joined user with only logInAuthentication produces no event.
            if (logInAuthentication != null || createAccountAuthentication != null) {
                if (isRecentlyJoined()) {
                    if (createAccountAuthentication != null) {
                        // valueOf needs reauthTrigger's string form to match an enum constant name
                        // exactly and throws IllegalArgumentException otherwise.
                        analyticsController.track(
                            CreateAccount(
                                authentication = createAccountAuthentication,
                                context = createAccountContext,
                                reauthTrigger = reauthTrigger?.let { CreateAccount.ReauthTrigger.valueOf(it.toString()) }
                            )
                        )
                    }
                } else {
                    if (logInAuthentication != null) {
                        analyticsController.track(
                            LogIn(
                                authentication = logInAuthentication,
                                context = logInContext,
                                reauthTrigger = reauthTrigger?.let { LogIn.ReauthTrigger.valueOf(it.toString()) }
                            )
                        )
                    }
                }
            }

            withContext(mainDispatcher) { onComplete?.invoke(true) }
        }

        is FetchError -> {
            val httpCode = fetchedUserProfile.httpCode
            val errorCode = fetchedUserProfile.errorCode
            // Only a failure with no HTTP code and error code 0 is retried; each retry passes
            // retryCount - 1, so a chain starting at 2 relaunches login at most twice before a
            // count of 0 ends it.
            if (null == httpCode && errorCode != null && 0 == errorCode && retryCount > 0) {
                AccountViewModel.logger.warn("failed to update user profile errorCode=$errorCode -- retrying $retryCount times")
                // onComplete is passed on to the retry, so the caller gets the retry's result.
                launchLogin(
                    logInAuthentication = logInAuthentication,
                    logInContext = logInContext,
                    createAccountAuthentication = createAccountAuthentication,
                    createAccountContext = createAccountContext,
                    reauthTrigger = reauthTrigger,
                    retryCount = retryCount - 1,
                    onComplete = onComplete
                )
            } else {
                AccountViewModel.logger.error("failed to update user profile httpCode=$httpCode, errorCode=$errorCode -- app may not work as intended")
                // The error code, which may be null, is posted with a null email.
                loginStatus.postValue(LoginStatus(null, errorCode))
                withContext(mainDispatcher) { onComplete?.invoke(false) }
            }
        }
    }
}
