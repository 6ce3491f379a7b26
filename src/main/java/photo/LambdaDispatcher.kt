/*
 * Routes many small callbacks through a single function type: a UI, login, encoding, serialization
 * or download callback is a LambdaDispatcher whose integer kind picks one branch of invoke. Each
 * branch casts the captured object and the incoming argument to the types that branch expects,
 * works on them, and usually returns Unit. Several branches only launch a coroutine and return
 * before it runs. Other branches copy state into adapters, screens, preferences or builders and
 * then trigger a refresh or redraw. No state is shared between instances beyond the captured
 * object each one holds.
 */
package photo

import account.AccountController
import activity.ActivityType
import activitymenu.ActivityTypeMatcher
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.car.app.Screen
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.core.graphics.drawable.IconCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import bytes.ByteSource
import car.CarItemClickListener
import app.auto.CarSearchScreen
import com.amplitude.ampli.ampli
import com.google.android.gms.internal.measurement.d4_2
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment
import com.dalsatix.activities.auth.AuthActivity
import com.dalsatix.activities.auth.LoggingInFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.downloads.DownloadCenterFragment
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.settings.PreferenceMainFragment
import com.dalsatix.settings.PreferencePerformanceFragment
import com.dalsatix.settings.ProgressPreference
import com.dalsatix.statViews.MapStatBarFragment
import app.util.AppUtils
import descriptors.DescriptorBuilder
import descriptors.SerialKinds
import app.details.actions.ElevationLookupDialog
import app.network.protocol.UrlEncoder
import app.ui2.GpsStatusFragment
import java.io.IOException
import kotlin.jvm.internal.i0_2
import kotlinx.coroutines.launch
import lorrirex.AddressAdapter
import lorrirex.LorriRexViewModel
import locks.LockOwner
import locks.SuspendLock
import app.databinding.LoginViewBindingBase
import mapping.MappingFunction
import navhost.DebugLog
import navstack.BackStackEntry
import app.webauth.LoadedContent
import app.webauth.PageState
import app.webauth.PreferenceEventMessage
import app.webauth.PreferenceEventNone
import app.car.RouteListItem
import app.cache.CaseDispatchFunction
import app.cache.OfflineRoutingZoneProvider
import jr.ClassInfo
import serial.FallbackDescriptorHolder
import settingkeys.SettingsKeys
import app.search.MultiTaskContinuation
import transfer.DownloadTask
import app.util3.DateFormats
import util.FileSizeFormatter
import util.Location2
import work.WorkState
import work.WorkStatus

/**
 * One function object shared by many small callbacks; [kind] selects the behaviour
 * and [captured] holds the value the callback closes over.
 */
