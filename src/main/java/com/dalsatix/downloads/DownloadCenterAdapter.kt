/*
 * Shows each DownloadStatus of the submitted list as one row with its name, description, icon,
 * size, a status indicator and a progress bar, and passes taps and long presses to the two
 * listeners given at construction. Row views are inflated once per holder and then filled again on
 * every bind. The caller's DiffUtil callback lets ListAdapter decide which rows change when a new
 * list is submitted.
 */
package com.dalsatix.downloads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.databinding.DownloadCenterRowBinding
import com.dalsatix.util.UnitUtils

class DownloadCenterAdapter(
    clickListener: OnItemClickListener,
    longClickListener: OnItemLongClickListener,
    diffUtilItemCallback: DiffUtil.ItemCallback<DownloadStatus>
) : ListAdapter<DownloadStatus, DownloadCenterAdapter.ViewHolder>(diffUtilItemCallback) {
    val onItemClickListener: OnItemClickListener = clickListener
    val onItemLongClickListener: OnItemLongClickListener = longClickListener

    override fun getItemCount() = currentList.size

    interface OnItemClickListener {
        fun onClick(item: DownloadStatus)
    }

    interface OnItemLongClickListener {
        fun onLongClick(item: DownloadStatus)
    }

    inner class ViewHolder(val binding: DownloadCenterRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Both branches set every view they touch because holders are reused, so a row that showed a
     * spinner must hide it again when it is bound to a finished item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        with(holder.binding) {
            nameText.text = item.name
            descriptionText.text = item.description
            icon.setImageResource(item.iconResource)
            // A size of zero or less, such as a download whose size is not known yet, leaves the
            // label empty instead of formatting "0".
            fileSizeLabel.text =
                if (item.totalSizeKb > 0) UnitUtils.getFileSizeString(item.totalSizeKb) else ""

            if (item.isDownloading) {
                downloadSpinner.visibility = View.VISIBLE
                statusIcon.visibility = View.GONE
            } else {
                // Each flag compares the single status field, so at most one of them holds, and
                // NOT_STARTED falls through to the else branch.
                statusIcon.setImageResource(
                    when {
                        item.isFinished -> R.drawable.ic_check
                        item.isError -> R.drawable.ic_error_outline
                        item.isPaused -> R.drawable.ic_pause
                        else -> R.color.white
                    }
                )
                downloadSpinner.visibility = View.GONE
                statusIcon.visibility = View.VISIBLE
            }

            when {
                // The bar is hidden for finished and indeterminate items; otherwise max and
                // progress are both in KB, so 2048 received of 4096 total fills half the bar.
                item.isFinished -> {
                    downloadProgressBar.visibility = View.GONE
                }

                item.isIndeterminate -> downloadProgressBar.visibility = View.GONE

                else -> {
                    downloadProgressBar.visibility = View.VISIBLE
                    downloadProgressBar.max = item.totalSizeKb.toInt()
                    downloadProgressBar.progress = item.sizeReceivedKb.toInt()
                }
            }

            // The listeners are set again on each bind and capture this item, so a reused row
            // reports the item it shows now.
            root.setOnClickListener { onItemClickListener.onClick(item) }
            root.setOnLongClickListener {
                onItemLongClickListener.onLongClick(item)
                // Returning true marks the long press as handled.
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DownloadCenterRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

}
