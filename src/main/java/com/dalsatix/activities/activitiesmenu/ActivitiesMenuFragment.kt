/*
 * Shows a bottom-sheet picker of activity types and hands the chosen id back to the parent
 * fragment manager when the sheet closes. Launch arguments seed the view model with a preselected
 * id and two analytics keys. A horizontal list of recents sits above a vertical list of all types.
 * Both adapters are given the view model's selected-type LiveData, which this fragment also
 * observes. Each value that arrives goes to handleSelectedActivity, which records the id, marks it
 * in both adapters, tracks it, updates recents and dismisses. onDismiss then publishes that id, or
 * null if nothing was picked.
 */
package com.dalsatix.activities.activitiesmenu

import com.dalsatix.activities.activitiesmenu.ActivitiesMenuAdapter
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuRecentsAdapter
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuViewModel
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatix.databinding.ActivitiesMenuFragmentBinding
import app.sections.ViewUtils
import app.ui2.WeatherDiffCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.tutorials.RouteTutorialController
import com.dalsatix.tutorials.TrackTutorialController
import javax.inject.Inject
import ly.iterative.itly.Itly

@AndroidEntryPoint
class ActivitiesMenuFragment : Hilt_ActivitiesMenuFragment() {
  @Inject lateinit var analyticsController: AnalyticsController
  @Inject lateinit var app: MapApplication
  @Inject lateinit var routeTutorialController: RouteTutorialController
  @Inject lateinit var settingsController: SettingsController
  @Inject lateinit var trackTutorialController: TrackTutorialController
  @Inject lateinit var settingsKeys: SettingsKeys

  /**
   * Both adapters are assigned in onCreateView before the observers are registered, so
   * handleSelectedActivity can rely on them being initialised.
   */
  internal lateinit var activitiesMenuRecentsAdapter: ActivitiesMenuRecentsAdapter
  internal lateinit var activitiesMenuAdapter: ActivitiesMenuAdapter

  /**
   * Scoped to this fragment with viewModels(), so the requested id and analytics keys set in
   * onCreate outlive configuration changes along with the view model.
   */
  internal val viewModel: ActivitiesMenuViewModel by viewModels()

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    val behavior = dialog.behavior
    // The sheet opens collapsed at a 240dp peek, so the recents show first and the full list needs
    // a drag up.
    behavior?.peekHeight = ViewUtils.dpToPx(240)
    behavior?.state = BottomSheetBehavior.STATE_COLLAPSED

    return dialog
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Each argument is copied only when present and non-empty: a missing key or "" leaves the view
    // model's current value untouched.
    arguments?.let {
      it.getString(ARG_SELECT_ACTIVITY_ID).takeIf { id -> id?.isNotEmpty() == true }?.let { id ->
        viewModel.requestedSelectedActivityId = id
      }

      it.getString(ARG_TRACK_ACTIVITY_LOCATION).takeIf { key -> key?.isNotEmpty() == true }
        ?.let { key ->
          viewModel.setTrackActivityLocation = key
        }

      it.getString(ARG_TRACK_ACTIVITY_STATE).takeIf { key -> key?.isNotEmpty() == true }
        ?.let { key ->
          viewModel.setTrackActivityState = key
        }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Inflated with no parent and not attached; the fragment attaches the returned root itself.
    val binding = DataBindingUtil.inflate<ActivitiesMenuFragmentBinding>(
      inflater,
      R.layout.activities_menu_fragment,
      null,
      false
    )

    // Each adapter gets its own diff callback, but both share the same selected-type LiveData, so
    // a selection shows up in both lists.
    activitiesMenuRecentsAdapter =
      ActivitiesMenuRecentsAdapter(ActivityTypeDiffUtilItemCallback(), viewModel.selectedActivityTypeLiveData)
    binding.recentsList.apply {
      layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
      adapter = activitiesMenuRecentsAdapter
    }

    activitiesMenuAdapter =
      ActivitiesMenuAdapter(ActivityTypeDiffUtilItemCallback(), viewModel.selectedActivityTypeLiveData)
    binding.activitiesList.apply {
      layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
      adapter = activitiesMenuAdapter
    }

    // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed;
    // submitList diffs each new list against the previous one.
    viewModel.recentActivitiesLiveData.observe(viewLifecycleOwner, activitiesMenuRecentsAdapter::submitList)
    viewModel.activitiesLiveData.observe(viewLifecycleOwner, activitiesMenuAdapter::submitList)
    // As with any LiveData, a value already held when this observer registers is delivered at
    // once, which runs handleSelectedActivity and dismisses the sheet.
    viewModel.selectedActivityTypeLiveData.observe(viewLifecycleOwner, ::handleSelectedActivity)

    return binding.root
  }

  /**
   * The result is set before super.onDismiss on the key ACTIVTIES_MENU_RESULT, so a listener on
   * the parent fragment manager sees it even when the sheet is swiped away, in which case the id
   * is null.
   */
  override fun onDismiss(dialog: DialogInterface) {
    val bundle = bundleOf(
      RESULT_SELECT_ACTIVITY_ID to selectedActivityId,
    )
    parentFragmentManager.setFragmentResult(ACTIVTIES_MENU_RESULT, bundle)

    super.onDismiss(dialog)
  }

  /**
   * Only handleSelectedActivity writes this, so it stays null until the selected LiveData emits,
   * and becomes null again if it emits null.
   */
  internal var selectedActivityId: String? = null
  /**
   * Any emission, null included, ends in dismiss(). A null value skips the adapter, analytics and
   * recents updates and leaves the result id null.
   */
  private fun handleSelectedActivity(selectedActivity: ActivityType?) {
    selectedActivityId = selectedActivity?.id
    selectedActivity?.let { activity ->
      activitiesMenuRecentsAdapter.selectedActivityId = activity.id
      activitiesMenuAdapter.selectedActivityId = activity.id
      analyticsController.track {
        // The location and state keys come from the launch arguments and keep whatever value the
        // view model held if those arguments were absent or empty.
        Itly.setTrackActivity(arrayOf(activity.id), viewModel.setTrackActivityLocation, viewModel.setTrackActivityState)
      }
      // Moves the pick to the front of the stored recents.
      viewModel.onActivitySelected(activity)
    }
    dismiss()
  }

  /**
   * ARG_SELECT_ACTIVITY_ID and RESULT_SELECT_ACTIVITY_ID hold the same string, so the argument
   * bundle and the result bundle use one key for the id.
   */
  companion object {
    const val ARG_SELECT_ACTIVITY_ID = "selected_activity_id"
    const val ARG_TRACK_ACTIVITY_LOCATION = "set_track_activity_location_key"
    const val ARG_TRACK_ACTIVITY_STATE = "set_track_activity_state_key"
    const val ACTIVTIES_MENU_RESULT = "select_activity_request_key"
    const val RESULT_SELECT_ACTIVITY_ID = "selected_activity_id"
  }
}
