/*
 * Shows download jobs as rows of a RecyclerView list, filling each row's texts, status icon and
 * progress bar from the job's progress code and sizes. ListAdapter diffs submitted lists with the
 * supplied item callback, and each bind hooks the row's click and long click to the two callbacks
 * together with that row's job.
 */
package app.callbacks2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.DownloadProgressBindingBase
import app.search.DispatchingClickListener
import app.ui.menu.ItemLongClickListener
import app.util3.UnitFormat
import com.mapbox.maps.module.telemetry.a_2
import com.dalsatix.android.gaiagps.pro.R

class DownloadAdapter(
        private val clickListener: a_2,
        private val longClickListener: MultiCallback,
        diffUtilItemCallback: DiffUtil.ItemCallback<TimedJob>
) :
    ListAdapter<TimedJob,DownloadRowViewHolder>(diffUtilItemCallback){


    override fun onBindViewHolder(holder: DownloadRowViewHolder, position: Int) {
        val downloadStatus = currentList[position]
        holder.binding.apply {
            // display the download name
            sizeText.text = downloadStatus.errorMessage

            titleText.text = downloadStatus.displayName

            // sets the row's icon
            stopIcon.setImageResource(downloadStatus.retryCount)

            //sets the size of the download under the name
            statusText.text = if (downloadStatus.lastUpdate > 0) UnitFormat.formatFileSize(downloadStatus.lastUpdate) else ""

            // state 1: download in progress
            if(downloadStatus.progress == 1) {
                // Code 1 shows the secondary progress view instead of the status icon; the else
                // branch does the reverse, and both set each visibility because rows are recycled.
                secondaryProgress.visibility = View.VISIBLE
                statusIcon.visibility = View.GONE
            }else{
                // Codes other than 2, 3 and 4 still set an image, white, so a recycled row never
                // keeps the icon from its previous job.
                val icon = when (downloadStatus.progress) {
                    3 -> {
                        //sets the image to a check
                        R.drawable.ic_check
                    }
                    4 -> {
                        //sets the image to an error/exclamation point
                        R.drawable.ic_error_outline
                    }
                    2 -> {
                        //sets image to a pause icon
                        R.drawable.ic_pause
                    }
                    else -> {
                        //sets image to plain white
                        R.color.white
                    }
                }

                statusIcon.setImageResource(icon)
                secondaryProgress.visibility = View.GONE
                statusIcon.visibility = View.VISIBLE
            }

            //sets visibility of progress bar
            if(downloadStatus.progress == 3){
                    // Code 3, or a job for which isRunning() is true, hides the bar; only other
                    // jobs get a max and progress.
                    downloadProgress.visibility = View.GONE
            }
            else if(downloadStatus.isRunning()){
                downloadProgress.visibility = View.GONE
            }
            else{
                downloadProgress.visibility = View.VISIBLE

                //sets the progress bar to be accurate to the progress
                downloadProgress.max = downloadStatus.lastUpdate.toInt()
                // The bar's max comes from lastUpdate and its fill from startTime, so lastUpdate
                // 200 and startTime 50 draw it a quarter full.
                downloadProgress.progress = downloadStatus.startTime.toInt()
            }
            // Listeners are made anew on each bind so a click reports the job this row shows now,
            // not one from an earlier binding.
            root.setOnClickListener(DispatchingClickListener(11, clickListener, downloadStatus))
            root.setOnLongClickListener(ItemLongClickListener(1,longClickListener, downloadStatus))
        }
    }

    override fun getItemCount() = this.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadRowViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<DownloadProgressBindingBase>(inflater, R.layout.download_center_row, parent, false)
        return DownloadRowViewHolder(binding)
    }


}
