/*
 * Holds the title, subtitle, icon and interaction indicator views of a simple feature row, looked
 * up once by id, plus an optional click callback; any view may be null.
 */
package app.feature.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.CompletionCallback
import com.dalsatix.android.gaiagps.pro.R

class SimpleFeatureViewHolder(itemView: View, val clickListener: CompletionCallback?) : RecyclerView.ViewHolder(itemView) {
    val title: TextView? = itemView.findViewById(R.id.feature_title)
    val subtitle: TextView? = itemView.findViewById(R.id.feature_subtitle)
    val icon: ImageView? = itemView.findViewById(R.id.feature_icon)
    val interactionIndicator: ImageView? = itemView.findViewById(R.id.interaction_indicator)
}
