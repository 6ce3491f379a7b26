/*
 * Shows a list of screenshot URIs as image icons in a RecyclerView and reports taps back through
 * itemClick. onCreateViewHolder inflates one icon layout per holder. onBindViewHolder then loads
 * the URI at that position into the holder's ImageView through Coil's shared image loader and
 * wires the click.
 */
package com.dalsatix.settings

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.dalsatix.R
import com.dalsatix.util.LogUtil

import org.slf4j.Logger

class ScreenshotIconAdapter(
    private val iconUris: List<Uri>,
    val itemClick: (Uri) -> Unit,
) : RecyclerView.Adapter<ScreenshotIconAdapter.ViewHolder>() {
    companion object {
        val logger: Logger = LogUtil.getLogger(ScreenshotIconAdapter::class.java)
    }

    override fun getItemCount(): Int = iconUris.size

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val iconUri = iconUris[position]
        // Loading is queued asynchronously; a failure while building or enqueueing the request is
        // only logged, so the row still binds and stays clickable.
        try {
            val request =
                ImageRequest.Builder(holder.icon.context).data(iconUri).target(holder.icon).build()
            SingletonImageLoader.get(holder.icon.context).enqueue(request)
        } catch (ex: Exception) {
            logger.error("Error setting screenshot uri to adapter")
        }

        // Set on every bind so a recycled holder reports the URI of its current position rather
        // than an earlier one.
        holder.icon.setOnClickListener {
            itemClick(iconUri)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            layoutInflater.inflate(R.layout.list_item_icon, parent, false),
        )
    }

    inner class ViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.grid_list_icon)
    }
}
