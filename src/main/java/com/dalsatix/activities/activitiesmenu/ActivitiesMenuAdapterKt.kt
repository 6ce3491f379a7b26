/*
 * Data-binding adapters that color an activity row by its selection state: the theme's primary
 * color when selected, the primary text color otherwise.
 */
@file:JvmName("ActivitiesMenuAdapterKt")

package com.dalsatix.activities.activitiesmenu

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils

/**
 * Marked unused because only layout binding expressions call it, through the attribute name.
 */
@Suppress("unused")
@BindingAdapter("activityRowSelectedImageStyling")
fun setActivityRowSelectedImageStyling(imageView: ImageView, isSelected: Boolean) {
    // The icon is tinted rather than swapped, so one drawable serves both states.
    imageView.imageTintList = ColorStateList.valueOf(
        UIUtils.getThemedColor(
            if (isSelected) R.attr.colorPrimary
            else android.R.attr.textColorPrimary
        )
    )
}

@Suppress("unused")
@BindingAdapter("activityRowSelectedTextStyling")
fun setActivityRowSelectedTextStyling(textView: TextView, isSelected: Boolean) {
    textView.setTextColor(
        UIUtils.getThemedColor(
            if (isSelected) R.attr.colorPrimary
            else android.R.attr.textColorPrimary
        )
    )
}
