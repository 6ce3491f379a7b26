/*
 * Shows a bottom-sheet paywall drawer with an upgrade button and a dismiss button, laid out
 * according to the "save_button_tapped" argument. onCreateView reads the arguments into fields and
 * inflates the binding, and onViewCreated relies on both to choose the trigger source, place the
 * two buttons and log the encounter. Upgrade taps call showPaywall with the monthly plan and that
 * source. The permission callback registered in onAttach calls showPaywall too, always with
 * RouteBuilderOpen. Root bottom padding follows navigation-bar and gesture insets.
 */
package com.dalsatix.paywall

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.databinding.AbstractDownloadItemBinding
import com.amplitude.ampli.Ampli
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.dalsatix.android.gaiagps.pro.R
import extensions.visible
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.newsletter.BasePaywallDrawer
import com.dalsatix.subscription.SubscriptionController

/**
 * Paywall drawer for RouteBuilder.
 * The buttons are arranged differently depending on whether the save button was tapped.
 */
class RouteBuilderPaywallDrawer : BasePaywallDrawer() {

    private val logger: Logger by lazy { LoggerFactory.getLogger(RouteBuilderPaywallDrawer::class.java) }

    /**
     * Both injected fields must be set before onViewCreated, because bindUpgradeButton reads
     * subscriptionController and onViewCreated calls ampli; reading either too early throws.
     */
    @Inject
    lateinit var subscriptionController: SubscriptionController

    @Inject
    lateinit var ampli: Ampli

    /**
     * Set in onCreateView; the non-null assertions in onCreateView and onViewCreated depend on
     * that order.
     */
    private var binding: AbstractDownloadItemBinding? = null
    /**
     * Both flags default to false and are replaced from the arguments in onCreateView; a missing
     * Bundle or key also gives false.
     */
    private var isEditing = false
    private var saveButtonTapped = false
    /**
     * Assigned in onAttach, which runs early enough for registerForActivityResult, since it must
     * be called before the fragment is created.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<String>

    /**
     * The cast requires the base class to return a BottomSheetDialog, otherwise it throws
     * ClassCastException.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This forces the drawer to always open fully expanded.
        var dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    /**
     * Text and click listener are set in both branches, so the button's text and behaviour stay
     * defined even while it is hidden.
     */
    private fun bindDismissButton(button: MaterialButton) {
        if (saveButtonTapped) {
            button.visible = true
            button.text = getString(R.string.rb_drawer_dismiss)
        } else {
            button.visible = false
            button.text = getString(R.string.rb_drawer_explore)
        }
        button.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Visibility is the inverse of the dismiss button's, so exactly one of the two buttons is
     * visible.
     */
    private fun bindUpgradeButton(button: MaterialButton, paywallSource: PaywallTriggerSource){
        if (saveButtonTapped) {
            button.visible = false
        } else {
            button.visible = true
        }

        // Trial eligibility is read once at bind time; the label does not change while the drawer
        // stays open.
        button.text = if (subscriptionController.accountController.isEligibleForTrial) {
            getString(R.string.main_map_upgrade_button_free_trial_text)
        } else {
            getString(R.string.main_map_upgrade_button_no_free_trial_text)
        }
        button.setOnClickListener {
            // open paywall
            showPaywall(
                supportFragmentManager = requireActivity().supportFragmentManager,
                source = paywallSource.name,
                plan = SubscriptionPlans.Monthly,
                paywallSource = paywallSource
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        logger.debug("onAttach")
        // The callback ignores whether permission was granted and opens the paywall either way,
        // using RouteBuilderOpen even when the save flag is set.
        resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            logger.debug("RequestPermission isGranted: {}", isGranted)
            showPaywall(
                supportFragmentManager = requireActivity().supportFragmentManager,
                source = PaywallTriggerSource.RouteBuilderOpen.name,
                plan = SubscriptionPlans.Monthly,
                paywallSource = PaywallTriggerSource.RouteBuilderOpen
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // For example, arguments holding save_button_tapped=true give saveButtonTapped true, and
        // null arguments give false for both flags.
        isEditing = arguments?.getBoolean("is_editing") ?: false
        saveButtonTapped = arguments?.getBoolean("save_button_tapped") ?: false
        logger.debug("onCreateView")
        binding =
            AbstractDownloadItemBinding.inflate(inflater, container, false)
        // The binding's enabled variable takes the editing flag.
        binding!!.enabled = isEditing
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the save flag set: source RouteBuilderSave, upgrade in the top slot but hidden, and
        // a visible dismiss button labelled rb_drawer_dismiss in the bottom slot. Without it:
        // source RouteBuilderOpen, a hidden dismiss button on top and a visible upgrade button
        // below.
        val paywallSource = if (saveButtonTapped) {
            PaywallTriggerSource.RouteBuilderSave
        } else {
            PaywallTriggerSource.RouteBuilderOpen
        }
        if (saveButtonTapped) {
            bindUpgradeButton(binding!!.topButton, paywallSource)
            bindDismissButton(binding!!.bottomButton)
        } else {
            bindDismissButton(binding!!.topButton)
            bindUpgradeButton(binding!!.bottomButton, paywallSource)
        }

        // A null saved state means this is the first creation, so the encounter event is sent
        // once, with the source's name and value.
        if (savedInstanceState === null) {
            // avoids duping amp events if the fragment is recreated
            ampli.encounterPaywall(null, null, paywallSource.name, paywallSource.value)
        }

        // Apply window insets to the container (binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { view, windowInsets ->
            // Apply navigation bar and system gesture insets as padding to the view
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.systemGestures()
            )

            // Apply padding to the view
            view.updatePadding(
                bottom = insets.bottom // Add bottom padding for navigation bars
            )

            windowInsets // Return the windowInsets to allow further processing
        }
    }
}
