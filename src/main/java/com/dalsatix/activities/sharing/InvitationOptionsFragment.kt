/*
 * Shows the options for one sharing invitation as a two-row list. The first row is a header with
 * the invited address, the send time and the invitee's avatar, and the revoke row sits below it.
 * argumentsFromJsonNode turns an invitation into the Bundle that onCreateView reads, so the keys
 * in both must match. onCreateView builds both rows and the section adapter. onViewCreated
 * attaches the click handler once the list exists.
 */
package com.dalsatix.activities.sharing

import android.os.Bundle
import com.fasterxml.jackson.databind.JsonNode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.details.ItemClickHandler
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import app.util3.DateFormats
import com.dalsatix.util.HttpUtils
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.dalsatix.uiUtil.SeparatedListAdapter
import app.sections.ViewUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.dalsatix.subscription.EndPoint

@AndroidEntryPoint
class InvitationOptionsFragment : Hilt_InvitationOptionsFragment() {

    @Inject
    lateinit var httpUtils: HttpUtils

    fun app(): MapApplication = MapApplication.getInstance()

    /**
     * Both rows are inflated once, and their single-row sections return them as they are.
     */
    private lateinit var deleteRow: View
    private lateinit var headerRow: View
    internal lateinit var adapter: SeparatedListAdapter
    private lateinit var plainListView: ListView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        plainListView = inflater.inflate(R.layout.plain_listview, container, false) as ListView

        //
        // List structure: header row describing the invitation, then the revoke row
        //
        adapter = SeparatedListAdapter(activity)
        // Rows use the activity's inflater, which shadows the parameter; the list is passed as
        // parent only for layout parameters, since attach is false.
        val inflater = requireActivity().layoutInflater

        // header row showing the invited address, when it was sent and the invitee's avatar
        headerRow = inflater.inflate(R.layout.list_item_icon_text_subtitle, plainListView, false)
        val headerTitle = headerRow.findViewById<TextView>(R.id.titleField)
        val headerSubtitle = headerRow.findViewById<TextView>(R.id.subtitleField)
        val headerIcon = headerRow.findViewById<ImageView>(R.id.iconField)
        // Without arguments the header keeps the layout's default title, subtitle and icon.
        arguments?.let {
            // This icon is set first; the avatar request or the fallback below replaces it.
            headerIcon.setImageResource(R.drawable.folder_icon_folder)
            headerTitle.text = it.getString("to_email")
            try {
                // A missing sent_at is parsed as an empty string; if parsing yields null, the
                // subtitle shows the invited-at text with a blank date.
                val presentableDate =
                    DateFormats.isoDateTimeFormat
                        .parse(it.getString("sent_at") ?: "")?.let {
                            DateFormats.localDateTimeFormat.format(it)
                        } ?: ""

                headerSubtitle.text = String.format(
                    MapApplication.getInstance().getString(R.string.sharing_options_invited_at),
                    presentableDate
                )
            } catch (e: Exception) {
                // the subtitle stays empty when the date can't be read
            }
            // With no to_user the default avatar is set at once and no image request is made.
            it.getString("to_user")?.let {
                val avatarUrl = EndPoint.gaiaGpsUrl("profile/%s/photo/", it)
                // The shared image loader fetches the avatar asynchronously; the default avatar
                // shows while it loads and stays if loading fails.
                SingletonImageLoader.get(headerIcon.context).enqueue(ImageRequest.Builder(headerIcon.context).apply {
                    data(avatarUrl)
                    target(headerIcon)
                    placeholder(R.drawable.profile_avatar)
                    error(R.drawable.profile_avatar)
                }.build())
            } ?: headerIcon.setImageResource(R.drawable.profile_avatar)
        }

        // delete row at the very bottom
        val deleteRowInflater = requireActivity().layoutInflater
        deleteRow =
            deleteRowInflater.inflate(R.layout.text_list_item, plainListView, false)
        val deleteTextView = deleteRow.findViewById<TextView>(R.id.text)
        deleteTextView.setTextColor(ViewUtils.getThemeColor(R.attr.colorError))
        deleteTextView.setText(R.string.sharing_options_revoke_invitation)
        // The header section comes first and the revoke section second; the click handler relies
        // on this order.
        adapter.addSection(null, SingleRowAdapter { headerRow })
        adapter.addSection("", SingleRowAdapter { deleteRow })

        plainListView.adapter = adapter

        return plainListView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Section 1 holds only the revoke row; kind 3 confirms before revoking.
        plainListView.onItemClickListener = ItemClickHandler(this, 3)
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(InvitationOptionsFragment::class.java)

        /** The arguments this screen reads, taken from one invitation of the sharing list. */
        @JvmStatic
        fun argumentsFromJsonNode(invitation: JsonNode): Bundle {
            val args = Bundle()
            // id, sent_at and to_email are read without null checks, so the invitation must
            // contain them; textValue gives null for a non-text value.
            args.putInt("id", invitation.get("id").intValue())
            args.putString("sent_at", invitation.get("sent_at").textValue())
            // An absent or JSON-null to_user both become a null string, which the header shows as
            // the default avatar.
            args.putString("to_user", invitation.get("to_user")?.takeUnless { it.isNull }?.asText())
            args.putString("to_email", invitation.get("to_email").textValue())
            return args
        }
    }
}
