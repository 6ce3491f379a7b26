/*
 * Shows a dialog for naming a track, choosing its endeavor and folder and setting its color, with
 * the state kept in a view model scoped to the activity. onCreateView loads the track named by the
 * "trackID" argument into that view model, binds the layout to it and wires each box to a picker
 * or alert dialog. Saving calls the view model's save and then dismisses. The color dialog is
 * built in code and hands the picker to TrackColorSaveListener. onResume sets the window height in
 * portrait orientation.
 */
package com.dalsatix.dialogs.nameandsave

import android.app.AlertDialog
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import com.larswerkman.holocolorpicker.ColorPicker
import com.dalsatix.R
import com.dalsatix.databinding.NameAndSaveDialogBinding
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.util.LogUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.TrackColorSaveListener

@AndroidEntryPoint
class NameAndSaveDialog : Hilt_NameAndSaveDialog() {
    @Inject
    lateinit var locationProviderUtils: LocationsProviderUtils

    /**
     * Scoped to the activity, so this instance outlives the dialog and is the same one any other
     * activityViewModels lookup in that activity receives.
     */
    private val viewModel: NameAndSaveDialogViewModel by activityViewModels()
    private lateinit var binding: NameAndSaveDialogBinding

    private val logger = LogUtil.getLogger(NameAndSaveDialog::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting viewLifecycleOwner lets the binding observe the model's fields only while this
        // view exists.
        binding = NameAndSaveDialogBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
        }

        // When arguments exist but hold no "trackID", getLong yields 0; if getTrack finds no
        // track, the view model is left unchanged.
        arguments?.getLong("trackID")?.let { trackId ->
            locationProviderUtils.getTrack(trackId)?.let { track -> viewModel.setTrackDetails(track) }
        }

        // save runs before dismiss, so the view model still holds the edited values when it is
        // called.
        binding.nameSaveSaveButton.setOnClickListener {
            viewModel.save()
            dismiss()
        }

        // The hint shows the default name while the box is empty.
        binding.nameSaveNameBox.hint = viewModel.defaultTrackName
        binding.nameSaveNameBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null or empty text is stored as "", so givenTrackName never receives null from
                // here.
                viewModel.givenTrackName.value = if (!s.isNullOrEmpty()) s.toString() else ""
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.nameSaveEndeavorBox.setOnClickListener {
            EndeavorPicker().showAllowingStateLoss(activity?.supportFragmentManager?.beginTransaction(), "endeavors")
        }

        binding.nameSaveFolderBox.setOnClickListener {
            // With no parent folder the folder picker opens at once; otherwise an alert offers
            // removing the track from its folder or picking another.
            if (viewModel.track.value?.getParentFolder() == null) {
                FolderPicker().showAllowingStateLoss(activity?.supportFragmentManager?.beginTransaction(), "folders")
            } else {
                val builder =
                    AlertDialog.Builder(context)
                        .setNegativeButton(
                            getString(R.string.name_and_save_remove_from_folder),
                        ) { _, _ ->
                            viewModel.removeParentFolder()
                            // Resets the shown title after removal so the folder label no longer
                            // names the old folder.
                            viewModel.parentFolderTitle.value = getString(R.string.name_and_save_dialog_choose_folder)
                        }
                        .setPositiveButton(
                            getString(R.string.name_and_save_add_to_folder),
                        ) { _, _ ->
                            FolderPicker().showAllowingStateLoss(
                                activity?.supportFragmentManager?.beginTransaction(),
                                "folders",
                            )
                        }
                builder.create()
                builder.show()
            }
        }

        // The button color is read once, from whatever track the model holds when the view is
        // created.
        viewModel.track.value?.getColor()?.let { color ->
            binding.nameSaveAppearanceButton.setBackgroundColor(Color.parseColor(color))
        }
        binding.nameSaveAppearanceBox.setOnClickListener {
            showColorPicker()
        }

        // The no-title feature is requested here, before the returned view becomes the dialog's
        // content.
        dialog?.let { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showColorPicker() {
        // Nothing is shown when the model has no track or the app is not ready.
        viewModel.track.value?.let { index ->
            if (!app().ready()) {
                return
            }

            // Create layout
            val linearLayout = RelativeLayout(app().mainActivity)
            // The container gets LinearLayout params with centered gravity, and the picker inside
            // is centered with CENTER_IN_PARENT.
            linearLayout.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .apply { this.gravity = Gravity.CENTER }

            // Create color picker and put it into layout
            val picker = ColorPicker(app().mainActivity)
            picker.layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                ).apply { this.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE) }
            linearLayout.addView(picker)

            // Select the color that's used currently

            try {
                // Old and new center colors are set equal so the picker opens showing no change;
                // if parsing throws, the error is logged and the picker keeps its initial color.
                val color: Int = Color.parseColor(viewModel.track.value?.getColor())
                picker.setOldCenterColor(color)
                picker.setNewCenterColor(color)
                picker.color = color
            } catch (e: Exception) {
                logger.error("Unable to parse track color ${index.getColor()}", e)
            }

            // Create dialog box
            val build =
                AlertDialog.Builder(app().mainActivity)
                    .setView(linearLayout)
                    .setTitle(R.string.track_color)
                    .setPositiveButton(R.string.save, TrackColorSaveListener(this, index, picker))
            // Only a save button is added; the listener gets the picker so it can read the chosen
            // color, and closing the dialog any other way keeps the old color.
            build.create().show()
        }
    }

    override fun onResume() {
        super.onResume()
        val dm = resources.displayMetrics
        // With heightPixels of 2000, the window height becomes (0.75 × 2000).toInt() = 1500.
        val percentHeight = .75
        val heightPixels = dm.heightPixels

        dialog
            ?.window
            ?.let { window ->
                val windowParams = window.attributes
                // In landscape the window keeps its existing height.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    windowParams.height = (percentHeight * heightPixels).toInt()
                }
                window.attributes = windowParams
            }
    }
}
