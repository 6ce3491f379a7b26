/*
 * Bottom sheet for picking a PrivacyAccessLevel from three radio options: public, followers and
 * private. onCreateView reads the integer navigation argument as an ordinal into
 * PrivacyAccessLevel.values() and falls back to PUBLIC when it is out of range. bindOption then
 * checks the option matching that level, labels each option with a bold title and a smaller
 * summary, and gives each a SwitchingClickListener that carries its level. The close icon pops
 * through the parent fragment's nav controller. The dialog opens fully expanded.
 */
package com.dalsatix.activities.privacy

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.callbacks.DialogCallback
import app.callbacks.SheetCallback
import app.databinding.PrivacyLevelBinding
import app.privacy.PrivacySelectorFragmentArgs
import app.privacy.SwitchingClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.radiobutton.MaterialRadioButton
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.di.ActivityIoCoroutineScope
import com.dalsatix.di.MainDispatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet for choosing the privacy access level.
 */
@AndroidEntryPoint
class PrivacySelectorFragment : Hilt_PrivacySelectorFragment() {

    private val viewModel: PrivacySelectorFragmentArgs by navArgs()
    /**
     * lateinit, so bindOption would throw if it ran before onCreateView assigns this.
     */
    private lateinit var selectedPrivacyAccessLevel: PrivacyAccessLevel

    @Inject
    @ActivityIoCoroutineScope
    lateinit var activityIoCoroutineScope: CoroutineScope

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    var sheetCallback: SheetCallback? = null
    var dialogCallback: DialogCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The argument is treated as an enum ordinal. An index k from 0 to size minus 1 selects
        // the k-th declared constant, while -1, or any value equal to or above the number of
        // constants, yields PUBLIC rather than an index exception.
        selectedPrivacyAccessLevel =
            if (viewModel.privacyAccessLevel >= 0 && viewModel.privacyAccessLevel < PrivacyAccessLevel.values().size) {
                PrivacyAccessLevel.values()[viewModel.privacyAccessLevel]
            } else {
                PrivacyAccessLevel.PUBLIC
            }

        val binding = PrivacyLevelBinding(inflater.inflate(R.layout.privacy_selector_fragment, null, false))
        binding.apply {
            // Uses the parent fragment's nav controller; if there is no parent fragment, the tap
            // does nothing.
            icon.setOnClickListener {
                parentFragment?.findNavController()?.popBackStack()
            }
            // View-to-level mapping: thirdOption is PUBLIC, firstOption is FOLLOWERS and
            // secondOption is PRIVATE; reordering these calls does not change the mapping, only
            // the views passed do.
            bindOption(
                PrivacyAccessLevel.PUBLIC,
                thirdOption,
                R.string.pal_public_title,
                R.string.pal_public_summary
            )

            bindOption(
                PrivacyAccessLevel.FOLLOWERS,
                firstOption,
                R.string.pal_followers_title,
                R.string.pal_followers_summary
            )

            bindOption(
                PrivacyAccessLevel.PRIVATE,
                secondOption,
                R.string.pal_private_title,
                R.string.pal_private_summary
            )
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Opens at full height so all three options are visible at once.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun bindOption(
        privacyAccessLevel: PrivacyAccessLevel,
        button: MaterialRadioButton,
        @StringRes titleRes: Int,
        @StringRes summaryRes: Int
    ) {
        // Compared against the level resolved in onCreateView, so an out-of-range argument leaves
        // the public option checked.
        button.isChecked = privacyAccessLevel == selectedPrivacyAccessLevel
        val title = getString(titleRes)
        val summary = getString(summaryRes)
        button.text =
            Html.fromHtml(
                "<b>$title</b><br/><small>$summary</small>",
                Html.FROM_HTML_MODE_COMPACT
            )
        // The listener receives this fragment and the option's level; the first argument is always
        // 0 here.
        button.setOnClickListener(
            SwitchingClickListener(0, this, privacyAccessLevel)
        )
    }
}
