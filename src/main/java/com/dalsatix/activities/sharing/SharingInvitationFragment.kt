/*
 * Lets the user collect email recipients, choose a permission level and send invitations for one
 * folder. onCreateView hands the folder id to the view model, builds one picker button per
 * available permission level, and routes the Add button, the contact picker and the keyboard Go
 * action into addEmail, which asks the view model to check and store each address. The recipient
 * list lives in the view model and is pushed back into the adapter through
 * emailRecipientsLiveData. The adapter reports removals through onEmailRemoved. The send menu item
 * shows the loading view, adds any pending text, then asks the view model to send, and the result
 * goes to ShareResultObserver through shareResultLiveData.
 */
package com.dalsatix.activities.sharing

import com.dalsatix.activities.MainActivity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import com.dalsatix.locations.Folder.FolderPermissionLevel
import com.dalsatix.databinding.FragmentSharingInvitationBinding
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.ui2.FunctionObserver
import insets.WindowInsetsUtil

@AndroidEntryPoint
class SharingInvitationFragment : Hilt_SharingInvitationFragment(), EmailListAdapter.EmailListActionListener {

    lateinit var binding: FragmentSharingInvitationBinding
    val viewModel: SharingInvitationViewModel by viewModels()

    /**
     * Maps each permission level to the generated id of its button, so the view model's current
     * level can be checked in the picker. It is filled while the buttons are built in
     * onCreateView.
     */
    val buttonIds = mutableMapOf<FolderPermissionLevel, Int>()

    /**
     * The adapter gets this fragment as its listener, so a removal tap reaches onEmailRemoved.
     */
    private val emailListAdapter = EmailListAdapter(this)

    /**
     * Opens the contact picker; a picked contact's email address is added like a typed one.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val contactUri = result.data?.data ?: return@registerForActivityResult
        // Only the email address column of the picked row is requested. A null cursor or an empty
        // result adds nothing and shows no toast.
        requireContext().contentResolver.query(
            contactUri, arrayOf(ContactsContract.CommonDataKinds.Email.ADDRESS), null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // A null column is passed on as an empty string, so it goes through the same view
                // model check and toasts as typed text.
                addEmail(cursor.getString(0) ?: "")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops any items already in the menu, so only the sharing_invitation items
        // remain.
        menu.clear()
        inflater.inflate(R.menu.sharing_invitation, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = (activity as? MainActivity)
        if (mainActivity != null) {
            WindowInsetsUtil.applyInsets(view, mainActivity)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Access is being sent to someone
        if (item.itemId == R.id.send_button) {
            // The loading view is shown before the pending text is checked, so it is visible even
            // if that text is rejected and the invitations are still sent.
            binding.loadingView.visibility = View.VISIBLE

            // Text still in the field is added as if Add had been tapped. Invalid text is not
            // sent.
            if (!TextUtils.isEmpty(binding.emailEntry.text)) {
                checkEmailInput()
            }

            // One invite request per address; the result arrives through shareResultLiveData.
            viewModel.sendInvitations(binding.message.text.toString())
            // Returning true marks the send item as handled. Every other item falls through to
            // false.
            return true
        }

        return false
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedState: Bundle?): View {
        // Without this call the fragment's options menu callbacks are not invoked.
        setHasOptionsMenu(true)
        // A missing folder_id argument becomes -1. initialize runs before any code below reads the
        // view model.
        viewModel.initialize(arguments?.getLong("folder_id") ?: -1L)
        binding = FragmentSharingInvitationBinding.inflate(inflater, parent, false)

        val context = binding.root.context

        // Width 0 with weight 1 gives every permission button an equal share of the picker's
        // width.
        val params: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F)

        for (permissionLevel in viewModel.getAvailablePermissionLevels()) {
            val button =
                (layoutInflater.inflate(R.layout.single_outlined_button, binding.permissionsLevelPicker, false) as MaterialButton).apply {
                    text =
                        context.getString(
                            when (permissionLevel) {
                                FolderPermissionLevel.FolderPermissionLevelReadonly -> R.string.sharing_option_view
                                FolderPermissionLevel.FolderPermissionLevelWrite -> R.string.sharing_option_edit
                                FolderPermissionLevel.FolderPermissionLevelAdmin -> R.string.sharing_option_admin
                            }
                        )
                    // A tap only stores the level in the view model. The check call below reads
                    // that value when the view is rebuilt.
                    setOnClickListener { viewModel.invitePermissionLevel = permissionLevel }
                    // Each generated id is unique, so buttonIds can map a level back to exactly
                    // one button.
                    id = View.generateViewId()
                }
            buttonIds[permissionLevel] = button.id
            binding.permissionsLevelPicker.addView(button, params)
        }
        // With no button for the current level, this falls back to 0. Generated ids start at 1,
        // so 0 matches no button.
        binding.permissionsLevelPicker.check(buttonIds[viewModel.invitePermissionLevel] ?: 0)

        viewModel.folderLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                // When the folder value becomes null, the screen pops itself off the navigation
                // stack.
                findNavController().navigateUp()
            }
        }

        binding.emailList.adapter = emailListAdapter
        binding.emailList.layoutManager = LinearLayoutManager(context)
        // Each emission replaces the adapter's data with the full recipient list.
        viewModel.emailRecipientsLiveData.observe(viewLifecycleOwner) { emailListAdapter.setData(it) }

        binding.addEmail.setOnClickListener { checkEmailInput() }
        binding.addContact.setOnClickListener {
            launcher.launch(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI))
        }
        binding.emailEntry.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only the Go action adds the entry. Returning true below consumes every editor
                // action, including ones that do nothing here.
                EditorInfo.IME_ACTION_GO -> checkEmailInput()
            }
            true
        }

        viewModel.shareResultLiveData.observe(viewLifecycleOwner, FunctionObserver(ShareResultObserver(this, context)))

        return binding.root
    }

    override fun onEmailRemoved(index: Int) {
        // The index is the adapter position. The visible list changes only when
        // emailRecipientsLiveData emits again.
        viewModel.removeEmailRecipient(index)
    }

    /**
     * Only a valid address clears the field. Rejected text stays so it can be edited.
     */
    fun checkEmailInput() {
        if (addEmail(binding.emailEntry.text.toString())) {
            binding.emailEntry.setText("")
        }
    }

    /**
     * Returns true only for Success. Invalid and Exists each show a toast and return false, so
     * checkEmailInput keeps the text. For example, adding the same address twice gives Exists on
     * the second call.
     */
    private fun addEmail(email: String): Boolean =
        when (viewModel.addEmailRecipient(email)) {
            SharingInvitationViewModel.AddEmailResult.Success -> true
            SharingInvitationViewModel.AddEmailResult.Invalid -> {
                Toast.makeText(context, R.string.sharing_invalid_email, Toast.LENGTH_SHORT).show()
                false
            }
            SharingInvitationViewModel.AddEmailResult.Exists -> {
                Toast.makeText(context, R.string.sharing_email_address_existing, Toast.LENGTH_SHORT).show()
                false
            }
        }

    companion object {
        internal val logger: Logger = LoggerFactory.getLogger(SharingInvitationFragment::class.java)
    }
}
