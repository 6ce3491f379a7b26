/*
 * Shows one user's access to a shared folder and lets the permission level be changed on the
 * server. onCreateView reads the level and the user's details from the fragment arguments, builds
 * a header row and a delete row, and fills the list with three sections of
 * UserAccessOptionsAdapter. updateFolderPermission changes folderPermissionLevel before sending a
 * PATCH. On success the reply becomes the new arguments, and on failure the earlier level comes
 * back. argumentsFromJsonNode builds the argument Bundle this screen reads from one JSON access
 * entry.
 */
package com.dalsatix.activities.sharing

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import app.details.ItemClickHandler
import com.dalsatix.uiUtil.SeparatedListAdapter
import app.sections.ViewUtils
import app.sharing2.UserAccessOptionsAdapter
import com.dalsatix.subscription.EndPoint
import app.util3.DateFormats
import com.dalsatix.util.HttpUtils
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.MapApplication
import com.dalsatix.locations.Folder.FolderPermissionLevel
import com.dalsatix.android.gaiagps.pro.R
import coil3.SingletonImageLoader
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target

class UserAccessOptionsFragment : Hilt_UserAccessOptionsFragment() {
    /**
     * Both are injected before the views are made; objectMapper builds the PATCH body and
     * httpUtils sends it.
     */
    @Inject lateinit var httpUtils: HttpUtils
    @Inject lateinit var objectMapper: ObjectMapper

    fun app(): MapApplication = MapApplication.getInstance()

    /**
     * Set from the admin and write arguments in onCreateView, so updateFolderPermission must not
     * be called before the view exists; it is changed ahead of the server reply.
     */
    lateinit var folderPermissionLevel: FolderPermissionLevel
    lateinit var adapter: SeparatedListAdapter

    lateinit var plainListView: ListView
    lateinit var headerRow: View
    lateinit var deleteRow: View

