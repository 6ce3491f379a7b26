package com.dalsatix.settings

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.databinding.ContactSupportPreferenceDialogBinding
import com.dalsatix.util.ItlyEventSource
import com.dalsatix.util.LogUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ly.iterative.itly.Itly
import org.slf4j.Logger
import unnamed.ContactSupportDialogLambda

@AndroidEntryPoint
class ContactSupportPreferenceDialog : Hilt_ContactSupportPreferenceDialog(), AdapterView.OnItemSelectedListener {
    
    companion object {
        val LOG: Logger = LogUtil.getLogger(ContactSupportPreferenceDialog::class.java)
        
        const val EVENT_SOURCE_KEY = "eventSourceKey"
        const val PHONE_SUPPORT_KEY = "phoneSupportKey"
    }
    
    @Inject
    lateinit var analyticsController: AnalyticsController
    
    lateinit var binding: ContactSupportPreferenceDialogBinding
    internal val viewModel: ContactSupportViewModel by viewModels()
    internal var eventSource: ItlyEventSource? = null
    private var screenshotAdapter: ScreenshotIconAdapter? = null
            
    // Callback for picking images from the image system
    private val screenshotPicker = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) {
            // The picker returns an empty list when the user backs out, so nothing is added.
            viewModel.addScreenshots(uris)
        }
    }
    
    // Callback for requesting permissions to pick images from the image system
    private val permissionRequester = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { 
        // Every requested permission must be granted. A single denial shows the error instead of
        // opening the picker.
        if (it.all { permissionGranted -> permissionGranted.value } == true) {
            chooseImage()
        } else {
            showNoPermissionError()
        }
    }

    init {
        // Back presses and outside taps do not close the dialog, so it closes only through the
        // cancel button or a successful request.
        isCancelable = false
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window resizes for the soft keyboard so the text fields stay visible above it.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The source arrives as an ordinal. A missing key gives -1, and any out-of-range value
        // also maps to null through getOrNull.
        eventSource = arguments?.getInt(EVENT_SOURCE_KEY, -1)
            ?.let { ItlyEventSource.values().getOrNull(it) }
        
        arguments?.apply {
            // A missing flag reads as false.
            viewModel.phoneSupportRequested = getBoolean(PHONE_SUPPORT_KEY)
        }
        
        // Setup data binding
        binding = ContactSupportPreferenceDialogBinding.inflate(inflater, container, false)
        // A lifecycle owner is required so LiveData expressions in the layout refresh while the
        // view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        // This runs before setupTopicSpinner, which reads the current topic to pick the initial
        // spinner position.
        viewModel.setInitialValues()
        
        // Setup cancel button
        binding.contactCancelButton.setOnClickListener { dismiss() }
        
        // Setup topic spinner
        setupTopicSpinner()

        // Keep the spinner selection in sync with the topic
        viewModel.topic.observe(viewLifecycleOwner) {
            val topics = viewModel.topicArray
            // A null topic selects the first entry, and a missing topic array also falls back to
            // position 0.
            val index = if (it != null) topics?.indexOf(it) else 0
            binding.contactTopicSpinner.setSelection(index ?: 0, false)
        }
        // A real topic replaces the placeholder and enables sending
        viewModel.topic.observe(viewLifecycleOwner, Observer(ContactSupportDialogLambda(this, 0)))

        // Enable the send button when the form can be sent
        viewModel.enabled.observe(viewLifecycleOwner) {
            binding.contactSendButton.isEnabled = it == true
        }
        
        // Disable cancelling while a request is running (requestStep is posted when sending starts)
        viewModel.requestStep.observe(viewLifecycleOwner) {
            binding.contactCancelButton.isEnabled = it == null
        }
        viewModel.requestStep.observe(viewLifecycleOwner, Observer(ContactSupportDialogLambda(this, 1)))
        
        // Close on response success
        viewModel.requestSucceeded.observe(viewLifecycleOwner) {
            if (it == true) {
                dismiss()
            }
        }
        
        // Update screenshots icon list
        viewModel.screenshotUris.observe(viewLifecycleOwner) {
            // A new adapter is built on every change to the list instead of updating the old one.
            screenshotAdapter = ScreenshotIconAdapter(it, viewModel::removeScreenshot)
            binding.contactScreenshotIconList.adapter = screenshotAdapter
        }
        
        // Handle email text changes to keep view model up to date
        binding.contactEmailBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.email.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        
        // Handle description text changes to keep the view model up to date
        binding.contactDescibeBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.description.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        
        // Setup send button
        binding.contactSendButton.setOnClickListener {
            viewModel.submitRequest()
        }
        
        // Setup screenshots picker button
        binding.contactScreenshotsButton.setOnClickListener { 
            // Check if permission has already been granted
            val permissionGranted = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
                android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                // Before Android M, permissions are granted at install time, so older devices skip
                // the runtime request. From Android Q the content picker needs no storage permission.
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED
            } else {
                true
            }
            
            if (permissionGranted) {
                chooseImage()
            } else {
                permissionRequester.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            }
        }
        
        // Return the data bound view
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsController.track {
            // A null source is sent without an event source.
            Itly.viewContactSupportForm(eventSource?.forViewContactSupportForm())
        }
    }
    
    fun setupTopicSpinner() {
        val context = context ?: return
        // Without a context or topics, the spinner is left without an adapter or listener.
        val topics = viewModel.topicArray ?: return

        // Build the adapter from the view model's topics
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, topics)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        
        // Setup spinner
        binding.contactTopicSpinner.adapter = adapter
        // The topic LiveData holds the same strings as the adapter, so indexOf can find it.
        val topic = viewModel.topic.value as String?
        val index = if (topic != null) topics.indexOf(topic) else 0
        binding.contactTopicSpinner.setSelection(index, false)
        binding.contactTopicSpinner.onItemSelectedListener = this
    }
    
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        parent?.getItemAtPosition(position)?.let {
            // Items come from the topic array, so each one is a String.
            viewModel.topic.value = it as String
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        return
    }
    
    /**
     * Helper function to run the image picker
     */
    private fun chooseImage() {
        // The picker accepts any image type and allows several to be chosen.
        screenshotPicker.launch("image/*")
    }
    
    /**
     * Inform user that we can't proceed with creating a screenshot if the person didn't
     * grant us write permission.
     */
    private fun showNoPermissionError() {
        Toast.makeText(requireContext(), getString(R.string.permission_write_ext_store_support_error), Toast.LENGTH_LONG).show()
    }
}
