/*
 * Lets DiffUtil decide which ActivityType rows stay the same across list updates and which must be
 * redrawn.
 */
package com.dalsatix.activities.activitiesmenu

import androidx.recyclerview.widget.DiffUtil

class ActivityTypeDiffUtilItemCallback : DiffUtil.ItemCallback<ActivityType>() {

    override fun areItemsTheSame(oldItem: ActivityType, newItem: ActivityType): Boolean {
        // Two entries count as one row only when both the id and the category flag match.
        return oldItem.isCategory == newItem.isCategory && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ActivityType, newItem: ActivityType): Boolean {
        return oldItem == newItem
    }
}
