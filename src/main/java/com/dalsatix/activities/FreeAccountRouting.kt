/*
 * Gives the action button title and the Intent to start when a free account is blocked.
 */
package com.dalsatix.activities

import android.app.Activity
import android.content.Intent

import androidx.annotation.StringRes

interface FreeAccountRouting {
    @get:StringRes
    val blockActionButtonTitle: Int

    fun blockFreeAccount(activity: Activity): Intent
}
