/*
 * Shows a list of image Uris with one ImageView per item, loaded through coil. Tapping an item
 * passes its Uri to the given SupportFormCallback.
 */
package app.support2

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsatix.android.gaiagps.pro.R
import org.slf4j.LoggerFactory

class IconListAdapter constructor(
    private val iconUris: List<Uri>,
    private val itemClick: SupportFormCallback
) : RecyclerView.Adapter<IconViewHolder>() {

    override fun getItemCount(): Int = iconUris.size

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val uri = iconUris.get(position)
        // An exception thrown by the load call is only logged, and the click listener below is
        // still set.
        try {
            holder.icon.load(uri)
        } catch (e: Exception) {
           log.error("Error setting screenshot uri to adapter")
        }

        holder.icon.setOnClickListener {
            itemClick.invoke(uri)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IconViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.list_item_icon,
                parent,
                false
            )

        return IconViewHolder(itemView)
    }

    companion object {
        val log = LoggerFactory.getLogger(IconListAdapter::class.java)
    }
}
