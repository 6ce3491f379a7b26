/*
 * Shows the sharing state of one folder, track or waypoint as a sectioned list. onCreateView
 * builds a header view for the item and adds the sections in a fixed order: options, then owner
 * and pending-invitation lists for owned folders, then access visibility for non-tracks, then the
 * share-link row. It records the section numbers of the clickable sections in the position fields,
 * which the click listener set in onViewCreated relies on. openInvitation and shareItem are the
 * two actions the rows lead to, and onStart refreshes users and invitations and redraws the whole
 * list.
 */
package com.dalsatix.activities.sharing

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import dagger.hilt.android.AndroidEntryPoint
import com.dalsatix.locations.Track
import com.dalsatix.activities.details.actions.CloudShareAction
import com.dalsatix.activities.details.DetailsItemClickListener
import javax.inject.Inject
import androidx.navigation.findNavController
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.dalsatix.uiUtil.SeparatedListAdapter
import app.util3.DateFormats
import app.sharing2.SharingListAdapter
import app.sharing2.SharingOptionsAdapter
import insets.WindowInsetsUtil
import com.dalsatix.analytics.AnalyticsController

@AndroidEntryPoint
class SharingOptionsFragment : Hilt_SharingOptionsFragment() {

    companion object {
        val logger: Logger = LoggerFactory.getLogger(SharingOptionsFragment::class.java)
    }

    @Inject
    lateinit var analyticsController: AnalyticsController
    /**
     * Joins the sections added in onCreateView. The order in which they are added decides the
     * values of the position fields.
     */
    lateinit var adapter: SeparatedListAdapter
    lateinit var accessSectionHeader: View
    lateinit var headerRow: View
    lateinit var plainListView: ListView

    lateinit var shareRow: View

    var headerRowHolder: View? = null
    val viewModel: SharingOptionsViewModel by viewModels()

    /**
     * Section numbers of the clickable rows, where -1 means the section is absent. The defaults
     * match the layout for a non-owner.
     */
    var accessPosition = 1
    var pendingPosition = -1
    var linkPosition = 2
    var ownerPosition = -1

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedState: Bundle?): View {
        plainListView = inflater.inflate(R.layout.plain_listview, parent, false) as ListView
        adapter = SeparatedListAdapter(activity)

        headerRow = inflater.inflate(R.layout.list_item_icon_text_subtitle, plainListView, false)
        val titleField = headerRow.findViewById<TextView>(R.id.titleField)
        val subtitle = headerRow.findViewById<TextView>(R.id.subtitleField)
        val icon = headerRow.findViewById<ImageView>(R.id.iconField)
        // Only Folder, Track and Waypoint fill the header. Any other item, or a null one, leaves
        // the inflated views unchanged.
        when (val item = viewModel.item) {
            is Folder -> {
                icon.setImageResource(R.drawable.folder_icon_folder)
                titleField.text = item.name
                subtitle.text = DateFormats.formatDateTime(item.timeCreated)
            }
            is Track -> {
                icon.setImageResource(R.drawable.folder_icon_track)
                titleField.text = item.getName()
                subtitle.text = DateFormats.formatDateTime(item.getCreateTime())
            }
            is Waypoint -> {
                icon.setImageResource(R.drawable.folder_icon_waypoint)
                titleField.text = item.name
                subtitle.text = DateFormats.formatDateTime(item.time)
            }
        }

        // section header for the authorized users
        accessSectionHeader = inflater.inflate(R.layout.folder_list_title, plainListView, false)
        accessSectionHeader.findViewById<TextView>(R.id.folder_list_title).apply {
            setText(R.string.authorized_users)
        }

        shareRow = inflater.inflate(R.layout.text_list_item, plainListView, false).apply {
            val linkText = findViewById<TextView>(R.id.text)
            linkText.setText(R.string.sharing_option_share_link)

            findViewById<ImageView>(R.id.checkbox).apply {
                // Uses the framework share icon and makes the otherwise hidden image view visible.
                setImageResource(android.R.drawable.ic_menu_share)
                visibility = View.VISIBLE
            }
        }

        // The options section is always added first as section 0, so every recorded position
        // starts at 1.
        adapter.addSection(null, SharingOptionsAdapter(this, 0))
        // The owner and pending sections exist only for a folder the user owns. The two
        // SharingListAdapter instances differ only in their last argument.
        if (viewModel.item is Folder && viewModel.item?.isOwner() == true) {
            adapter.addSection(null, SharingListAdapter(this, inflater, 0))
            adapter.addSection(
                getString(R.string.pending_invitations),
                SharingListAdapter(this, inflater, 1)
            )
            // For an owned folder the sections are 0 options, 1 owner list, 2 pending invitations,
            // 3 access visibility and 4 share link.
            ownerPosition = 1
            pendingPosition = 2
            accessPosition = 3
            linkPosition = 4
        } else {
            // For a non-owned folder or a waypoint the sections are 0 options, 1 access visibility
            // and 2 share link.
            ownerPosition = -1
            pendingPosition = -1
            accessPosition = 1
            linkPosition = 2
        }
        // Tracks get no visibility section, so their share row is section 1.
        if (viewModel.item !is Track) {
            adapter.addSection(
                getString(R.string.who_has_access),
                VisibilityOptionsAdapter(inflater, this)
            )
        }
        // A single space is passed as the header title, not null as for the first sections.
        adapter.addSection(
            " ",
            ShareRowAdapter(this)
        )
        plainListView.adapter = adapter

        return plainListView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = (activity as? MainActivity)
        if (mainActivity != null) {
            WindowInsetsUtil.applyInsets(view, mainActivity)
        }

        // Clicks are routed by section and row, so they depend on the values set in onCreateView.
        plainListView.setOnItemClickListener(DetailsItemClickListener(this, 4))
    }

    /**
     * Returning false leaves every menu item to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    fun openInvitation() {
        val folder = viewModel.item
        // Only folders can be opened for invitations, so other item types do nothing here. The
        // folder_id key is the one SharingInvitationFragment reads.
        if (folder is Folder) {
            val bundle = Bundle().apply {
                putLong("folder_id", folder.id)
            }

            plainListView.findNavController()
                .navigate(R.id.action_sharing_options_to_sharing_invitation, bundle)
        }
    }

    fun shareItem() {
        viewModel.item?.let { item ->
            activity?.let {
                // The analytics event is logged with the item's object type before the share
                // action runs. Nothing is logged when there is no item or no activity.
                ampli.shareObject(item.objectType)

                CloudShareAction(
                    item,
                    it
                ).actionSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen records another view.
        analyticsController.trackScreen("Sharing Options Fragment")
    }

    override fun onStart() {
        super.onStart()

        // Each fetch is skipped, with a warning, when there is no item.
        viewModel.fetchUsers { adapter.notifyDataSetChanged() }
        viewModel.fetchInvitations { adapter.notifyDataSetChanged() }
    }
}
