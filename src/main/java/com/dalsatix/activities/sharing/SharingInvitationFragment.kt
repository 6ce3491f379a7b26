package com.dalsatix.activities.sharing

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.waypoint.util.InvitationResponseHandler
import com.google.android.material.button.MaterialButton
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.statViews.StatListAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.dalsatix.locations.Folder.FolderPermissionLevel
import app.databinding.SharingInvitationBinding
import java.util.EnumSet
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.sharing2.HiltSharingInvitationFragment
import app.sharing2.ShareResultHolder
import app.sharing2.SharingInvitationsViewModel
import app.sharing2.SharingValidity
import v9.InsetUtils
import y7.UrlUtils

/**
 * Lets the user invite email addresses to a folder at a chosen permission level. The invitations
 * are sent from the send menu item.
 */
@AndroidEntryPoint
class SharingInvitationFragment : HiltSharingInvitationFragment() {

    lateinit var binding: SharingInvitationBinding
    val viewModel: SharingInvitationsViewModel by viewModels()

    /**
     * Maps each permission level that has a button to that button's generated view id, so the
     * group can check a button by level.
     */
    val buttonIds = mutableMapOf<FolderPermissionLevel, Int>()

    val launcher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ ->
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first leaves only this screen's menu items, not ones added by another menu
        // owner.
        menu.clear()
        inflater.inflate(R.menu.sharing_invitation, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = (activity as? MainActivity)
        if (mainActivity != null) {
            InsetUtils.applyInsets(mainActivity, view)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Access is being sent to someone
        if (item.itemId == R.id.send_button) {
            val message: String = binding.emailMessage.text.toString()
            binding.inviteProgressBar.visibility = View.VISIBLE

            // Text still in the field is added as if Add had been tapped. The field is cleared for
            // Valid and Exists but keeps Invalid text, which is not sent.
            if (!TextUtils.isEmpty(binding.emailInput.text)) {
                // validate the typed email address before sending
                if (viewModel.addEmail(binding.emailInput.text.toString()) != SharingValidity.Invalid) {
                    binding.emailInput.setText("")
                }
            }

            // only one send may run at a time
            synchronized(viewModel.sendLock) {
                if (viewModel.isSending) {
                    return true
                }
                viewModel.isSending = true
            }
            val folder = viewModel.folder.value
            // Starts as a copy of the list, one entry for each request about to be posted.
            viewModel.pendingEmails.clear()
            viewModel.pendingEmails.addAll(viewModel.emails)
            // A fresh holder keeps failures from an earlier send out of this send's report.
            viewModel.shareResult = ShareResultHolder()
            if (folder != null && viewModel.emails.isNotEmpty()) {
                // Clears the last result. The observer ignores null, so no stale toast appears.
                viewModel.sendResult.postValue(null)
                // Every address goes to the same folder URL, e.g. guid "abc" gives
                // "api/objects/folder/abc/invite/".
                val url = UrlUtils.apiUrl("api/objects/folder/" + folder.guid + "/invite/")
                for (email in viewModel.emails) {
                    val node = viewModel.objectMapper.createObjectNode()
                    node.put("email", email)
                    if (!TextUtils.isEmpty(message)) {
                        node.put("message", message)
                    }
                    // Admin sends both admin and write, Write sends only write, and Readonly sends
                    // neither flag.
                    if (viewModel.permissionLevel == FolderPermissionLevel.FolderPermissionLevelAdmin) {
                        node.put("admin", true)
                    }
                    val level = viewModel.permissionLevel
                    if (level == FolderPermissionLevel.FolderPermissionLevelAdmin ||
                        level == FolderPermissionLevel.FolderPermissionLevelWrite
                    ) {
                        node.put("write", true)
                    }
                    // One POST per address. Each handler is given its own email, so failures can
                    // be named per address.
                    viewModel.httpUtils.post(url, node.toString(), InvitationResponseHandler(viewModel, email, false))
                }
                // Returns with isSending still true. The progress bar stays until a non-null
                // sendResult arrives.
                return true
            }
            // With no folder or no addresses, an empty result is reported at once, which hides the
            // progress bar and clears the send flag.
            viewModel.sendResult.postValue(viewModel.shareResult)
            viewModel.isSending = false
            return true
        }

        return false
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedState: Bundle?): View {
        setHasOptionsMenu(true)
        // A missing argument becomes -1. If the folder value ends up null, the folder observer
        // closes the screen.
        val folderId = arguments?.getLong("folder_id") ?: -1L
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            viewModel.loadFolder(folderId)
        }
        binding = SharingInvitationBinding.inflate(inflater, parent, false)

        val context = binding.root.context

        // Width 0 with weight 1 splits the row equally between the buttons.
        val params: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F)

