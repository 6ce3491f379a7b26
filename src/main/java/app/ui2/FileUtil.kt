/*
 * Packs ten different callbacks into one function object: the integer kind picks a branch, and
 * that branch casts owner, arg1, arg2 and the invoked argument to the types it expects. The
 * branches cover these jobs: handing direction results to the map's turn-by-turn prompt, finishing
 * a pending share after login, filling a car route list, attaching a lifecycle observer, applying
 * a privacy access result, rendering map preset details, showing a weather summary and marking a
 * waypoint. The creator must pair each kind with captured values of the right types, or the first
 * cast throws ClassCastException.
 */
package app.ui2

import androidx.car.app.CarContext
import androidx.car.app.model.ItemList
import androidx.car.app.utils.c_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.b0_2
import android.location.Location
import android.view.MenuItem
import android.view.View
import com.amplitude.ampli.MarkWaypoint
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.settings.PreferencePrivacyFragment
import com.dalsatix.weather.WeatherData
import com.dalsatix.widget.ProgressCheckBoxPreference
import com.dalsatix.android.gaiagps.pro.R
import app.auto.NavigateClickAction
import app.auto.RouteListScreen
import app.car.TrackDistance
import app.chat.ObservableValue
import app.details.actions.ShareItemAction
import app.di.DirectionsTaskFactory
import app.databinding.WeatherSummaryRowBinding
import app.element.WeatherSummaryRow
import app.elementpage2.ElementPageViewModel
import app.location2.WeatherApiClient
import app.mapmenu.DisplayMapPreset
import app.mapmenu.LayerListAdapter
import app.mapmenu.MenuItemClickListener
import app.mapmenu.PresetDetailsClickListener
import app.sections.ReorderableListAdapter
import app.subscription.LoginStatus
import app.util3.AmpliEventSource
import j2.f_2
import h2.m_2

/**
 * Shared callback whose behaviour is selected by [kind]; the captured values are held in
 * [owner], [arg1] and [arg2].
 */
