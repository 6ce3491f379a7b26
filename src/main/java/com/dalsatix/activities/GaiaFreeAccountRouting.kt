/*
 * Sends a blocked free account to ChooseAdventureActivity and labels the action button with the
 * view_membership_options string.
 */
package com.dalsatix.activities

import android.app.Activity
import android.content.Intent

import androidx.annotation.StringRes

import com.dalsatix.R

class GaiaFreeAccountRouting : FreeAccountRouting {
    @StringRes
    override val blockActionButtonTitle: Int = R.string.view_membership_options

    override fun blockFreeAccount(activity: Activity): Intent =
        ChooseAdventureActivity.createStartIntent(activity)
}
