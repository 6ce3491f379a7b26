/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The integer kind
 * chosen at construction selects a branch, and that branch casts the two stored arguments to the
 * types it expects. The branches cover search result selection with recent-search bookkeeping,
 * navigation to details and web screens, info and confirmation dialogs, map preset and overlay
 * toggles run on view-model coroutines, emoji variant choice, form results and onboarding
 * permission prompts. Between clicks the listener keeps only its three constructor values; lasting
 * effects go to view models, shared preferences, the settings controller or navigation. Each kind
 * must be paired with matching argument types, because a mismatch only throws when the view is
 * clicked.
 */
package app.search

import about.ReleaseNotesFragment
import app.element.ActionButtonsRow
import actions.ActionItem
import actions.ActionMenuClickListener
import actions.ActionsViewModel
import adapteritems.ListEntry
import analytics.ElementAnalytics
import androidx.appcompat.app.g_2
import androidx.appcompat.app.l_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.emoji2.emojipicker.EmojiView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import appbar.AppBarSettings
import auth.AuthBackAction
import auth.AuthCoroutineBlock
import app.auth.AuthIntents
import bars.ActionMessageBar
import bars.TransientMessageBar
import callbacks.HostCallback
import com.amplitude.ampli.CreateAccount
import com.amplitude.ampli.LogIn
import com.amplitude.ampli.OpenObjectDrawer
import com.amplitude.ampli.ampli
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.material.button.MaterialButton
import com.dalsatix.MapApplication
import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.activities.WeatherDetailsFragment
import com.dalsatix.activities.auth.PrivacyPolicyFragment
import com.dalsatix.activities.lorrirex.LorriRexFragment
import com.dalsatix.activities.lorrirex.LorriRexType
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment
import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment
import com.dalsatix.activities.mapmenu.MapPresetSelectionFragment
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.activities.onboarding.simplePages.LocationPermissionFragment
import com.dalsatix.activities.onboarding.simplePages.NotificationPermissionFragment
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.community.CommunityTabFragment
import com.dalsatix.community.globalProfile.ProfileActionBarMenu
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapsCoroutineBlock
import compat.PermissionStatus
import databinding.CommunityTabBinding
import databinding.NameNotesBinding
import databinding.PrivacyPolicyBinding
import databinding.ReleaseNotesBinding
import dialogs.DialogBuilder
import app.elements2.ElementChildData
import emoji.BidirectionalEmojiPopup
import emoji.EmojiCellHolder
import entries.ActionEntry
import fastlist.ItemClickHook
import fastlist.ItemListAdapter
import features.ChildRowHolder
import features.FeatureRowHolder
import forms.NameNotesDialogFragment
import functional.FunctionAdapter
import handlers.DialogButtonHandler
import hooks.ViewEventHook
import kotlinx.coroutines.launch
import lambdas.SwitchFunction
import lists.DownloadJobAdapter
import lists.DownloadJobItem
import lists.FragmentCallback
import location.PermissionCallback
import mapmenu.ItemActionListener
import mapmenu.LayerRowHolder
import mapmenu.OverlayRowHolder
import mapmenu.PresetRow
import mapmenu.PresetRowHolder
import mapmenu.PresetSelectionHolder
import mapmenu.PresetTileHolder
import mapmenu.SavedItemsRow
import mapmenu.SearchResultsPresetDetailsAction
import mapmenu.SelectPresetBlock
import mapmenu.SelectionPresetDetailsAction
import mapmenu.ViewModelTask
import navhost.NavigationController
import navigation.FragmentNavigation
import newsletter.NewsletterTypeAdapter
import overlays.OverlayRow
import profile.ProfileMenuEntry
import rows.TextItemHolder
import search.SearchViewModel
import selection.SelectableEntry
import selection.SelectionAdapter
import storage.UriRowHolder
import support.FragmentRef
import tasks.TaskBlock
import app.elements2.ActionHandler
import app.elements2.UiUtils
import util.AuthOrigin
import util.NavigationUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.stream.Collectors