class LambdaDispatcher(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Builds a kind 7 dispatcher around the lock. The owner argument is not stored anywhere.
     */
    constructor(lock: SuspendLock, owner: LockOwner) : this(lock, 7)

    /**
     * Both casts in a branch throw ClassCastException when captured or input has the wrong type
     * for that kind. Kinds 9, 11 and 17 and the fallback return values other than Unit.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val controller = captured as PhotoController
                val activity = input as MainActivity
                // The camera coroutine is launched only when the device reports any camera.
                // Otherwise the branch logs and calls d4_2.S with the no-camera string.
                if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    controller.coroutineScope.launch(block = CameraInitCoroutine(controller, activity, null, 0))
                } else {
                    controller.logger.info("No camera app is found, camera is optional for this app")
                    d4_2.S(R.string.no_camera_found, activity, false)
                }
                return Unit
            }
            1 -> {
                val fragment = captured as GpsStatusFragment
                val location = input as Location2
                // Launches the work in the fragment's scope and returns at once, so the caller
                // does not wait for the location to be handled.
                fragment.appMainCoroutineScope.launch(block = MultiTaskContinuation(fragment, location, null, 8))
                return Unit
            }
            2 -> {
                val fragment = captured as MapStatBarFragment
                val behavior = input as MainMapBehavior
                // Copies the three stat views from the behavior into the fragment before hiding
                // them. Each view is null-checked, so a behavior without a layout or image still
                // completes the branch.
                fragment.statsView = behavior.statsView
                fragment.statsImageView = behavior.statsImageView
                val layout = behavior.statsLayout
                fragment.statsLayout = layout
                layout?.visibility = View.GONE
                fragment.statsView?.visibility = View.GONE
                fragment.statsImageView?.visibility = View.GONE
                fragment.map = behavior.map
                return Unit
            }
            3 -> {
                val fragment = captured as ActivitiesMenuFragment
                val activityType = input as ActivityType?
                if (activityType != null) {
                    val selectedId = activityType.id
                    val recentsAdapter = fragment.activitiesMenuRecentsAdapter
                    // indexOfFirst gives -1 when an id is absent. Only rows actually found are
                    // redrawn, so the old highlight and the new one are both refreshed, or just
                    // whichever exists.
                    val previousRecentIndex = recentsAdapter.currentList.indexOfFirst { it.id == recentsAdapter.selectedId }
                    val selectedRecentIndex = recentsAdapter.currentList.indexOfFirst { it.id == selectedId }
                    recentsAdapter.selectedId = selectedId
                    if (previousRecentIndex > -1) {
                        recentsAdapter.notifyItemChanged(previousRecentIndex)
                    }
                    if (selectedRecentIndex > -1) {
                        recentsAdapter.notifyItemChanged(selectedRecentIndex)
                    }
                    val menuAdapter = fragment.activitiesMenuAdapter
                    // Rows with hasNoCategory are never treated as selectable matches in the main
                    // menu, unlike in the recents list.
                    val previousIndex = menuAdapter.currentList.indexOfFirst { !it.hasNoCategory && it.id == menuAdapter.selectedId }
                    val selectedIndex = menuAdapter.currentList.indexOfFirst { !it.hasNoCategory && it.id == selectedId }
                    menuAdapter.selectedId = selectedId
                    if (previousIndex > -1) {
                        menuAdapter.notifyItemChanged(previousIndex)
                    }
                    if (selectedIndex > -1) {
                        menuAdapter.notifyItemChanged(selectedIndex)
                    }
                    // Tracking, persisting recents and notifying listeners happen only for a
                    // selection the user made. A pending programmatic selection just updates the
                    // highlights and then clears the pending id below.
                    if (fragment.viewModel.pendingSelectionId == null) {
                        ampli.setTrackActivity(arrayOf(selectedId), fragment.viewModel.trackCategory, fragment.viewModel.trackSource)
                        fragment.selectedActivityTypeId = selectedId
                        val viewModel = fragment.viewModel
                        val repository = viewModel.repository
                        // Move the chosen type to the front of the stored recents.
                        val recents = viewModel.recentActivityTypes.value?.toMutableList()
                        // Recents [A, B, C] with C chosen: every entry matching C is removed, then
                        // C is inserted first, giving [C, A, B] before it is joined with commas.
                        recents?.removeAll(ActivityTypeMatcher(activityType, 0))
                        recents?.add(0, activityType)
                        // After the insert the list is empty only when recentActivityTypes held
                        // null. In that case nothing is written to preferences.
                        if (!recents.isNullOrEmpty()) {
                            val joined = recents.joinToString(",", transform = MappingFunction(26))
                            repository.preferences.putString(repository.keys.recentActivityTypesKey, joined)
                        }
                        repository.listener?.onActivityTypeChanged(activityType)
                        fragment.onActivityTypeSelected()
                    }
                    fragment.viewModel.pendingSelectionId = null
                }
                return Unit
            }
            4 -> {
                val activity = captured as AuthActivity
                // Only resolves the logger; the back press is otherwise consumed.
                activity.logger
                return Unit
            }
            5 -> {
                val fragment = captured as LoggingInFragment
                // true means login succeeded. The stored pending flag and the three credential
                // values are cleared before the auth session is initialised and completion is
                // posted.
                if (input as Boolean) {
                    val accountController = fragment.accountController
                    accountController.settingsController.putBoolean(accountController.settingsKeys.loginPendingKey, false)
                    accountController.settingsController.putString("password", null)
                    accountController.settingsController.putString(accountController.settingsKeys.loginCredentialKey, null)
                    accountController.settingsController.putString(accountController.settingsKeys.loginSecretKey, null)
                    accountController.authSessionInitializer.get().initialize()
                    AccountController.logger.info("Finalizing login, isNewUser=" + accountController.isNewUser())
                    // postValue lets observers receive whether the account is new; finishLogin
                    // then runs with success.
                    accountController.loginCompleted.postValue(accountController.isNewUser())
                    fragment.finishLogin(true)
                } else {
                    fragment.showLoginError(null)
                }
                return Unit
            }
            6 -> {
                val binding = captured as LoginViewBindingBase
                // A null loading value is passed through unchanged; refresh applies it to the
                // views.
                binding.setLoading(input as Boolean?)
                binding.refresh()
                return Unit
            }
            7 -> {
                val lock = captured as SuspendLock
                val cause = input as Throwable?
                lock.release(null)
                return Unit
            }
            8 -> {
                val builder = captured as StringBuilder
                val byte = input as Byte
                when {
                    // Space is checked first, so it always becomes "%20" even if it also appears
                    // in one of the byte sets.
                    byte == 32.toByte() -> builder.append("%20")
                    // Unreserved and reserved bytes are written as the character with the same
                    // code. Byte 65 appends "A", and any other byte goes through percentEncode.
                    byte in UrlEncoder.unreservedBytes || byte in UrlEncoder.reservedBytes -> builder.append(byte.toInt().toChar())
                    else -> builder.append(UrlEncoder.percentEncode(byte))
                }
                return Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val onByte = captured as (Byte) -> Any?
                val buffer = input as ByteSource
                // Reads the source one byte at a time until it is exhausted, passing each byte to
                // the captured function. The result is always TRUE, whatever that function
                // returns.
                while (!buffer.exhausted()) {
                    onByte(buffer.readByte())
                }
                return java.lang.Boolean.TRUE
            }
            10 -> {
                val dialog = captured as ElevationLookupDialog
                val status = input as WorkStatus?
                when (status?.state) {
                    WorkState.SUCCEEDED -> d4_2.S(R.string.lookup_elevations_succeeded, dialog.hostContext(), false)
                    WorkState.FAILED -> d4_2.S(R.string.lookup_elevations_failed, dialog.hostContext(), false)
                    else -> {}
                }
                return Unit
            }
            11 -> {
                val line = captured as LineString
                val elevations = input as List<Point>
                // zip stops at the shorter list. Three coordinates with two elevation points give
                // two points, each with its original longitude and latitude and the altitude of
                // the matching elevation.
                val pointsWithAltitude = line.coordinates().zip(elevations) { original, elevation ->
                    Point.fromLngLat(original.longitude(), original.latitude(), elevation.altitude())
                }
                return pointsWithAltitude
            }
            12 -> {
                val screen = captured as Screen
                val changed = input as Boolean?
                screen.invalidate()
                return Unit
            }
            13 -> {
                val screen = captured as Screen
                val text = input as String?
                screen.invalidate()
                return Unit
            }
            14 -> {
                val screen = captured as CarSearchScreen
                val items = input as List<RouteListItem>?
                val templateBuilder = screen.searchTemplateBuilder
                // Loading is turned off before the new list is set, so the template shows either
                // the spinner or the results.
                templateBuilder.setLoading(false)
                val listBuilder = ItemList.Builder()
                // A null result list throws here. An empty list yields an empty ItemList.
                val rows = items!!.map { item ->
                    val rowBuilder = Row.Builder().setTitle(item.title)
                    // Waypoints, routes and tracks each map to their own background icon. Every
                    // row gets a click listener carrying the screen and its item.
                    val imageRes = when (item.type) {
                        RouteListItem.ItemType.WAYPOINT -> R.drawable.ic_waypoint_bg
                        RouteListItem.ItemType.ROUTE -> R.drawable.ic_route_bg
                        RouteListItem.ItemType.TRACK -> R.drawable.ic_tracks_bg
                    }
                    val icon = CarIcon.Builder(IconCompat.createWithResource(screen.carContext, imageRes)).build()
                    rowBuilder.setImage(icon).setOnClickListener(CarItemClickListener(3, screen, item)).build()
                }
                for (row in rows) {
                    listBuilder.addItem(row)
                }
                templateBuilder.setItemList(listBuilder.build())
                // Invalidating after setItemList makes the car host request a new template that
                // includes the rows.
                screen.invalidate()
                return Unit
            }
            15 -> {
                val channel = captured as io.ktor.utils.io.k
                val cause = input as Throwable?
                if (cause != null && !channel.j()) {
                    channel.c(cause)
                }
                return Unit
            }
            16 -> {
                val function = captured as CaseDispatchFunction
                val cause = input as Throwable?
                function.invoke()
                return Unit
            }
            17 -> {
                val log = captured as DebugLog
                val entry = input as BackStackEntry
                // Unlike most branches, this returns the object built from the log and the entry,
                // so the caller receives a result.
                return androidx.lifecycle.u_2(2, log, entry)
            }
            18 -> {
                val recyclerView = captured as RecyclerView
                val legendUrl = input as String
                // The legend URL travels under the "url_key" argument of the navigation action.
                val bundle = Bundle().apply { putString("url_key", legendUrl) }
                recyclerView.findNavController().navigate(R.id.action_view_legend, bundle)
                return Unit
            }
            19 -> {
                val holder = captured as FallbackDescriptorHolder
                val builder = input as DescriptorBuilder
                // When there is no fallback, or it has no descriptor, the builder gets an empty
                // annotation list rather than keeping its previous one.
                builder.annotations = holder.fallback?.descriptor()?.annotations ?: emptyList()
                return Unit
            }
            20 -> {
                val classInfo = captured as ClassInfo
                val builder = input as DescriptorBuilder
                AppUtils.suppressUnused(i0_2.a)
                builder.element("type", SettingsKeys.descriptor)
                // A base class whose simple name is Shape gives the element name
                // "kotlinx.serialization.Polymorphic<Shape>".
                val valueName = "kotlinx.serialization.Polymorphic<" + classInfo.baseClass.simpleName() + ">"
                builder.element("value", d4_2.c(valueName, SerialKinds.contextual, arrayOf()))
                builder.annotations = classInfo.annotations
                return Unit
            }
            21 -> {
                val task = captured as DownloadTask
                val error = input as IOException?
                task.hasIoError = true
                return Unit
            }
            22 -> {
                val adapter = captured as AddressAdapter
                val addresses = input as List<Any?>?
                adapter.allItems = addresses!!.toMutableList()
                adapter.clear()
                adapter.addAll(addresses)
                adapter.notifyDataSetChanged()
                return Unit
            }
            23 -> {
                val viewModel = captured as LorriRexViewModel
                val results = input as List<Any?>?
                viewModel.results.postValue(results)
                return Unit
            }
            24 -> {
                val fragment = captured as DownloadCenterFragment
                val location = input as Location2
                // Same pattern as the GPS status branch: the coroutine runs in the fragment's main
                // scope with the fragment and the location.
                fragment.mainCoroutineScope.launch(block = MultiTaskContinuation(fragment, location, null, 28))
                return Unit
            }
            25 -> {
                val provider = captured as OfflineRoutingZoneProvider
                val location = input as Location2
                // The provider supplies both the scope and the receiver, so the routing zone
                // lookup continues after this callback returns.
                provider.appMainCoroutineScope.launch(block = MultiTaskContinuation(provider, location, null, 29))
                return Unit
            }
            26 -> {
                val fragment = captured as PreferenceMainFragment
                val state = input as PageState?
                when (state) {
                    is PreferenceEventNone -> {}
                    is PreferenceEventMessage -> {
                        fragment.logger
                        val view = fragment.view
                        // The message is shown only while the fragment has a visible view and an
                        // attached context. In any other case it is dropped silently.
                        if (view != null && view.visibility == View.VISIBLE) {
                            val context = fragment.context
                            if (context != null) {
                                d4_2.S(state.messageResId, context, false)
                            }
                        }
                    }
                    is LoadedContent -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            27 -> {
                val preference = captured as ProgressPreference
                // The input is divided by 1024 with integer division, so 5,242,880 becomes 5120
                // and any value under 1024 becomes 0 before formatting.
                val formattedSize = FileSizeFormatter.formatFileSize((input as Long) / 1024)
                preference.labelText = formattedSize
                // The text is kept in labelText and also pushed to the label view when one exists,
                // so the value survives until the view is bound.
                preference.labelView?.text = formattedSize
                preference.hideProgress()
                return Unit
            }
            28 -> {
                val fragment = captured as PreferencePerformanceFragment
                val lastCheckedMillis = input as Long
                fragment.progressPreference?.hideProgress()
                // A timestamp of zero or less counts as never checked and shows the default
                // summary instead of a date.
                if (lastCheckedMillis > 0L) {
                    val label = MapApplication.instance.getString(R.string.check_map_downloads_summary_last_checked, DateFormats.formatDateTime(lastCheckedMillis))
                    val preference = fragment.progressPreference
                    if (preference != null) {
                        preference.subLabelText = label
                        preference.subLabelView?.text = label
                    }
                } else {
                    fragment.progressPreference?.setSubLabel(R.string.check_map_downloads_summary)
                }
                return Unit
            }
            else -> {
                // Kinds with no branch of their own land here and require captured to be an
                // AbstractCollection. The input is compared by identity, so a collection
                // containing itself prints "(this Collection)" instead of recursing, and a null
                // input prints "null".
                return if (input === captured as AbstractCollection<*>) "(this Collection)" else input.toString()
            }
        }
    }
}
