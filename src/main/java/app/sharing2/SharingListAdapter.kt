/*
 * Turns JSON rows from the sharing fragment's view model into icon, title and subtitle list rows.
 * getCount, getItem and getView each call rows() again, so nothing is cached and a changed view
 * model shows on the next bind. getView fills the texts by kind, then loads the avatar by username
 * or sets the default image.
 */
package app.sharing2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.dalsatix.MapApplication
import com.dalsatix.activities.sharing.SharingOptionsFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.subscription.EndPoint
import com.dalsatix.uiUtil.KotlinBaseAdapter
import com.fasterxml.jackson.databind.JsonNode
import app.util3.DateFormats

/**
 * The people sections of the sharing options list, read from the view model on every bind: kind 0
 * lists the users with access to the folder (with their permission level), any other kind the
 * pending invitations (with the date they were sent).
 */
class SharingListAdapter(
    private val fragment: SharingOptionsFragment,
    private val inflater: LayoutInflater,
    private val kind: Int
) : KotlinBaseAdapter() {

    /**
     * Null when the view model holds no list; getCount then reports zero rows.
     */
    private fun rows(): JsonNode? {
        return if (kind == 0) fragment.viewModel.authorizedUsers else fragment.viewModel.invitations
    }

    override fun getCount(): Int {
        return rows()?.size() ?: 0
    }

    override fun getItem(position: Int): Any? {
        return rows()?.get(position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so every bind inflates a new row.
        val view = inflater.inflate(R.layout.list_item_icon_text_subtitle, parent, false)
        val title = view.findViewById<TextView>(R.id.titleField)
        val subtitle = view.findViewById<TextView>(R.id.subtitleField)
        val icon = view.findViewById<ImageView>(R.id.iconField)
        // With no node at this position the bare inflated row is returned, with no text or icon
        // set.
        val node = rows()?.get(position) ?: return view

        val username: String?
        if (kind == 0) {
            val user = node.get("user")
            title.text = user?.get("displayName")?.textValue()
            username = user?.get("username")?.textValue()
            // Admin wins over write: a node with both flags shows the admin label, and a node with
            // neither or missing flags shows the view label.
            subtitle.setText(
                if (node.get("admin")?.booleanValue() == true) R.string.sharing_option_admin
                else if (node.get("write")?.booleanValue() == true) R.string.sharing_option_edit
                else R.string.sharing_option_view
            )
        } else {
            title.text = node.get("to_email")?.textValue()
            // A JSON null to_user is dropped before asText, which would otherwise give the text
            // "null" and a photo request for it.
            username = node.get("to_user")?.takeUnless { it.isNull }?.asText()
            try {
                // A missing sent_at is passed to the parse as an empty string rather than as null.
                val sentAt = DateFormats.isoDateTimeFormat.parse(node.get("sent_at")?.textValue() ?: "")
                subtitle.text = String.format(
                    MapApplication.getInstance().getString(R.string.sharing_options_invited_at),
                    DateFormats.localDateTimeFormat.format(sentAt)
                )
            } catch (e: Exception) {
                // the subtitle stays empty when the date can't be read
            }
        }

        // The profile avatar is both the placeholder and the error image, so a slow or failed
        // photo load still shows it.
        if (username != null) {
            SingletonImageLoader.get(icon.context).enqueue(ImageRequest.Builder(icon.context).apply {
                data(EndPoint.gaiaGpsUrl("profile/%s/photo/", username))
                target(icon)
                placeholder(R.drawable.profile_avatar)
                error(R.drawable.profile_avatar)
            }.build())
        } else {
            icon.setImageResource(R.drawable.profile_avatar)
        }
        return view
    }
}
