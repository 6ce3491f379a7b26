/*
 * Routes a list-row click to the screen passed in as target, and the integer kind chosen at
 * construction picks the behaviour. Each branch except kind 1 casts target to one fragment type.
 * Most of them then map the flat position to a section and row through that fragment's adapter.
 * Depending on the row, the click calls a fragment method, navigates with an argument Bundle,
 * changes access through the view model, or asks for confirmation in a dialog. That dialog's
 * positive button is a DialogPositiveListener carrying the fragment and a numeric code. Kind 1
 * acts on the clicked item itself, and the fallback copies the item's text into the save screen's
 * name.
 */
package app.details

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.dalsatix.locations.Folder.FolderPermissionLevel
import com.dalsatix.locations.Track
import app.sections.IndexPath
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.MapApplication
import com.dalsatix.activities.details.DetailsThumbnail
import com.dalsatix.activities.sharing.InvitationOptionsFragment
import com.dalsatix.activities.sharing.SharingOptionsFragment
import com.dalsatix.activities.sharing.UserAccessOptionsFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.saveObjectFragments.SaveObjectFragment
import kotlinx.coroutines.launch
import unnamed.DialogPositiveListener

/**
 * Dispatches on kind, and target must match it: 1 a details thumbnail grid (its items are
 * DetailsThumbnails), 3 InvitationOptionsFragment, 4
 * SharingOptionsFragment, 5 UserAccessOptionsFragment, and any other value SaveObjectFragment. A mismatch throws
 * ClassCastException on click.
 */
class ItemClickHandler(val target: Any, val kind: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        // Each numbered branch ends with return, so only the else branch ever runs past the when.
        when (kind) {
            1 -> {
                // The thumbnail grid of a details list adapter: the picked thumbnail runs its own
                // selection action.
                (adapterView.getItemAtPosition(position) as DetailsThumbnail).itemSelected()
                return
            }

            3 -> {
                val fragment = target as InvitationOptionsFragment
                val indexPath = fragment.adapter.getIndexPath(position)
                // Only rows in section 1 ask to revoke; clicks in other sections do nothing. The
                // positive button passes the fragment and code 5 to DialogPositiveListener.
                if (indexPath.section == 1) {
                    val builder = MaterialAlertDialogBuilder(MapApplication.getInstance().mainActivity, 0)
                    builder.setTitle(R.string.sharing_options_revoke_invitation_question)
                    builder.setMessage(R.string.sharing_options_revoke_invitation_message)
                    builder.setPositiveButton(R.string.sharing_options_revoke, DialogPositiveListener(fragment, 5))
                    // The empty handler still gives the dialog a Cancel button, which only closes
                    // it.
                    builder.setNegativeButton(R.string.cancel) { dialogInterface, i ->
                    }
                    builder.create().show()
                }
                return
            }

            4 -> {
                val fragment = target as SharingOptionsFragment
                val h: IndexPath = fragment.adapter.getIndexPath(position)
                val subsectionPosition: Int = h.section
                SharingOptionsFragment.logger.debug("click position {}", h)
                // For a Track, a click in section 1 shares the item before any of the checks below
                // are made.
                if (fragment.viewModel.item is Track) {
                    if (subsectionPosition == 1) fragment.shareItem()
                }
                val rowPosition: Int = h.row
                // The link section shares for any user. Every other section acts only when the
                // view model reports the user as item admin; otherwise the click is ignored.
                if (subsectionPosition == fragment.linkPosition) {
                    fragment.shareItem()
                } else if (fragment.viewModel.isItemAdmin()) {
                    // In section 0 only row 1 responds, by opening the invitation flow.
                    if (subsectionPosition == 0) {
                        if (rowPosition == 1) {
                            fragment.openInvitation()
                        }
                    } else if (subsectionPosition == fragment.ownerPosition) {
                        val members = fragment.viewModel.authorizedUsers
                        // The row indexes straight into authorizedUsers. If that list is null or
                        // empty, any row in this section opens the invitation flow instead.
                        if (members != null && members.size() != 0) {
                            val member = members[rowPosition]
                            val args = UserAccessOptionsFragment.argumentsFromJsonNode(member)
                            fragment.plainListView.findNavController()
                                .navigate(R.id.action_sharing_options_to_user_access_options, args)
                        } else {
                            fragment.openInvitation()
                        }
                    } else if (subsectionPosition == fragment.accessPosition) {
                        val viewModel = fragment.viewModel
                        // Row 0 makes the item public and any other row link-only.
                        val globalRead = rowPosition == 0
                        viewModel.changeAccess(globalRead)
                        // Redraws the visible rows so they show the newly chosen access.
                        fragment.plainListView.invalidateViews()
                    } else if (subsectionPosition == fragment.pendingPosition) {
                        // If no invitations are loaded, the click is dropped.
                        val invitations = fragment.viewModel.invitations ?: return
                        val invitation = invitations[rowPosition]
                        val args = Bundle()
                        // id, sent_at and to_email are read without null checks. to_user becomes a
                        // null string when it is missing or JSON null.
                        args.putInt("id", invitation.get("id").intValue())
                        args.putString("sent_at", invitation.get("sent_at").textValue())
                        args.putString("to_user", invitation.get("to_user")?.takeUnless { it.isNull }?.asText())
                        args.putString("to_email", invitation.get("to_email").textValue())
                        fragment.plainListView.findNavController()
                            .navigate(R.id.action_sharing_options_to_invitation_options, args)
                    }
                }
                return
            }

            5 -> {
                val fragment = target as UserAccessOptionsFragment
                val h: IndexPath = fragment.adapter.getIndexPath(position)
                val section = h.section
                // Section 1 picks a folder permission: row 0 is write, row 1 is read-only and any
                // later row is admin. The list is then redrawn.
                if (section == 1) {
                    when (h.row) {
                        0 -> fragment.updateFolderPermission(FolderPermissionLevel.FolderPermissionLevelWrite)
                        1 -> fragment.updateFolderPermission(FolderPermissionLevel.FolderPermissionLevelReadonly)
                        else -> fragment.updateFolderPermission(FolderPermissionLevel.FolderPermissionLevelAdmin)
                    }
                    fragment.plainListView.invalidateViews()
                } else {
                    // Section 2 asks before removing access, passing code 6 to
                    // DialogPositiveListener. Other sections are ignored.
                    if (section == 2) {
                        val builder = MaterialAlertDialogBuilder(MapApplication.getInstance().mainActivity, 0)
                        builder.setTitle(R.string.sharing_options_remove_access_question)
                        builder.setMessage(R.string.sharing_options_remove_access_message)
                        builder.setPositiveButton(R.string.remove, DialogPositiveListener(fragment, 6))
                        builder.setNegativeButton(R.string.cancel) { _, _ -> }
                        builder.create().show()
                    }
                }
                return
            }

            else -> {
                // Reached for kind 2 and for any value other than 1, 3, 4 or 5.
                val fragment = target as SaveObjectFragment
                val viewModel = fragment.viewModel
                // Uses the clicked item's string form as the name.
                viewModel.givenName.setValue(adapterView.getItemAtPosition(position).toString())
            }
        }
    }
}
