/*
 * Data binding adapter for the activityTileSelectedStyling attribute: it tints a tile's ImageView
 * with the theme's primary colors when selected and with its secondary colors otherwise, pairing
 * each background tint with the matching on-color for the icon.
 */
@file:JvmName("ActivitiesMenuRecentsAdapterKt")

package com.dalsatix.activities.activitiesmenu

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils

@BindingAdapter("activityTileSelectedStyling")
fun setActivityTileSelectedStyling(
    imageView: ImageView,
    isSelected: Boolean,
) {
    with(imageView) {
        if (isSelected) {
            backgroundTintList = ColorStateList.valueOf(UIUtils.getThemedColor(R.attr.colorPrimary))
            imageTintList = ColorStateList.valueOf(UIUtils.getThemedColor(R.attr.colorOnPrimary))
        } else {
            backgroundTintList = ColorStateList.valueOf(UIUtils.getThemedColor(R.attr.colorSecondary))
            imageTintList = ColorStateList.valueOf(UIUtils.getThemedColor(R.attr.colorOnSecondary))
        }
    }
}