/**
 * Each kind from 0 to 28 has its own branch, and every other value falls into the
 * notification-permission branch. firstArg and secondArg hold whatever that branch casts them to;
 * for example, kind 7 expects a TextItemHolder and the String it reports.
 */
class DispatchingClickListener(
    val kind: Int,
    val firstArg: Any,
    val secondArg: Any,
) : View.OnClickListener {
    /**
     * The clicked view supplies a Context in several branches. It is passed on unchanged in kind
     * 9, anchors the popup in kind 24, and must itself be an EmojiView in kind 26.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = firstArg as SearchCategoryResultHolder
                val elementModel = secondArg as ElementModel
                val adapter = holder.adapter
                // Selection and the analytics event happen on every click. The recent-search
                // update below runs only when a listener exists, the view model holds search
                // options and the query is not empty.
                adapter.resultSelector.select(elementModel)
                // The property map from ElementAnalytics is extended in place with the adapter's
                // category and a fixed origin label before it is tracked.
                val properties = ElementAnalytics.eventProperties(elementModel)
                properties["category"] = adapter.category.toString()
                properties["event origin"] = "search categories fragment"
                adapter.analytics.track("Select Search Result", properties)
                val listener = adapter.listener
                if (listener != null) {
                    // The listener is expected to be the SearchViewModel; any other listener type
                    // throws on this cast.
                    val searchViewModel = listener as SearchViewModel
                    val options = searchViewModel.searchOptions.value as SearchOptionsModel?
                    if (options != null) {
                        val recentSearch = options.query
                        if (!TextUtils.isEmpty(recentSearch)) {
                            // Move the search to the front of the stored recent searches, keeping at most 50
                            val store = searchViewModel.recentSearchStore
                            val searches = store.getRecentSearches()
                            // Looping strips every copy of the query, not just the first, so
                            // duplicates in stored data are removed too. The list returned by the
                            // store is changed directly. Example: stored [hike, lake, hike] with
                            // the query hike leaves [lake].
                            while (searches.contains(recentSearch)) {
                                searches.remove(recentSearch)
                            }
                            val updated = searches.toMutableList()
                            // Example continued: inserting hike at index 0 gives [hike, lake].
                            // With 50 stored entries and a new query the list reaches 51, and
                            // subList keeps indexes 0 to 49, dropping the last one.
                            updated.add(0, recentSearch)
                            val trimmed = if (updated.size > 50) updated.subList(0, 50) else updated
                            val editor = store.preferences.edit()
                            val key = store.keys.recentSearchesKey
                            // The entries are mapped, joined with commas and stored as one string
                            // under the store's recent-searches key.
                            editor.putString(
                                key,
                                TextUtils.join(
                                    ",",
                                    trimmed.stream().map(FunctionAdapter(SwitchFunction(28))).collect(Collectors.toList())
                                )
                            )
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so preference reads made after this line already
                            // see the new list.
                            editor.apply()
                            searchViewModel.refreshRecentSearches()
                        }
                    }
                }

            }
            1 -> {
                val viewHolder = firstArg as RecyclerView.ViewHolder
                val eventHook = secondArg as ViewEventHook
                // The adapter and the item are read from view tags. The click is dropped when
                // either tag is missing or when the holder has no adapter position.
                val adapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? ItemListAdapter
                if (adapter != null) {
                    val position = viewHolder.adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val item = viewHolder.itemView.getTag(R.id.fastadapter_item) as? ListEntry
                        if (item != null) {
                            eventHook as ItemClickHook
                            if (adapter.getItem(position) != null) {
                                // No registered extension can take the click; the cast always fails
                                val iterator = adapter.extensions.values.iterator()
                                if (iterator.hasNext()) {
                                    iterator.next()
                                    throw ClassCastException()
                                }
                            }
                        }
                    }
                }

            }
            2 -> {
                val link = firstArg as String
                val frag = secondArg as WeatherDetailsFragment
                // When the view model has no provider name, the analytics call gets a fixed
                // fallback label instead of null.
                val provider = frag.getWeatherViewModel().providerName.value as String?
                ampli.clickWeatherExternalLink(link, provider ?: "OpenSnow/OpenSummit")
                val context = view.context
                d4_2.F(context, R.string.no_browser_handler_error, link)

            }
            3 -> {
                val f = firstArg as CommunityTabFragment
                val community = secondArg as CommunityTabBinding
                val context = view.context
                val network = f.networkMonitor
                // Offline taps do nothing. The login screen is started, and the button swapped for
                // a progress indicator, only while the network monitor reports a connection.
                if (network.isConnected()) {
                    context.startActivity(
                        AuthIntents.create(
                            context,
                            AuthBackAction.CANCEL,
                            AuthOrigin.UNAUTHENTICATED_HOME,
                            LogIn.Context.REAUTH,
                            CreateAccount.Context.REAUTH
                        )
                    )
                    // Hiding the button after starting login keeps it from being pressed again
                    // while the progress view is visible.
                    community.loginButton.visibility = View.GONE
                    community.loginProgress.visibility = View.VISIBLE
                }

            }
            4 -> {
                val selectionAdapter = firstArg as SelectionAdapter
                val entry = secondArg as SelectableEntry
                // postValue hands the entry to the LiveData from any thread. Observers receive it
                // on the main thread, and rapid successive posts can collapse into the last one.
                selectionAdapter.selection.postValue(entry)

            }
            5 -> {
                val menu = firstArg as ProfileActionBarMenu
                val menuEntry = secondArg as ProfileMenuEntry
                menu.logger
                val labelRes = menuEntry.labelRes
                menu.getString(labelRes)
                // The web screen receives the resolved label and URL strings, not resource ids,
                // under fixed keys.
                val bundle = Bundle().apply {
                    putString("profileLabelKey", menu.getString(labelRes))
                    putString("profileMenuUrlKey", menu.getString(menuEntry.urlRes))
                }
                FragmentNavigation.controllerFor(menu).navigate(R.id.actionProfileMenuToWebviewFragment, bundle)

            }
            6 -> {
                val binding = firstArg as PrivacyPolicyBinding
                val f = secondArg as PrivacyPolicyFragment
                // The accept button is disabled before the block is launched, so another tap
                // cannot start a second AuthCoroutineBlock. Nothing in this branch enables it
                // again. The click time is captured and passed to the block.
                binding.acceptButton.isEnabled = false
                val inputTime = System.currentTimeMillis()
                f.activityIoCoroutineScope.launch(block = AuthCoroutineBlock(f, inputTime, null, 0))

            }
            7 -> {
                val itemHolder = firstArg as TextItemHolder
                val text = secondArg as String
                itemHolder.onItemClicked.invoke(text)

            }
            8 -> {
                val fragment = firstArg as ReleaseNotesFragment
                val binding = secondArg as ReleaseNotesBinding
                val context = binding.releaseNotesRow.context
                val alertBuilder = DialogBuilder(context, 0)
                val params = alertBuilder.params as g_2
                val deviceUtils = fragment.deviceUtils

                // Attempt to get version name from device utils
                var pkgVersion: String? = null
                try {
                    val appContext = deviceUtils.context
                    // Looks up this app's own package. NameNotFoundException is logged and the
                    // version stays null.
                    val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                    pkgVersion = packageInfo.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    deviceUtils.getLogger().error("Unable to get version code.", e)
                }

                // Set message title based on whether version was retrieved
                if (pkgVersion != null && pkgVersion.length > 0) {
                    // This line is reached only for a non-empty version name; otherwise this
                    // dialog field is not set here.
                    params.e = fragment.getString(R.string.release_notes_for_version, pkgVersion)
                }

                // Open the text file and read it into a string buffer
                val stream = fragment.resources.openRawResource(R.raw.release_notes)
                val reader = BufferedReader(InputStreamReader(stream))
                val stringBuilder = StringBuilder()
                try {
                    while (true) {
                        // readLine strips line terminators, so a '\n' is appended after every
                        // line, including the last. An empty file yields an empty message.
                        val line = reader.readLine() ?: break
                        stringBuilder.append(line)
                        stringBuilder.append('\n')
                    }
                } catch (e: IOException) {
                    ReleaseNotesFragment.logger.error("Unable to read release notes text file")
                } finally {
                    // Closing the BufferedReader also closes the wrapped InputStreamReader and the
                    // raw resource stream.
                    try {
                        reader.close()
                    } catch (e: IOException) {
                        ReleaseNotesFragment.logger.error("Unable to close release notes text file")
                    }
                }
                params.g = stringBuilder.toString()

                // Create dialog button
                alertBuilder.negativeButton(R.string.close, DialogButtonHandler(13))
                alertBuilder.show()

            }
            9 -> {
                val bar: TransientMessageBar = firstArg as ActionMessageBar
                val clickListener = secondArg as View.OnClickListener
                // The wrapped listener runs first with the same view, and the bar is dismissed
                // afterwards. If that listener throws, the bar stays shown.
                clickListener.onClick(view)

                bar.dismissWithEvent(1)

            }
            10 -> {
                val newsletterType = firstArg as LorriRexType
                val adapter = secondArg as NewsletterTypeAdapter
                val typeId = newsletterType.id
                // Each tap sets the opposite of the type's current subscribed flag, so subscribed
                // types are unsubscribed and unsubscribed ones subscribed.
                if (newsletterType.subscribed) {
                    ((adapter.listener as HostCallback).host as LorriRexFragment)
                        .getViewModel()
                        .setSubscribed(typeId, false)
                }
                else {
                    ((adapter.listener as HostCallback).host as LorriRexFragment)
                        .getViewModel()
                        .setSubscribed(typeId, true)
                }

            }
            11 -> {
                firstArg as DownloadJobAdapter
                val item = secondArg as DownloadJobItem
                // Clicks on items that are not in progress do nothing; only in-progress items can
                // show the hint.
                if (item.inProgress) {

                    // Show hint to long press on first use
                    if (!MapApplication.instance.getSettingsController().getBoolean("downloadcenter.longPressHint", false)) {
                        Toast.makeText(MapApplication.instance, R.string.download_center_long_press_hint, Toast.LENGTH_SHORT).show()
                        // Storing true after the toast limits the hint to the first qualifying
                        // tap. Every later tap finds the flag set and skips it.
                        MapApplication.instance.getSettingsController().putBoolean("downloadcenter.longPressHint", true)
                    }

                }

            }
            12 -> {
                val rowHolder = firstArg as UriRowHolder
                val uri = secondArg as Uri
                rowHolder.onUriClicked.invoke(uri)

            }
            13 -> {
                val navController = firstArg as NavigationController
                secondArg as AppBarSettings
                // The tracker is reset before navigating up. The AppBarSettings argument is only
                // checked by the cast above.
                navController.tracker.reset()
                navController.navigateUp()

            }
            14 -> {
                val handler = firstArg as ActionHandler
                // The handler must also implement ItemActionListener, and the entry goes straight
                // to its onAction function.
                val entry = secondArg as ActionEntry
                (handler as ItemActionListener).onAction.invoke(entry)

            }
            15 -> {
                val holder = firstArg as OverlayRowHolder
                val row = secondArg as OverlayRow
                val actions = holder.actions
                val overlay = row.overlay
                // The requested state is the inverse of the row's flag, read on the main thread
                // before the coroutine starts. The row's value at click time therefore decides the
                // result.
                val enable = !row.enabled
                val viewModel = actions.fragment.getViewModel()
                // The work runs in viewModelScope on the view model's IO dispatcher, so it is
                // cancelled if the view model is cleared.
                viewModel.viewModelScope.launch(
                    viewModel.ioDispatcher,
                    block = MapsCoroutineBlock(viewModel, overlay, enable, null, 9)
                )

            }
            16 -> {
                val holder = firstArg as LayerRowHolder
                val mapSource = secondArg as MapSource
                // The callback must wrap a MapPresetDetailsFragment. The dialog context and
                // strings come from that fragment, not from the row view.
                val fragment: Fragment = (holder.callback as FragmentRef).fragment as MapPresetDetailsFragment
                val builder = DialogBuilder(fragment.requireContext(), 0)
                val message = fragment.getString(R.string.map_packs_layer_remove_prompt, mapSource.title)
                val params = builder.params as g_2
                params.g = message
                params.n = true
                // Yes hands the fragment and the map source to DispatchingDialogListener kind 7;
                // No uses DialogButtonHandler kind 11. The prompt names the source by its title.
                builder.positiveButton(R.string.yes, DispatchingDialogListener(7, fragment, mapSource))
                builder.negativeButton(R.string.no, DialogButtonHandler(11))
                builder.show()

            }
            17 -> {
                val holder = firstArg as PresetRowHolder
                val row = secondArg as PresetRow
                val callback = holder.callback as FragmentCallback
                val preset = row.preset
                val fragment = callback.fragment as MapPresetSearchResultsFragment
                // Only the preset id travels in the action, and navigation goes through the search
                // results fragment's controller.
                val action = SearchResultsPresetDetailsAction(preset.id)
                NavigationUtils.navigateSafely(FragmentNavigation.controllerFor(fragment), action)

            }
            18 -> {
                val holder = firstArg as PresetSelectionHolder
                val row = secondArg as PresetRow
                val callback = holder.callback as FragmentCallback
                val preset = row.preset
                val fragment = callback.fragment as MapPresetSelectionFragment
                // This mirrors kind 17 but uses the selection holder, the selection fragment and
                // its own details action.
                val action = SelectionPresetDetailsAction(preset.id)
                NavigationUtils.navigateSafely(FragmentNavigation.controllerFor(fragment), action)

            }
            19 -> {
                val holder = firstArg as PresetTileHolder
                val row = secondArg as PresetRow
                val actions = holder.actions
                val preset = row.preset
                val viewModel = actions.fragment.getViewModel()
                // Selecting a tile launches SelectPresetBlock on the IO dispatcher; the tile
                // itself is not changed here.
                viewModel.viewModelScope.launch(viewModel.ioDispatcher, block = SelectPresetBlock(preset, viewModel, null))

            }
            20 -> {
                val savedItemsRow = firstArg as SavedItemsRow
                val holder = secondArg as PresetRowHolder
                // Locked rows ignore clicks entirely: no analytics event, no preference write and
                // no refresh task.
                if (!savedItemsRow.locked) {
                    val fragment = (holder.callback as FragmentCallback).fragment as MapPresetMainMenuFragment
                    val viewModel = fragment.getViewModel()
                    val category = savedItemsRow.category
                    // Example: a visible category gives newValue false. The analytics event, the
                    // stored preference and the refresh below all follow from this one value.
                    val newValue = !category.isVisible()
                    ampli.toggleSavedItem(newValue, category.type.name)
                    MapApplication.instance.getSettingsController().putBoolean(category.preferenceKey, newValue)
                    // The preference is written before ViewModelTask kind 0 is queued on the
                    // locations provider's executor, so a read of that key by the task sees the
                    // new visibility.
                    viewModel.services.locationsProvider.executor().execute(ViewModelTask(viewModel, 0))
                }

            }
            21 -> {
                val holder = firstArg as ChildRowHolder
                val childData = secondArg as ElementChildData
                val callback = holder.callback
                // A holder without a callback ignores the click.
                if (callback != null) {
                    val viewModel = callback.viewModel
                    viewModel.viewModelScope.launch(viewModel.ioDispatcher, block = TaskBlock(childData, viewModel, null, 26))
                }

            }
            22 -> {
                val holder = firstArg as FeatureRowHolder
                val element = secondArg as ElementModel
                val fragment = holder.callback.fragment as FeaturesListFragment
                val drawerTag = fragment.getDrawerTag()
                // The drawer opens only when the fragment has a drawer tag, an activity is found
                // and that activity has a drawer with that tag. If any of these is missing, the
                // click is dropped without an analytics event.
                if (drawerTag != null) {
                    val activity = d4_2.u(fragment)
                    if (activity != null) {
                        val drawer = activity.findDrawer(drawerTag)
                        if (drawer != null) {
                            // The map source, offline state and whether recording and navigation
                            // are active are read from the fragment's drawer state at click time.
                            ampli.openObjectDrawer(
                                element.getObjectType(),
                                fragment.getDrawerState().getMapSourceId(),
                                fragment.getDrawerState().isOffline(),
                                OpenObjectDrawer.EventSource.DISAMBIGUATION_DRAWER,
                                fragment.getDrawerState().recording.isActive(),
                                fragment.getDrawerState().navigation.isActive()
                            )
                            // Details open with autoShowOnMap set to false. They carry the element
                            // as a parcelable plus the marked location and the distance/elevation
                            // text from the features view model.
                            drawer.navigate(R.id.action_element_details, Bundle().apply {
                                putParcelable("elementModel", element.asParcelable())
                                putBoolean("autoShowOnMap", false)
                                putParcelable("marked_location", fragment.getFeaturesViewModel().markedLocation)
                                putString("distance_elevation", fragment.getFeaturesViewModel().distanceElevation)
                            })
                        }
                    }
                }

            }
            // Forwards the chosen action item straight to the view model.
            23 -> {
                (firstArg as ActionsViewModel).onActionSelected(secondArg as ActionItem)

            }
            24 -> {
                val actionsRow = firstArg as ActionButtonsRow
                val viewModelActions = secondArg as ActionsViewModel
                // The popup is anchored to the clicked view and rebuilt on every click, so title
                // overrides are read fresh each time.
                val popupMenu = PopupMenu(view.context, view)
                actionsRow.actions.forEachIndexed { index, item ->
                    val action = item as ActionItem
                    // A title override from the view model wins. Without one, or when the override
                    // map is null, the action's string resource is used.
                    val titles = viewModelActions.getTitleOverrides().value as Map<*, *>?
                    val title: String = (titles?.get(action) as String?)
                        ?: actionsRow.context.getString(action.titleRes)
                    // The item id is the action's ordinal, so ActionMenuClickListener can map a
                    // tapped item back to its action. The order follows the list index, and every
                    // item is in group 0.
                    popupMenu.menu.add(
                        0, action.ordinal, index, if (action.destructive) {
                            // Destructive actions get the theme's error color over the whole
                            // title, from 0 to title.length.
                            SpannableString(title).apply {
                                setSpan(
                                    ForegroundColorSpan(UiUtils.resolveColor(R.attr.colorError)),
                                    0,
                                    title.length,
                                    0
                                )
                            }
                        } else title
                    )

                }
                popupMenu.setOnMenuItemClickListener(ActionMenuClickListener(viewModelActions))
                popupMenu.show()

            }
            25 -> {
                val popup = firstArg as BidirectionalEmojiPopup
                val switcherButton: View = secondArg as AppCompatImageView
                // Flips the mirroring flag, then rebuilds the layout. Every child after index 0 is
                // removed and the emoji rows are added again with the new flag. Example: with 4
                // rows, removeViews(1, 3) keeps only the first child.
                popup.mirrored = !popup.mirrored
                popup.updateLayout()
                popup.rowContainer.removeViews(1, popup.getRowCount() - 1)
                popup.addEmojiRows()
                // The switch is announced to accessibility services through the switcher button.
                switcherButton.announceForAccessibility(popup.context.getString(R.string.emoji_bidirectional_switcher_clicked_desc))

            }
            26 -> {
                val cellHolder = firstArg as EmojiCellHolder
                val clickedEmojiView = secondArg as View
                // The clicked view must itself be an EmojiView, and its text is the chosen emoji.
                // secondArg is a separate view that receives the accessibility event at the end.
                val emoji = (view as EmojiView).emoji.toString()
                cellHolder.onEmojiClicked.invoke(cellHolder, emoji)
                // The cell is reported as clicked, then replaced by a fresh item built for the
                // chosen emoji.
                cellHolder.onItemUpdated.invoke(cellHolder, EmojiCellHolder.createItem(emoji))
                val variantStore = cellHolder.variantStore
                // variants[0] is taken as the base emoji. Choosing the base removes its sticky
                // entry; choosing any other variant maps base to that variant, replacing an
                // earlier choice.
                val baseEmoji = cellHolder.emojiViewItem.variants[0] as String
                @Suppress("UNCHECKED_CAST")
                val stickyMap = variantStore.variantMap.value as MutableMap<String, String>
                if (baseEmoji == emoji) {
                    stickyMap.remove(baseEmoji)
                } else {
                    stickyMap[baseEmoji] = emoji
                }
                // The whole map is rewritten under one key, with entries joined by '|'. commit
                // writes synchronously on this thread, unlike apply.
                variantStore.preferences.edit()
                    .putString("pref_key_sticky_variant", stickyMap.entries.joinToString("|"))
                    .commit()
                val popupWindow = cellHolder.emojiPickerPopupViewController.popupWindow
                // dismiss is called only when the popup is currently showing.
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
                clickedEmojiView.sendAccessibilityEvent(128)

            }
            27 -> {
                val dialog = firstArg as NameNotesDialogFragment
                val alertDialog = secondArg as l_2
                // binding!! throws if the dialog's binding is null at click time.
                val name = dialog.binding!!.nameInput.text

                // A null or empty name keeps the dialog open and shows a name-required error, and
                // nothing is sent to the parent.
                if (name != null && name.length != 0) {
                    val parentFragmentManager = dialog.parentFragmentManager
                    val resultsKey = dialog.instanceRequestKey
                    val binding: NameNotesBinding = dialog.binding!!
                    // The result goes to the parent fragment manager under this dialog instance's
                    // request key, with the name under "title" and the notes under "result_notes".
                    // The dialog is dismissed only after the result is set.
                    parentFragmentManager
                        .setFragmentResult(resultsKey, Bundle().apply {
                            putString("title", binding.nameInput.text.toString())
                            putString("result_notes", dialog.binding!!.notesInput.text.toString())
                        })
                    alertDialog.dismiss()
                } else {
                    d4_2.S(R.string.error_name_required, alertDialog.context, false)
                }

            }
            28 -> {
                val fragment = firstArg as LocationPermissionFragment
                val activity = secondArg as OnboardingActivity
                // Requests location permission with true and a PermissionCallback kind 1 that
                // holds both the fragment and the onboarding activity.
                fragment.locationRequestManager.requestPermission(true, PermissionCallback(1, fragment, activity))

            }
            else -> {
                // Every kind outside 0 to 28 lands in this branch.
                val fragment = firstArg as NotificationPermissionFragment
                val button = secondArg as MaterialButton
                // A check result of 0 moves onboarding forward without asking, but only when the
                // host activity is an OnboardingActivity; otherwise nothing happens. Any other
                // result launches the POST_NOTIFICATIONS request.
                if (PermissionStatus.check(button.context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    fragment.logger
                    (fragment.activity as? OnboardingActivity)?.advance()
                } else {
                    fragment.logger
                    fragment.permissionRequest.request("android.permission.POST_NOTIFICATIONS")
                }

            }
        }
    }

}
