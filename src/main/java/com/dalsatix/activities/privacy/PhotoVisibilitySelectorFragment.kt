/*
 * Bottom sheet with two radio options, public and private, for photo visibility. onCreateView
 * first copies the incoming selectedPublic argument into isPublic, then has bindOption mark the
 * matching option as checked and label each option with a bold title over a smaller summary. A
 * click on either option is handed to PhotoVisibilityClickListener together with that option's
 * boolean. The close icon pops this destination off the navigation back stack. onCreateDialog
 * opens the sheet fully expanded instead of at its collapsed height.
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
import app.databinding.VisibilityOptionsBinding
import app.privacy.PhotoVisibilityClickListener
import app.privacy.PhotoVisibilitySelectorFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.radiobutton.MaterialRadioButton
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.di.ActivityIoCoroutineScope
import com.dalsatix.di.MainDispatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet for choosing whether photos are public or private.
 */
@AndroidEntryPoint
class PhotoVisibilitySelectorFragment : Hilt_PhotoVisibilitySelectorFragment() {
    /**
     * Navigation arguments; only selectedPublic is read, and it seeds isPublic.
     */
    private val viewModel: PhotoVisibilitySelectorFragmentArgs by navArgs()

    /**
     * Read by bindOption to decide which radio is checked, so it must be set before the options
     * are bound.
     */
    private var isPublic: Boolean = false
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
        // This assignment must come before the bindOption calls below, or both options would be
        // checked against the default false.
        isPublic = viewModel.selectedPublic

        val binding = VisibilityOptionsBinding(inflater.inflate(R.layout.photo_visibility_selector_fragment, null, false))
        binding.apply {
            iconView.setOnClickListener {
                findNavController().popBackStack()
            }
            // radioTwo carries the public option and radioOne the private one; swapping the views
            // here swaps which one starts checked.
            bindOption(
                true,
                radioTwo,
                R.string.photo_visibility_public_title,
                R.string.photo_visibility_public_summary
            )
            bindOption(
                false,
                radioOne,
                R.string.photo_visibility_private_title,
                R.string.photo_visibility_private_summary
            )
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Forces the expanded state so both options show without dragging the sheet up.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun bindOption(
        isPublicOption: Boolean,
        button: MaterialRadioButton,
        @StringRes titleRes: Int,
        @StringRes summaryRes: Int
    ) {
        // For example, with isPublic false the public radio is unchecked and the private radio is
        // checked.
        button.isChecked = isPublicOption == isPublic
        val title = getString(titleRes)
        val summary = getString(summaryRes)
        // FROM_HTML_MODE_COMPACT keeps the title and summary on separate lines with only the
        // explicit break between them.
        button.text =
            Html.fromHtml(
                "<b>$title</b><br/><small>$summary</small>",
                Html.FROM_HTML_MODE_COMPACT
            )
        button.setOnClickListener(
            PhotoVisibilityClickListener(this, isPublicOption)
        )
    }
}