        // Only these two levels get buttons. The Admin branch below is there only to make the when
        // exhaustive.
        for (permissionLevel in EnumSet.of(
            FolderPermissionLevel.FolderPermissionLevelReadonly,
            FolderPermissionLevel.FolderPermissionLevelWrite
        )) {
            val button =
                (layoutInflater.inflate(R.layout.single_outlined_button, binding.permissionsButtonGroup, false) as MaterialButton).apply {
                    text =
                        context.getString(
                            when (permissionLevel) {
                                FolderPermissionLevel.FolderPermissionLevelReadonly -> R.string.sharing_option_view
                                FolderPermissionLevel.FolderPermissionLevelWrite -> R.string.sharing_option_edit
                                FolderPermissionLevel.FolderPermissionLevelAdmin -> R.string.sharing_option_admin
                            }
                        )
                    setOnClickListener { viewModel.permissionLevel = permissionLevel }
                    id = View.generateViewId()
                }
            buttonIds[permissionLevel] = button.id
            binding.permissionsButtonGroup.addView(button, params)
        }
        // With no button for the current level (Admin), this falls back to 0. Generated ids start
        // at 1, so 0 matches no button.
        binding.permissionsButtonGroup.check(buttonIds[viewModel.permissionLevel] ?: 0)

        viewModel.folder.observe(
            viewLifecycleOwner
        ) {
            if (it == null) {
                findNavController().navigateUp()
            }
        }

        val adapter = StatListAdapter { email: String ->
            viewModel.removeEmail(email)
        }
        binding.users.adapter = adapter
        viewModel.invitees.observe(viewLifecycleOwner) { adapter.submitList(it) }
        binding.users.layoutManager = LinearLayoutManager(context)

        binding.addButton.setOnClickListener { checkEmailInput() }
        // Only GO adds the address, but every action is consumed because the listener always
        // returns true.
        binding.emailInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> checkEmailInput()
            }
            true
        }
        binding.close.setOnClickListener {
            findNavController().navigateUp()
        }

        viewModel.sendResult.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            binding.inviteProgressBar.visibility = View.GONE
            Toast.makeText(
                context,
                getString(
                    R.string.display_snack_message_failed,
                    it.share_failed.toString(),
                    it.email_failed.joinToString(", ")
                ),
                Toast.LENGTH_LONG
            ).show()
        }

        return binding.root
    }

    /**
     * Only a Valid address clears the field. Rejected text stays so it can be edited.
     */
    fun checkEmailInput() {
        when (viewModel.addEmail(binding.emailInput.text.toString())) {
            SharingValidity.Valid -> {
                binding.emailInput.setText("")
            }
            SharingValidity.Invalid -> {
                Toast.makeText(
                    context,
                    R.string.sharing_invalid_email,
                    Toast.LENGTH_SHORT
                ).show()
            }
            SharingValidity.Exists -> {
                Toast.makeText(
                    context,
                    R.string.sharing_email_address_existing,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        internal val logger: Logger = LoggerFactory.getLogger(SharingInvitationFragment::class.java)
    }
}
