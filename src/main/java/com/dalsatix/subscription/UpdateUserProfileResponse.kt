/*
 * Handles the profile fetched by AccountController.updateUserProfile. A parsed User becomes
 * controller.user, and its email, gaiaId and rivtId are copied into settings; persistUserProfile
 * then runs on the IO scope and passes the user, the analytics arguments and the callback to
 * UserProfileUpdateAction. An answer with no User, or a failure, posts a failed LoginStatus and
 * calls the callback with false on the main scope. The exception is a failure with no HTTP code
 * and error code 0, which is retried while retries remain.
 */
package com.dalsatix.subscription

import com.dalsatix.subscription.AccountController.Companion.logger
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.ItlyReauthTrigger
import kotlinx.coroutines.launch
import unnamed.UserProfileUpdateAction
import ly.iterative.itly.CreateAccount
import ly.iterative.itly.LogIn

class UpdateUserProfileResponse(
    private val retries: Int,
    private val controller: AccountController,
    private val loginMethod : LogIn.Authentication?,
    private val loginContext: LogIn.Context?,
    private val registerMethod : CreateAccount.Authentication?,
    private val createAccountContext: CreateAccount.Context?,
    private val reauthTrigger: ItlyReauthTrigger?,
    private val callback: ((Boolean) -> Unit)?
) : HttpUtils.ResponseHandler<User> {
    override fun success(httpCode: Int, responseBody: String, obj: User?) {
        obj?.let { user ->
            controller.user = user
            logger.debug("updated user profile: email=${user.email}")

            // These copies let the controller's email, gaiaId and rivtId getters answer after a
            // restart, and isLoginFlagSet becomes true once the stored email is non-empty.
            controller.settingsController.putString(controller.settingsKeys.KEY_SUBSCRIPTION_LOGIN, user.email)
            controller.settingsController.putString(controller.settingsKeys.KEY_SUBSCRIPTION_USERID, user.gaiaId)
            controller.settingsController.putString(controller.settingsKeys.KEY_SUBSCRIPTION_RIVTID, user.rivtId)

            controller.appIoCoroutineScope.launch {
                persistUserProfile(
                    controller,
                    httpCode,
                    user,
                    loginMethod,
                    registerMethod,
                    loginContext,
                    createAccountContext,
                    reauthTrigger,
                    callback)
            }
        } ?: run {
            // A success with no User posts its HTTP code, for example 204, as a failed login
            // status.
            controller.mutableLoginStatus.postValue(LoginStatus(null, httpCode))
            controller.appMainCoroutineScope.launch {
                callback?.invoke(false)
            }
        }
    }

    override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
        // Only a failure with no HTTP code and error code 0 is retried. With the default retries
        // of 1, the first such failure retries with 0 retries left, and a second one falls to the
        // else branch.
        if (httpCode == null && errorCode == 0 && retries > 0) {
            logger.warn("failed to update user profile errorCode=$errorCode -- retrying ${retries} times")

            // The retry carries the callback, so the caller gets the retry's result, not false.
            controller.updateUserProfile(
                loginMethod,
                loginContext,
                registerMethod,
                createAccountContext,
                reauthTrigger,
                retries-1,
                callback
            )
            return
        } else {
            logger.error("failed to update user profile httpCode=$httpCode, errorCode=$errorCode -- app may not work as intended")
            // errorCode is posted as it is, even when it is null.
            controller.mutableLoginStatus.postValue(LoginStatus(null, errorCode))
        }

        controller.appMainCoroutineScope.launch {
            callback?.invoke(false)
        }
    }
}

/**
 * Fetches the user's v3 record (UserNetworkRepository stores its settings), then records the
 * signed-in user, or posts a failed login status with httpCode, through UserProfileUpdateAction.
 */
internal suspend fun persistUserProfile(
    controller: AccountController,
    httpCode: Int,
    user: User,
    loginMethod: LogIn.Authentication?,
    registerMethod: CreateAccount.Authentication?,
    loginContext: LogIn.Context?,
    createAccountContext: CreateAccount.Context?,
    reauthTrigger: ItlyReauthTrigger?,
    callback: ((Boolean) -> Unit)?,
) {
    controller.userNetworkRepository.fetchUser(
        UserProfileUpdateAction(
            controller,
            httpCode,
            user,
            loginMethod,
            registerMethod,
            loginContext,
            createAccountContext,
            reauthTrigger,
            callback,
        )
    )
}
