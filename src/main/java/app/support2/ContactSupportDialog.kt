/*
 * Runs a non-cancelable support form dialog: the arguments choose the analytics source and the
 * callback flag, the layout is bound to ContactSupportViewModel, and the topic spinner is filled
 * from resources with an optional hint first. State flows through the view model's LiveData, each
 * observed with a FunctionObserver wrapping a SupportFormCallback whose selector (1 to 5) picks
 * the reaction. Text watchers and click listeners feed input back the other way. The view event is
 * logged once the view exists.
 */
package app.support2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.e1_2
import androidx.fragment.app.viewModels
import app.ui2.FunctionObserver
import app.databinding.FormBindingBase
import app.util3.AmpliEventSource
import com.amplitude.ampli.ViewContactSupportForm
import com.amplitude.ampli.getAmpli
import com.dalsatix.android.gaiagps.pro.R
import org.slf4j.Logger
import org.slf4j.LoggerFactory

private val LOG: Logger = LoggerFactory.getLogger(ContactSupportDialog::class.java)

class ContactSupportDialog : InjectableFragmentBase(), AdapterView.OnItemSelectedListener {

    private lateinit var binding: FormBindingBase
    private val viewModel: ContactSupportViewModel by viewModels()
    private var helper: Result? = null
    private var eventSource: AmpliEventSource? = null
    // Activity-result launchers are registered as field initializers because AndroidX only allows
    // registration before the fragment is created; each gets its own ConversionScale selector, 0
    // and 1.
    private val photoLauncher = registerForActivityResult(e1_2(1), ConversionScale(this, 0))

    private val documentLauncher = registerForActivityResult(e1_2(4), ConversionScale(this, 1))

    init {
        // Back presses and outside touches do not dismiss the dialog.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Resizes the window for the soft keyboard so the form's fields stay reachable while
        // typing.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        eventSource =
            arguments?.getInt("eventSourceKey", -1)?.let {
                AmpliEventSource.values().getOrNull(it)
            }

        // Bundle.getBoolean returns false for a missing key, so isCallback is reset to false
        // whenever arguments exist without the flag.
        arguments?.getBoolean("phoneSupportKey")?.let { viewModel.isCallback = it }

        binding = DataBindingUtil.inflate(inflater, R.layout.contact_support_preference_dialog, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.pendingMessage = viewModel.app.resources.getString(R.string.contact_topic_hint)
        // Copied into a mutable list so the hint can be inserted at the front.
        viewModel.attachments = viewModel.app.resources.getStringArray(R.array.contact_topics).toMutableList()
        // The hint stays the first topic while no other topic is chosen
        viewModel.pendingMessage?.let { hint ->
            if (viewModel.subject.value == viewModel.pendingMessage || viewModel.subject.value == null) {
                viewModel.attachments?.add(0, hint)
            }
        }

        // The email field is prefilled only for a logged-in account that isAnonymous() reports as
        // false and that has an email.
        if (viewModel.accountController.isLoggedIn() &&
            viewModel.accountController.isAnonymous() == false &&
            viewModel.accountController.hasEmail()
        ) {
            viewModel.contactEmail.value = viewModel.accountController.getEmail()
        }

        binding.submitButton.setOnClickListener(SupportClickListener(this, 0))

        setupTopicSpinner()

        viewModel.subject.observe(
            viewLifecycleOwner,
            FunctionObserver(
                10,
                SupportFormCallback(this, 1),
            ),
        )

        viewModel.isLoading.observe(
            viewLifecycleOwner,
            FunctionObserver(
                10,
                SupportFormCallback(this, 2),
            ),
        )

        viewModel.statusMessage.observe(
            viewLifecycleOwner,
            FunctionObserver(
                10,
                SupportFormCallback(this, 3),
            ),
        )

        viewModel.events.observe(
            viewLifecycleOwner,
            FunctionObserver(
                10,
                SupportFormCallback(this, 4),
            ),
        )

        viewModel.screenshots.observe(
            viewLifecycleOwner,
            FunctionObserver(
                10,
                SupportFormCallback(this, 5),
            ),
        )

        binding.emailInput.addTextChangedListener(TextInputWatcher(this, 0))
        binding.nameInput.addTextChangedListener(TextInputWatcher(this, 1))
        binding.nextButton.setOnClickListener(SupportClickListener(this, 1))
        binding.cancelButton.setOnClickListener(SupportClickListener(this, 2))

        return binding.root
    }

    private fun setupTopicSpinner() {
        context?.let { ctx ->
            viewModel.attachments?.let { fields ->
                val adapter = ArrayAdapter(ctx, android.R.layout.simple_spinner_item, fields)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                val spinner = binding.spinner
                spinner.adapter = adapter
                // With no subject the spinner starts at index 0, which is the hint when it was
                // inserted.
                val subjectIndex =
                    viewModel.subject.value?.let { fields.indexOf(it) }
                        ?: 0
                spinner.setSelection(subjectIndex, false)

                // Attached only after the adapter and the initial selection are in place.
                spinner.onItemSelectedListener = this
            }
        }
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        parent?.getItemAtPosition(position)?.let {
            // Choosing the hint stores the hint text as the subject, which the check in
            // onCreateView treats the same as no subject.
            viewModel.subject.value = it as String
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ampli = getAmpli()
        // Maps by the constant's text; a source with no ViewContactSupportForm.EventSource
        // constant of the same name makes valueOf throw, while a null source is passed on as null.
        val viewEvent = eventSource?.let { ViewContactSupportForm.EventSource.valueOf(it.toString()) }
        ampli.viewContactSupportForm(viewEvent)
    }
}
