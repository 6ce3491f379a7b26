/*
 * Keeps one set of reauth trigger constants and converts each to the nested trigger enum of eight
 * analytics event classes. Each conversion looks up the target constant by this constant's name,
 * so every target enum must declare the same names.
 */
package com.dalsatix.util

import ly.iterative.itly.CreateAccount
import ly.iterative.itly.LogIn
import ly.iterative.itly.TapReauthCancel
import ly.iterative.itly.TapReauthContactSupport
import ly.iterative.itly.TapReauthLogin
import ly.iterative.itly.TapReauthLogout
import ly.iterative.itly.TapReauthSnooze
import ly.iterative.itly.ViewReauth

/** How the reauth modal was triggered, mapped onto each event's own trigger type by constant name. */
enum class ItlyReauthTrigger {
    /**
     * Adding or renaming a constant here needs the same change in each event's ReauthTrigger enum,
     * or the matching conversion throws at runtime.
     */
    LEGACY_ACCOUNT,
    AUTHENTICATION_ERROR,
    UNAUTHENTICATED_HOME,
    UNAUTHENTICATED_DEVICE_HUB,
    UNAUTHENTICATED_PROFILE;

    /**
     * toString() is not overridden, so it yields the constant name; valueOf throws
     * IllegalArgumentException when the target enum lacks that name.
     */
    fun forViewReauth(): ViewReauth.ReauthTrigger =
        ViewReauth.ReauthTrigger.valueOf(toString())

    fun forTapReauthLogin(): TapReauthLogin.ReauthTrigger =
        TapReauthLogin.ReauthTrigger.valueOf(toString())

    fun forTapReauthContactSupport(): TapReauthContactSupport.ReauthTrigger =
        TapReauthContactSupport.ReauthTrigger.valueOf(toString())

    fun forTapReauthCancel(): TapReauthCancel.ReauthTrigger =
        TapReauthCancel.ReauthTrigger.valueOf(toString())

    fun forTapReauthSnooze(): TapReauthSnooze.ReauthTrigger =
        TapReauthSnooze.ReauthTrigger.valueOf(toString())

    fun forTapReauthLogout(): TapReauthLogout.ReauthTrigger =
        TapReauthLogout.ReauthTrigger.valueOf(toString())

    fun forLogIn(): LogIn.ReauthTrigger =
        LogIn.ReauthTrigger.valueOf(toString())

    fun forCreateAccount(): CreateAccount.ReauthTrigger =
        CreateAccount.ReauthTrigger.valueOf(toString())
}