class FileUtil(
    val owner: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Fixes kind to 9, which falls into the else branch; model is stored in arg1 and location in
     * arg2, the reverse of the parameter order, because that branch reads them that way.
     */
    constructor(owner: ElementPageViewModel, location: Location, model: ElementModel) : this(
        owner,
        model,
        location,
        9,
    )

    /**
     * What p1 must be depends on kind. Only kinds 3, 4 and 7 cast it to a nullable type, so a null
     * p1 reaching any other branch fails at its cast.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val result = owner as TrackDirectionDownloadResult
                val parent = arg1 as ChildProvider
                val location = arg2 as Location
                val mapBehavior = p1 as MainMapBehavior
                // Mode 0 marks the parent as a ChildProvider; kind 8 builds the same consumer with
                // mode 1 for an ElementPageViewModel parent.
                mapBehavior.showTurnByTurnPrompt(
                    DirectionsResultConsumer(
                        mapBehavior,
                        result,
                        parent,
                        location,
                        0,
                    ),
                )
            }

            // Unlike kind 0, the download result arrives as p1 rather than being captured, and the
            // follow-up work is posted to the activity's UI thread as a c_2 built with kind 2.
            1 -> {
                val activity = owner as MainActivity
                val parent = arg1 as ChildProvider
                val showManualTour = arg2 as Location
                val dummy = p1 as TrackDirectionDownloadResult
                activity.runOnUiThread(c_2(activity, dummy, parent, showManualTour, 2))
            }

            2 -> {
                val action = owner as ShareItemAction
                val data = arg1 as ObservableValue
                val lifecycleOwner = arg2 as FragmentActivity
                val status = p1 as LoginStatus
                // A null or empty userId does nothing and leaves the observer registered, so a
                // later emission with a real login runs this branch again.
                if (!status.userId.isNullOrEmpty()) {
                    val dataObject = action.pendingDetailItem
                    if (dataObject != null) {
                        action.perform(dataObject)
                    }
                    // Observers tied to lifecycleOwner are removed only after a logged-in status,
                    // so the pending share runs at most once per registration, even when
                    // pendingDetailItem is null.
                    data.removeObservers(lifecycleOwner)
                }
            }

            3 -> {
                val navigateClickAction = owner as RouteListScreen
                val carContext = arg1 as CarContext
                val directionsTaskFactory = arg2 as DirectionsTaskFactory
                // A null result list returns early and leaves the screen's current list untouched.
                val results = p1 as List<TrackDistance>? ?: return
                val listBuilder = ItemList.Builder()
                // At most six rows are built: ten results give six rows, three results give three.
                val rows = results.take(6).map { trackResult ->
                    trackResult
                        .toRow(carContext)
                        .setOnClickListener(
                            NavigateClickAction(directionsTaskFactory, trackResult, navigateClickAction, 0),
                        ).build()
                }
                for (listItem in rows) {
                    listBuilder.addItem(listItem)
                }
                // Replaces the whole list rather than appending, then invalidate asks the car host
                // to redraw the screen with it.
                navigateClickAction.listBuilder.setSingleList(listBuilder.build())
                navigateClickAction.invalidate()
            }

            4 -> {
                val debugLogFragment = owner as f_2
                val fragment = arg1 as Fragment
                val entry = arg2 as m_2
                val immediateFragment = p1 as b0_2?
                // The observer is only attached when no pending entry carries this fragment's tag.
                val isPending = debugLogFragment.g.any { it.first == fragment.tag }
                if (immediateFragment != null && !isPending) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    // The observer is added only once the view lifecycle is at least CREATED; in
                    // an earlier state the entry is silently skipped.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val observer = debugLogFragment.i(entry) as LifecycleObserver
                        lifecycle.addObserver(observer)
                    }
                }
            }

            5 -> {
                val progressPreference = owner as ProgressCheckBoxPreference
                val fragment = arg1 as PreferencePrivacyFragment
                val accessLevel = arg2 as PrivacyAccessLevel
                val success = p1 as Boolean
                // The progress indicator is hidden and all controls re-enabled before the branch,
                // so the screen unlocks on both success and failure.
                progressPreference.showProgress(false)
                fragment.setAllEnabled(true)
                if (success) {
                    fragment.updateAccessLevel(accessLevel)
                } else {
                    // The error message is shown only while the fragment still has a context; a
                    // detached fragment drops it.
                    fragment.context?.let { context ->
                        d4_2.S(R.string.privacy_error_updating, context, true)
                    }
                }
            }

            6 -> {
                val fragment = owner as MapPresetDetailsFragment
                val layerListAdapter = arg1 as LayerListAdapter
                val reorderableListAdapter = arg2 as ReorderableListAdapter
                val mapPreset = p1 as DisplayMapPreset
                // If there is no drawer tag or no drawer with that tag, the toolbar update is
                // skipped, but the binding updates below still run.
                fragment.drawerTag()?.let { tag ->
                    d4_2.u(fragment)?.findDrawerByTag(tag)?.let { drawerView ->
                        drawerView.setToolbarTitle(mapPreset.preset.name)
                        drawerView.toolbar?.menu?.run {
                            // Clearing first keeps repeated emissions from piling up menu items;
                            // the single item uses id 1 and reads "save" for a saved preset, "add"
                            // otherwise.
                            clear()
                            val titleRes =
                                if (mapPreset.isSaved) R.string.save else R.string.add
                            add(0, 1, 0, fragment.getString(titleRes))?.run {
                                setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                                this.setOnMenuItemClickListener(MenuItemClickListener(fragment, 0))
                            }
                        }
                    }
                }
                val binding = fragment.binding
                val isUserPreset = mapPreset.isSaved
                val description = mapPreset.preset.description

                binding.downloadButton.visibility = if (isUserPreset) View.VISIBLE else View.GONE
                // Blank text counts as empty here: a description of only spaces hides the bottom
                // layout.
                binding.bottomLayout.visibility = if (!description.isNullOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.subtitleText.setText(R.string.notes)
                binding.titleText.text = mapPreset.preset.description
                binding.deleteButton.setOnClickListener(
                    PresetDetailsClickListener(fragment, 2),
                )
                // Three cases: a saved preset shows the top layout with a working refresh button;
                // a new unsaved preset shows the top layout without refresh; any other preset
                // switches the subtitle to the about text and hides both the top and overlay
                // layouts.
                if (isUserPreset) {
                    binding.topLayout.visibility = View.VISIBLE
                    binding.refreshButton.setOnClickListener(
                        PresetDetailsClickListener(fragment, 3),
                    )
                } else if (mapPreset.isNew) {
                    binding.topLayout.visibility = View.VISIBLE
                    binding.refreshButton.visibility = View.GONE
                } else {
                    binding.subtitleText.setText(R.string.map_packs_about)
                    binding.topLayout.visibility = View.GONE
                    binding.overlayLayout.visibility = View.GONE
                }
                // Layer rows are selectable only for saved presets; the reorderable adapter is
                // then notified so the list redraws with the new sources.
                layerListAdapter.mapSourceList = mapPreset.layerSources
                layerListAdapter.selectable = isUserPreset
                reorderableListAdapter.notifyChanged()
            }

            7 -> {
                val binding = owner as WeatherSummaryRowBinding
                val summaryRow = arg1 as WeatherSummaryRow
                val app = summaryRow.app
                val weatherData = p1 as WeatherData?
                val innerBinding = binding.weatherWidget

                // A non-null weather value shows the item container and hides the root
                // placeholder; null does the reverse.
                weatherData
                    ?.let {
                        innerBinding.mItemContainer.visibility = View.VISIBLE
                        innerBinding.mRoot.visibility = View.GONE
                        innerBinding.mBadgeIcon.setImageDrawable(
                            app.getDrawable(
                                WeatherApiClient.findWeatherCode(weatherData.icon),
                            ),
                        )
                        innerBinding.mIcon.setImageDrawable(
                            app.getDrawable(
                                WeatherApiClient.iconResourceFor(
                                    weatherData.precipitationType,
                                ),
                            ),
                        )
                        // arg2 is cast only on this non-null path, so with null weather it is
                        // never read.
                        innerBinding.p
                            .setOnClickListener((arg2 as ElementPageViewModel).weatherClickListener)
                    }
                    ?: run {
                        innerBinding.mRoot.visibility = View.VISIBLE
                        innerBinding.mItemContainer.visibility = View.GONE
                    }
            }

            // Same as kind 0 except that the parent is an ElementPageViewModel and the consumer
            // gets mode 1.
            8 -> {
                val result = owner as TrackDirectionDownloadResult
                val parent = arg1 as ElementPageViewModel
                val showManualTour = arg2 as Location
                val dummy = p1 as MainMapBehavior
                dummy.showTurnByTurnPrompt(
                    DirectionsResultConsumer(dummy, result, parent, showManualTour, 1),
                )
            }

            else -> {
                // Reached for kind 9 and any other unmatched value; the waypoint is marked at the
                // captured location, titled with the model's title, and tagged as a disambiguation
                // mark from the element page.
                val location = arg2 as Location
                val parent = arg1 as ElementModel
                val mapBehavior = p1 as MainMapBehavior
                mapBehavior.markWaypoint(
                    MarkWaypoint.Location.DISAMBIGUATION,
                    AmpliEventSource.ELEMENT_PAGE_FRAGMENT,
                    location,
                    parent.title,
                )
            }
        }
    }
}
