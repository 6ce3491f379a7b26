package com.dalsatix.subscription

/**
 * URL parameter names used in HTTP requests.
 */
object Field {
    /** user's email  */
    const val EMAIL = "email"

    /** email recipient-specific authentication token  */
    const val ACCESS_TOKEN = "access_token"

    /** if the user wishes to opt-in to emails  */
    const val EMAIL_OPT_IN = "email_opt_in"

    /** the check code used for the gift code ui changed to errorCode, but will support both  */
    const val APP_CODE = "appcode"

    /** android devices ID or iOS ID for vendor  */
    const val DEVICE_ID = "udid"

    /** version code for app  */
    const val APP_VERSION = "appVersion"

    /** OS version of the device  */
    const val OS_VERSION = "osVersion"

    /** applicable password for user's account  */
    const val PASSWORD = "password"

    /** applicable existing password for user's account  */
    const val EXISTING_PASSWORD = "existing_password"

    /** applicable new password for user's account  */
    const val NEW_PASSWORD = "new_password"

    /** subscribed product  */
    const val PRODUCT_ID = "productid"

    /** previous registration identifier (optional)  */
    const val REGISTRATION_ID = "registration_id"

    /** customized name for the device  */
    const val DEVICE_NAME = "name"

    /** device model for display purposes  */
    const val MODEL = "model"

    /** subscription / plan identifier  */
    const val SUBSCRIPTION_PLAN_ID = "subscription_plan_identifier"

    /** push notification platform  */
    const val PUSH_PLATFORM = "push_platform"

    /** push notification registration token  */
    const val PUSH_REGISTRATION_ID = "push_registration_id"
}
