/*
 * Routes item clicks from several list screens through one AdapterView listener, with the
 * constructor's selector choosing which handler runs and which type the owner is cast to. Each
 * handler turns the flat list position into a section and row through the owner's adapter, where
 * it has one, then calls back into the owner: opening dialogs, firing menu actions, toggling
 * checks, navigating or updating a view model. Owner and selector must be passed as a matching
 * pair, because the cast only happens at click time.
 */
package com.dalsatix.activities.details

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView

import androidx.navigation.Navigation

import com.dalsatix.R
import com.dalsatix.activities.savedLists.AbstractBaseSavedList
import com.dalsatix.activities.sharing.InvitationOptionsFragment
import com.dalsatix.activities.sharing.SharingOptionsFragment
import com.dalsatix.activities.sharing.UserAccessOptionsFragment
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Track
import com.dalsatix.saveObjectFragments.SaveObjectFragment

import unnamed.ActionConsumer
import unnamed.ButtonClickAction
import unnamed.DetailsRowAdapter
import unnamed.DialogPositiveListener
import unnamed.PhotoHolder
import unnamed.StringHelpers

/**
 * Both values are fixed at construction; a selector paired with an owner of the wrong type throws
 * ClassCastException on the first click, not here.
 */
class DetailsItemClickListener(owner: Any, selector: Int) :
    AdapterView.OnItemClickListener {
    private val selector: Int
    private val owner: Any

    init {
        this.owner = owner
        this.selector = selector
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Any selector outside 0 to 5, including a negative one, falls through to the save-object
        // handler.
        when (selector) {
            0 -> details_onItemClick(this.owner as AbstractBaseDetails<*>, position)
            1 -> detailsRow_onItemClick(this.owner as DetailsRowAdapter, position)
            2 -> savedList_onItemClick(this.owner as AbstractBaseSavedList<*>, view, position, id)
            3 -> invitationOptions_onItemClick(this.owner as InvitationOptionsFragment, position)
            4 -> sharingOptions_onItemClick(this.owner as SharingOptionsFragment, position)
            5 -> userAccessOptions_onItemClick(this.owner as UserAccessOptionsFragment, position)
            else -> saveObject_onItemClick(this.owner as SaveObjectFragment, parent, position)
        }
    }

    fun details_onItemClick(detail: AbstractBaseDetails<*>, position: Int) {
        val indexPath = detail.adapter.getIndexPath(position)
        if (indexPath.section == 0) {
            // The notes row is checked before row 0, so when notesPosition is 0 a click on row 0
            // calls showEnterNameDialog(true), never false.
            if (indexPath.row == detail.notesPosition) {
                if (detail.isNotesEditable()) {
                    detail.showEnterNameDialog(true)
                }
            } else if (indexPath.row == 0 && detail.isNotesEditable()) {
                detail.showEnterNameDialog(false)
            }
        } else if (indexPath.section == detail.sectionCount) {
            if (indexPath.row >= 0) {
                // The nullable cast skips a null item, but an item that is not a DetailsActionItem
                // throws ClassCastException.
                val action =
                    detail.actionAdapter.getItem(indexPath.row) as DetailsActionItem?
                if (action != null) {
                    action.actionSelected(detail.mapItem)
                }
            }
        } else if (indexPath.section != detail.deleteButtonPosition) {
            // Receives the flat list position, not the row within the section; the delete button
            // section is excluded and gets no handling here.
            detail.rowSelectedInExtraSection(position)
        }
    }

    fun detailsRow_onItemClick(adapter: DetailsRowAdapter, position: Int) {
        var position = position
        // When both the edit button and the camera button are shown, cell 0 is not a thumbnail, so
        // it is ignored and later cells shift down by one; position 3 reads thumbnail 2.
        val mustOffset =
            adapter.details.editButton != null && adapter.details.shouldShowCameraButton()
        if (mustOffset) {
            if (position == 0) {
                return
            } else {
                position--
            }
        }
        // Any failure here, such as an out-of-range index or an item that is not a PhotoHolder, is
        // logged and swallowed, so the click simply does nothing.
        try {
            val thumbnail = adapter.details.thumbnailAdapter.getItem(position) as DetailsThumbnail
            val listener: PhotoHolder =
                thumbnail as PhotoHolder
            listener.details.ensureMainActivity(ActionConsumer(9, listener, listener.photo))
        } catch (e: Exception) {
            AbstractBaseDetails.LOGGER.error("error selecting thumbnail", e)
        }
    }

    fun savedList_onItemClick(list: AbstractBaseSavedList<*>, view: View, position: Int, id: Long) {
        // Without an action mode a click selects the item; inside one it toggles the item's
        // checked state by id and object type and redraws the list.
        if (list.actionMode == null) {
            list.itemSelected(view, position, id)
        } else {
            val item = list.itemAtPosition(position)
            if (item == null) {
                // A missing item is only logged, and nothing is toggled.
                AbstractBaseSavedList.logger.error(StringHelpers.concatInt("Unable to find item at position ", position))
            } else {
                list.savedListAdapter.toggleItemChecked(item.id.toLong(), item.objectType)
                list.refreshList()
            }
        }
    }

    fun invitationOptions_onItemClick(fragment: InvitationOptionsFragment, position: Int) {
        val adapter = fragment.adapter
        val indexPath = adapter.getIndexPath(position)
        // Only rows in section 1 react, by asking for confirmation before the fragment's revoke
        // step runs through DialogPositiveListener.
        if (indexPath.section == 1) {
            val builder = AlertDialog.Builder(fragment.app().getMainActivity())
            builder.setTitle(R.string.sharing_options_revoke_invitation_question).setMessage(
                    R.string.sharing_options_revoke_invitation_message).setPositiveButton(
                    R.string.sharing_options_revoke,
                    DialogPositiveListener(fragment, 5)
                ).setNegativeButton(R.string.cancel, ButtonClickAction(9))
            builder.create().show()
        }
    }

    fun sharingOptions_onItemClick(fragment: SharingOptionsFragment, position: Int) {
        val adapter = fragment.adapter
        val indexPath = adapter.getIndexPath(position)
        indexPath.toString()
        SharingOptionsFragment.logger.javaClass
        if (fragment.viewModel.item is Track && indexPath.section == 1) {
            fragment.shareItem()
        }
        // The link section is handled for every user; all branches below it need isItemAdmin to be
        // true.
        if (indexPath.section == fragment.linkPosition) {
            fragment.shareItem()
        } else if (fragment.viewModel.isItemAdmin()) {
            if (indexPath.section == 0) {
                // In section 0 only row 1 opens an invitation.
                if (indexPath.row == 1) {
                    fragment.openInvitation()
                }
            } else if (indexPath.section == fragment.ownerPosition) {
                val collaborators = fragment.viewModel.authorizedUsers
                // With a null or empty collaborator list the owner section opens an invitation
                // instead; otherwise the row indexes straight into the list of authorized users.
                if (collaborators != null && collaborators.size() != 0) {
                    val arguments = UserAccessOptionsFragment.argumentsFromJsonNode(collaborators[indexPath.row])
                    val controller = Navigation.findNavController(fragment.plainListView)
                    controller.navigate(R.id.action_sharing_options_to_user_access_options, arguments)
                } else {
                    fragment.openInvitation()
                }
            } else if (indexPath.section == fragment.accessPosition) {
                // Row 0 passes true and every other row passes false.
                fragment.viewModel.changeAccess(indexPath.row == 0)
                // Redraws the visible rows so the new access choice shows at once.
                fragment.plainListView.invalidateViews()
            } else if (indexPath.section == fragment.pendingPosition) {
                val invitations = fragment.viewModel.invitations
                // With invitations still null the click does nothing.
                if (invitations != null) {
                    val invite = invitations[indexPath.row]
                    val arguments = InvitationOptionsFragment.argumentsFromJsonNode(invite)
                    val controller = Navigation.findNavController(fragment.plainListView)
                    controller.navigate(R.id.action_sharing_options_to_invitation_options, arguments)
                }
            }
        }
    }

    fun userAccessOptions_onItemClick(fragment: UserAccessOptionsFragment, position: Int) {
        val adapter = fragment.adapter
        val indexPath = adapter.getIndexPath(position)
        // In section 1, row 0 sets write permission, row 1 read-only, and any other row admin,
        // followed by a redraw; section 2 asks before removing access.
        if (indexPath.section == 1) {
            when (indexPath.row) {
                0 -> fragment.updateFolderPermission(Folder.FolderPermissionLevel.FolderPermissionLevelWrite)
                1 -> fragment.updateFolderPermission(Folder.FolderPermissionLevel.FolderPermissionLevelReadonly)
                else -> fragment.updateFolderPermission(Folder.FolderPermissionLevel.FolderPermissionLevelAdmin)
            }

            fragment.plainListView.invalidateViews()
        } else if (indexPath.section == 2) {
            val alert = AlertDialog.Builder(fragment.app().getMainActivity())
            alert.setTitle(R.string.sharing_options_remove_access_question).setMessage(
                    R.string.sharing_options_remove_access_message).setPositiveButton(
                    R.string.remove,
                    DialogPositiveListener(fragment, 6)
                ).setNegativeButton(R.string.cancel, ButtonClickAction(10))
            alert.create().show()
        }
    }

    fun saveObject_onItemClick(fragment: SaveObjectFragment, parent: AdapterView<*>, position: Int) {
        // Stores the text of the clicked item as the given name; a null item makes the non-null
        // cast throw.
        val selected: Any = parent.getItemAtPosition(position) as Any
        fragment.viewModel.givenName.setValue(selected.toString())
    }
}