    /**
     * The new level is stored before the request, so the redrawn rows show it at once, and the old
     * value is kept for a rollback.
     */
    fun updateFolderPermission(newPermissionLevel: FolderPermissionLevel) {
        val previousPermissionLevel = folderPermissionLevel
        folderPermissionLevel = newPermissionLevel

        val url = EndPoint.gaiaGpsUrl("api/objects/sharedfolderaccess/${requireArguments().getString("unique_id")}/")

        val requestBody = objectMapper.createObjectNode()
        // Admin sends admin and write true, Write sends only write true, and any other level sends
        // both false; levels are compared by identity.
        if (newPermissionLevel === FolderPermissionLevel.FolderPermissionLevelAdmin) {
            requestBody.put("admin", true)
            requestBody.put("write", true)
        } else if (newPermissionLevel === FolderPermissionLevel.FolderPermissionLevelWrite) {
            requestBody.put("write", true)
            requestBody.put("admin", false)
        } else {
            requestBody.put("write", false)
            requestBody.put("admin", false)
        }

        log.debug(requestBody.toString())

        val json = requestBody.toString()
        // The response body is parsed into a JsonNode, which success receives as obj.
        httpUtils.patch(url, json, JsonNode::class.java, object : HttpUtils.ResponseHandler<JsonNode> {
            override fun success(httpCode: Int, responseBody: String, obj: JsonNode?) {
                // The returned access replaces the arguments, so the redrawn rows show the stored level.
                obj?.let { access ->
                    lifecycleScope.launch {
                        arguments = argumentsFromJsonNode(access)
                        plainListView.invalidateViews()
                    }
                }
            }

            override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
                log.error("failed to update access to shared folder: httpCode=$httpCode errorCode=$errorCode")
                // The level was not stored, so the rows go back to showing the previous one and the user
                // is told.
                lifecycleScope.launch {
                    // Only rolled back if no later call replaced the level: pick Write over
                    // Readonly, then Admin before Write fails, and the level stays Admin.
                    if (folderPermissionLevel === newPermissionLevel) {
                        folderPermissionLevel = previousPermissionLevel
                        plainListView.invalidateViews()
                    }
                    Toast.makeText(requireContext(), R.string.contact_send_request_failed, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        plainListView = inflater.inflate(R.layout.plain_listview, container, false) as ListView

        // admin is checked first, so admin=true with write=false still gives Admin.
        folderPermissionLevel =
            if (requireArguments().getBoolean("admin")) FolderPermissionLevel.FolderPermissionLevelAdmin
            else if (requireArguments().getBoolean("write")) FolderPermissionLevel.FolderPermissionLevelWrite
            else FolderPermissionLevel.FolderPermissionLevelReadonly

        adapter = SeparatedListAdapter(activity)

        headerRow =
            requireActivity().layoutInflater.inflate(
                R.layout.list_item_icon_text_subtitle, plainListView, false)
        val titleField = headerRow.findViewById<TextView>(R.id.titleField)
        val subtitleField = headerRow.findViewById<TextView>(R.id.subtitleField)
        val iconField: ImageView = headerRow.findViewById(R.id.iconField)

        arguments?.let { args ->
            titleField.text = args.getString("user_displayName")
            try {
                val createDate = DateFormats.isoDateTimeFormat.parse(args.getString("create_date"))
                // A null parse result puts an empty date into the subtitle format instead of
                // skipping it.
                val formattedDate = createDate?.let { DateFormats.localDateTimeFormat.format(it) } ?: ""
                val format = MapApplication.getInstance().getString(R.string.sharing_options_joined_folder_at)

                subtitleField.text = String.format(format, formattedDate)
            } catch (e: Exception) {
                // the subtitle stays unset when the date can't be parsed
            }

            val username = args.getString("user_username")
            if (username != null) {
                // The photo URL is built from the username, so an entry without a user gets no
                // request.
                val profilePictureUrl = EndPoint.gaiaGpsUrl("profile/${username}/photo/")
                // load the profile photo, with the default avatar as placeholder and error image
                val imageLoader = SingletonImageLoader.get(iconField.context)
                val requestBuilder = ImageRequest.Builder(iconField.context)
                requestBuilder.data(profilePictureUrl)
                requestBuilder.target(iconField)
                requestBuilder.placeholder(R.drawable.profile_avatar)
                requestBuilder.error(R.drawable.profile_avatar)
                imageLoader.enqueue(requestBuilder.build())
            } else {
                // Without a username the default avatar is set directly and no image request is
                // made.
                iconField.setImageResource(R.drawable.profile_avatar)
            }
        }

        deleteRow = requireActivity().layoutInflater.inflate(
            R.layout.text_list_item, plainListView, false )
        // The delete row uses the theme's error colour.
        with(deleteRow.findViewById<TextView>(R.id.text)) {
            setTextColor(ViewUtils.getThemeColor(R.attr.colorError))
            setText(R.string.sharing_options_remove_access)
        }

        // Each section gets its own adapter with index 0, 1 or 2; the first section has a null
        // header, the second has a titled header and the third has an empty-string header.
        adapter.addSection(null, UserAccessOptionsAdapter(this, 0))
        adapter.addSection(
            MapApplication.getInstance().getString(R.string.sharing_options_permission_level),
            UserAccessOptionsAdapter(this, 1))
        adapter.addSection(
            "",
            UserAccessOptionsAdapter(this, 2))
        plainListView.adapter = adapter

        return plainListView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click handler is attached after onCreateView has set the adapter.
        plainListView.setOnItemClickListener(
            ItemClickHandler(
            this,
            5))
    }

    companion object {
        val log: Logger = LoggerFactory.getLogger(
            UserAccessOptionsFragment::class.java)

        /**
         * The arguments this screen reads, taken from one entry of the folder's access list: the
         * entry's id, its admin and write flags, when it was created and the user it names.
         */
        @JvmStatic
        fun argumentsFromJsonNode(access: JsonNode): Bundle {
            val args = Bundle()
            // A missing admin or write flag becomes false; id uses asText, so a numeric id 42
            // becomes "42", while create_date and the user fields use textValue, which gives null
            // for non-text nodes. Without a user node both user keys stay absent, so the header
            // shows the default avatar.
            args.putString("unique_id", access.get("id")?.asText())
            args.putBoolean("admin", access.get("admin")?.booleanValue() ?: false)
            args.putBoolean("write", access.get("write")?.booleanValue() ?: false)
            args.putString("create_date", access.get("create_date")?.textValue())
            access.get("user")?.let { user ->
                args.putString("user_displayName", user.get("displayName")?.textValue())
                args.putString("user_username", user.get("username")?.textValue())
            }
            return args
        }
    }
}
