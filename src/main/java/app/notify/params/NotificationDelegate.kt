/*
 * Reads values out of a copied remote-message Bundle and also serves many unrelated callback
 * interfaces, all through one `delegate` object fixed by the constructor. Each method group casts
 * `delegate` to the type it needs, so an instance only works for the methods that match how it was
 * built. The notification getters all go through getRawString: getJsonArray parses its result, and
 * getLightSettings, getVibrateTimings and getLocalizationArgs build on getJsonArray.
 * getLocalizedString combines getRawString, getLocalizationKey and getLocalizationArgs. The other
 * groups act on a TripComputer, a bottom navigation bar, a folder-share manager, a lock, a scroll
 * view or an app bar, and static helpers sit in the companion object.
 */
package app.notify.params

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.MenuItem
import android.view.View
import android.widget.EdgeEffect
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.j1_2
import androidx.fragment.app.m1
import androidx.fragment.app.w1
import androidx.lifecycle.p0_2
import androidx.navigation.fragment.NavHostFragment

import api.NotificationCallback

import callbacks.SourceCallback

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.g_2
import com.google.android.gms.common.api.i_2
import com.google.android.gms.common.api.internal.e_2
import com.google.android.gms.common.api.internal.m0_2
import com.google.android.gms.common.api.internal.n_2
import com.google.android.gms.common.api.internal.p_2
import com.google.android.gms.common.api.internal.q0_2
import com.google.android.gms.common.api.internal.s0_2
import com.google.android.gms.common.internal.c0_2
import com.google.android.gms.common.internal.f_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.TripComputer
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.notifications.FolderShareNotificationManager
import com.dalsatix.notifications.GaiaCloudFolderShareNotification
import com.dalsatix.statViews.RecordingState
import com.dalsatix.statViews.StatViewListener

import converter.ResponseConverter

import coroutines.Launcher

import elements.ElementResultCallback

import events.EventSource

import menu.MenuCallback
import menu.MenuModel

import navigation.TabSelectionHandler

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException

import presenters.Presenter

import recording.RecordingListener

import results.ResultState

import screens.DirectionsFragment
import screens.TrackTask

import sync.Lockable

import util.Ids

import view.FlingTarget
import view.InsetsListener
import view.WindowInsetsState

import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.Optional
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock

    /**
     * Holds a single delegate object and implements the callbacks that act on it.
     */
    public open class NotificationDelegate : FlingTarget, NotificationCallback,
            ResponseConverter<ResponseBody, Optional<*>>, ElementResultCallback, RecordingListener,
            StatViewListener,
            q0_2, f_2, InsetsListener,
            com.google.android.material.button.b_2, MenuCallback, Lockable {

        /**
         * Set exactly once by whichever constructor ran, and never reassigned. Its runtime type
         * decides which methods can be called: a Bundle for the notification getters, a
         * TripComputer for the recording callbacks, a BottomNavigationView for menu selection, a
         * ReentrantLock for lock and unlock, and so on. Calling a method whose cast does not match
         * throws ClassCastException.
         */
        @JvmField
        val delegate : Any

        /** Wraps a copy of the given remote message data.  */
        constructor(data: Bundle?) {
            // Fails at construction instead of at the first getter, so the `delegate as Bundle`
            // casts later never see null.
            if (data == null) {
                throw NullPointerException("data")
            }
            // Stores a copy of the mappings, so keys that the caller adds or removes in its own
            // Bundle afterwards are not seen by the getters.
            delegate = Bundle(data)
        }

        constructor(i : Int) {
            // Chooses the delegate by code. 14 gives an AtomicLong starting at -2, 15 gives an
            // empty SparseArray, and 18 gives a set backed by a WeakHashMap, whose members drop
            // out once nothing else references them. Any other value, for example 0, builds
            // NodeProviderImpl with this instance.
            delegate = when(i) {
                14 -> AtomicLong(-2L)
                15 -> SparseArray<Any>()
                18 -> Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
                else -> NodeProviderImpl(this)
            }
        }

        /**
         * Stores the application object itself as the delegate.
         */
        constructor(appContext: MapApplication) {
            delegate = appContext
        }

        /**
         * The presenter becomes the delegate, and a SourceCallback built from this instance and
         * the number 1 is handed to the event source's addListener.
         */
        constructor(c: EventSource, presenter : Presenter) {
            delegate = presenter
            c.addListener(SourceCallback(this,1))
        }

        /**
         * Accepts any object unchecked, so the caller must pass the exact type that the
         * later-invoked methods cast `delegate` to.
         */
        constructor(o : Any) {
            delegate = o
        }

        /**
         * Creates a new EdgeEffect for the given context and keeps it as the delegate.
         */
        constructor(context: Context) {
            delegate = EdgeEffect(context)
        }

        /**
         * Only instances built here can use lock and unlock.
         */
        constructor(lock : ReentrantLock) {
            delegate = lock
        }

        /**
         * Returns a copy of the remote message data that keeps only the "google.c.a." entries
         * and the "from" entry.
         */
        val filteredBundle: Bundle
            get() {
                // Iterates the original's keys while removing from the copy, so the loop never
                // modifies the collection it is walking. For example,
                // {"from":"x","google.c.a.e":"1","gcm.n.title":"T"} yields a Bundle with only
                // "from" and "google.c.a.e".
                val source = delegate as Bundle
                val copy = Bundle(source)
                for (key in source.keySet()) {
                    if (!(key.startsWith("google.c.a.") || key == "from")) {
                        copy.remove(key)
                    }
                }
                return copy
            }

        /**
         * True for "1" or for "true" in any letter case. A missing key gives a null string, and
         * null.toBoolean() is false, so absent keys read as false.
         */
        fun getBoolean(key: String): Boolean {
            val value = getRawString(key)
            return "1" == value || value.toBoolean()
        }

        /** Returns the value of the key as an `Integer` or `null` if not found.  */
        fun getInteger(key: String): Int? {
            // A missing or empty value returns null silently, while a value that is not an integer
            // is logged and also returns null. For example, "42" gives 42 and "4.2" gives null
            // with a warning.
            val value = getRawString(key)
            if (!TextUtils.isEmpty(value)) {
                try {
                    // TextUtils.isEmpty is true for null, so value is non-null once this branch is
                    // reached.
                    return value!!.toInt()
                } catch (ex: NumberFormatException) {
                    Log.w(
                        TAG,
                        "Couldn't parse value of "
                            + stripNotificationPrefix(key)
                            + "("
                            + value
                            + ") into an int"
                    )
                }
            }
            return null
        }

        /**
         * Returns the value of the key as a `JSONArray` or `null` if not found or not an array.
         */
        fun getJsonArray(key: String): JSONArray? {
            // A missing or empty value gives null without logging. Text that is present but not a
            // JSON array, such as "1,2" or "{}", is logged and also gives null.
            val value = getRawString(key)
            if (!TextUtils.isEmpty(value)) {
                try {
                    return JSONArray(value)
                } catch (ex: JSONException) {
                    Log.w(
                        TAG,
                        "Malformed JSON for key " + stripNotificationPrefix(key) + ": "
                            + value
                            + ", falling back to default"
                    )
                }
            }
            return null
        }

        /**
         * Returns the value of "gcm.n.light_settings" as an array of ints if all three fields are valid.
         */
        fun getLightSettings(): IntArray? {
            // Returns null when the key is absent. Otherwise it needs exactly three entries: a
            // color string followed by two ints. For example, ["#FF0000",100,200] gives
            // [Color.parseColor("#FF0000"), 100, 200].
            val lightSettings: JSONArray? = getJsonArray("gcm.n.light_settings")
            if (lightSettings == null) {
                return null
            }
            try {
                if (lightSettings.length() != 3) {
                    throw JSONException("lightSettings don't have all three fields")
                }
                // Color.parseColor throws IllegalArgumentException for text it does not recognise,
                // which the second catch below logs.
                val color: Int = Color.parseColor(lightSettings.optString(0))
                // A value equal to Color.BLACK goes down the same IllegalArgumentException path,
                // so this method returns null for it.
                if (color == Color.BLACK) {
                    throw IllegalArgumentException("Transparent color is invalid")
                }
                val lightSettingsArr = IntArray(3)
                lightSettingsArr[0] = color
                // optInt yields 0 instead of throwing when an entry is not numeric, so only the
                // color and the length can make the settings invalid.
                lightSettingsArr[1] = lightSettings.optInt(1)
                lightSettingsArr[2] = lightSettings.optInt(2)
                return lightSettingsArr
            } catch (ex: JSONException) {
                Log.w(
                    TAG,
                    "LightSettings is invalid: "
                        + lightSettings
                        + ". Skipping setting LightSettings"
                )
            } catch (ex: IllegalArgumentException) {
                Log.w(
                    TAG,
                    ("LightSettings is invalid: "
                        + lightSettings
                        + ". "
                        + ex.message
                        + ". Skipping setting LightSettings")
                )
            }
            return null
        }

        /**
         * Returns the message formatting parameters for a localized string.
         *
         *
         * Looks up `'key_loc_args'` key for the given key.
         */
        fun getLocalizationArgs(key: String): Array<out Any?>? {
            // Builds the suffixed key, for example "gcm.n.body" becomes "gcm.n.body_loc_args".
            // Because getJsonArray goes through getRawString, the "gcm.notification." fallback
            // also applies to the suffixed key.
            val locArgsKey: String = "${key}_loc_args"
            val jsonArray: JSONArray = getJsonArray(locArgsKey) ?: return null
            val args: Array<String?> = arrayOfNulls<String>(jsonArray.length())
            for (i in args.indices) {
                // optString converts each entry to text, so ["Ann",3] becomes the strings "Ann"
                // and "3".
                args[i] = jsonArray.optString(i)
            }
            return args
        }

        /** Returns the resource key name for a localized message.
         *
         *
         * Looks up `key_loc_key` key for the given key.
         */
        fun getLocalizationKey(key: String): String? {
            // Like the args key, this goes through getRawString, so "gcm.n.title_loc_key" can also
            // be found as "gcm.notification.title_loc_key".
            val locKey = key.plus("_loc_key")
            return getRawString(locKey)
        }

        /**
         * Returns the event time parameter for the notification
         * Returns `null` when the time is unavailable or invalid.
         */
        fun getEventTime(): Long? {
            // Parsed the same way as getInteger but into a Long. Missing, empty or non-numeric
            // values all end as null, and only the non-numeric case is logged.
            val stringValue: String? = getRawString("gcm.n.event_time")
            if (!TextUtils.isEmpty(stringValue)) {
                try {
                    return stringValue!!.toLong()
                } catch (ex: NumberFormatException) {
                    Log.w(
                        TAG,
                        ("Couldn't parse value of "
                            + stripNotificationPrefix("gcm.n.event_time")
                                + "("
                                + stringValue
                                + ") into a long")
                    )
                }
            }
            return null
        }

        /**
         * Looks up a localizable string value from the given packages resource bundle.
         *
         *
         * Looks up the `key` as a raw string and the `key_loc_key` and `key_loc_args` as
         * a localized resource to retrieve the message.
         *
         * @param resources The packages resources
         * @param packageName The packages name.
         * @param key The base key of the resource to load.
         * @return The resolved value or `null` if no value was found.
         */
        fun getLocalizedString(
            resources: Resources, packageName: String, key: String
        ): String? {
            // A raw value always wins over a localized resource. Only when the key is absent or
            // empty does the lookup fall through to "_loc_key" and "_loc_args".
            val stringValue = getRawString(key)
            if (!TextUtils.isEmpty(stringValue)) {
                return stringValue
            }

            // Validate a key for localized resource was set. Return if not present
            val locKey = getLocalizationKey(key)
            if (TextUtils.isEmpty(locKey)) {
                return null
            }

            // Get the resource identifier by name. Return if not present.
            val resId = resources.getIdentifier(locKey, "string", packageName)
            // Resources.getIdentifier returns 0 when no string resource of that name exists in the
            // package. For example, a loc key "welcome" with no matching resource ends here with
            // null.
            if (resId == 0) {
                Log.w(
                    TAG,
                    (stripNotificationPrefix(key.plus("_loc_key"))
                        + " resource not found: "
                        + key
                        + " Default value will be used.")
                )
                return null
            }

            // Populate the parameters if present.
            val formatArgs = getLocalizationArgs(key)

            if (formatArgs == null) {
                // Without args, the resource text is returned unformatted.
                return resources.getString(resId)
            } else {
                try {
                    // The spread passes the strings as format arguments, for example "Hi %1$s"
                    // with ["Ann"] gives "Hi Ann". Too few arguments throws
                    // MissingFormatArgumentException, which is logged before null is returned.
                    return resources.getString(resId, *formatArgs)
                } catch (e: MissingFormatArgumentException) {
                    Log.w(
                        TAG,
                        ("Missing format argument for "
                            + stripNotificationPrefix(key)
                            + ": "
                            + formatArgs.contentToString()
                            + " Default value will be used."),
                        e
                    )
                }
            }
            return null
        }

        /**
         * Tries the key exactly as given first. Only when that key is absent and starts with
         * "gcm.n." does it retry with the "gcm.notification." form, for example reading
         * "gcm.notification.title" for "gcm.n.title". If neither exists, getString on the original
         * key gives null. Bundle.getString also gives null for a value that is not a String.
         */
        fun getRawString(key: String): String? {
            var key = key
            val bundle : Bundle = delegate as Bundle
            // First try the passed in key directly. We want to use "gcm.n." if available.
            if (!bundle.containsKey(key)) {
                if (key.startsWith("gcm.n.")) {
                    // The passed in key starts with "gcm.n.", it's possible the key is in the format
                    // of "gcm.notification.". Try with "gcm.notification." prefix.
                    val keyVariant: String
                    if (!key.startsWith("gcm.n.")) {
                        keyVariant = key
                    } else {
                        keyVariant = key.replace("gcm.n.", "gcm.notification.")
                    }
                    if (bundle.containsKey(keyVariant)) {
                        key = keyVariant
                    }
                }
            }
            return bundle.getString(key)
        }

        /**
         * Returns the value of "gcm.n.vibrate_timings" as an array of long
         * if all entries are valid.
         */
        fun getVibrateTimings(): LongArray? {
            // Unlike light settings, any length of two or more is accepted. For example,
            // [0,200,100] becomes a three-element LongArray.
            val vibrateTimings: JSONArray? = getJsonArray("gcm.n.vibrate_timings")
            if (vibrateTimings == null) {
                return null
            }
            try {
                if (vibrateTimings.length() <= 1) {
                    throw JSONException("vibrateTimings have invalid length")
                }
                val vibrateTimingsArr = LongArray(vibrateTimings.length())
                for (i in vibrateTimingsArr.indices) {
                    // optLong gives 0 for entries that are not numeric, so a non-numeric entry
                    // does not make the array invalid.
                    vibrateTimingsArr[i] = vibrateTimings.optLong(i)
                }
                return vibrateTimingsArr
            } catch (ex: JSONException) {
                Log.w(
                    TAG,
                    (("User defined vibrateTimings is invalid: "
                        + vibrateTimings
                        + ". Skipping setting vibrateTimings."))
                )
            } catch (ex: NumberFormatException) {
                Log.w(
                    TAG,
                    (("User defined vibrateTimings is invalid: "
                        + vibrateTimings
                        + ". Skipping setting vibrateTimings."))
                )
            }
            return null
        }

        /**
         * These defaults return false or null, and subclasses may override them because they are
         * open.
         */
        open fun handleDeliveryResult(
            deliveryResult: Int, senderId: Int, data: Bundle?
        ): Boolean {
            return false
        }

        open fun createNode(virtualViewId: Int): NodeInfo? {
            return null
        }

        open fun findFocusedNode(focusType: Int): NodeInfo? {
            return null
        }

        public override fun c(bundle: android.os.Bundle?) {
        }

        /**
         * Forwards to the converter held in `delegate` and wraps a null result as an empty
         * Optional instead of throwing.
         */
        override fun convert(value: ResponseBody): Optional<*> {
            return Optional.ofNullable((delegate as ResponseConverter<ResponseBody, *>).convert(value))
        }

        /**
         * Logs an error message that includes the success argument.
         */
        override fun onEmpty(success: Int?, failure: Int?) {
            FolderShareNotificationManager.LOG.error("Error retrieving notifications: $success")
        }

        override fun onElementResult(model: ElementModel?, resultSavedState: ResultState) {
            // The cast happens before the null check, so a mismatched delegate throws even when
            // model is null. A null model simply leaves the directions list unchanged.
            val dropFragment = delegate as DirectionsFragment
            if (model == null) return
            dropFragment.directions.add(model)
            // The refresh runs after the add so that the new model is included.
            DirectionsFragment.refreshDirectionState(dropFragment)
        }

        override fun onStateChanged(
            state: RecordingState,
            text: String
        ) {
            val tripComputer = delegate as TripComputer
            // The button is checked for every state except NOT_RECORDING, so a paused state still
            // shows as checked.
            tripComputer.recordButton?.isChecked = state !== RecordingState.NOT_RECORDING
            tripComputer.recordButton?.text = text
            val nameText = tripComputer.trackNameText?.text?.toString()
            // Pre-fills the track name only when the field is blank and recording has actually
            // started, so a name the user typed is never overwritten.
            if ((nameText == null || nameText.isEmpty()) && state === RecordingState.RECORDING) {
                tripComputer.trackNameText?.setText(
                    tripComputer.track?.name,
                    TextView.BufferType.EDITABLE
                )
            }
        }

        override fun onStart() {
            val tripComputer = delegate as TripComputer
            // Clears the fields and the recording tag before refreshViews, so the views redraw
            // from the emptied state.
            TripComputer.resetFields(tripComputer)
            tripComputer.recordingTag = ""
            tripComputer.refreshViews()
        }

        override fun onStop() {
            val tripComputer = delegate as TripComputer
            tripComputer.getLog().info("finish recording")
            val args = Bundle()
            args.putString("user saveable item type", "TRACK")
            // The arguments are built before resetFields and setTrackId(-1) run below, so they
            // still carry the finished track's id, or -1 when there is no track.
            args.putLong("user saveable item id", tripComputer.track?.id ?: -1L)
            args.putBoolean("user saveable is new", true)
            args.putBoolean("clear source info", true)
            val track = tripComputer.track
            if (track != null) {
                // folderIds is mutated in place, so a selected folder replaces every folder the
                // track already had.
                val segments = track.folderIds
                tripComputer.trackNameText?.text?.let { name ->
                    track.name = name.toString()
                }
                tripComputer.selectedFolderId?.let { file ->
                    segments.clear()
                    segments.add(file)
                }
                // Hands the track, with its updated name and folders, to a TrackTask launched in
                // the trip computer's scope before the fields below are cleared.
                Launcher.launch(tripComputer.getScope(), null, null, TrackTask(track,  null, 1), 3)
            } else {
                tripComputer.getLog().warn("no track when calling onFinishRecording")
            }
            TripComputer.resetFields(tripComputer)
            tripComputer.setTrackId(-1L)
            tripComputer.recordingTag = ""
            tripComputer.refreshViews()
            // Throws ClassCastException if the trip computer is hosted by an activity other than
            // MainActivity.
            val mainActivity = tripComputer.activity as MainActivity
            mainActivity.navigateTo(
                args,
                R.id.action_global_save_object,
                false
            )
        }

        override fun onPause() {
            val tripComputer = delegate as TripComputer
            tripComputer.updateControls()
            tripComputer.updateStats()
            val dynamicResultFragment =
                d4_2.u(tripComputer)
            // The flag is true when selectedFolderId is null or empty, and false only when it is
            // non-empty.
            dynamicResultFragment?.updateRecordingState(tripComputer.selectedFolderId?.isEmpty() != false)
            // A fresh tag from Ids.create() is stored on every pause.
            tripComputer.recordingTag = Ids.create()
        }

        /**
         * Splits on two cases. If f is null, or the tapped item is not the currently selected one,
         * it handles a new selection through the TabSelectionHandler in e. Otherwise it handles a
         * repeated tap on the selected item using the objects held in f. The return value is what
         * the navigation bar receives from this listener.
         */
        override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem): Boolean {
            val bottomNavigationView1 = delegate as BottomNavigationView

            if (bottomNavigationView1.f == null || item.itemId != bottomNavigationView1.selectedItemId) {
                val e = bottomNavigationView1.e
                if (e != null) {
                    val c = (e as TabSelectionHandler)
                    val sheetTabIds = c.sheetTabIds
                    val fragmentManager = c.fragmentManager
                    val app = c.app
                    val graphTags = c.graphTags
                    val selectedTag = c.selectedTag
                    val firstFragmentTag = c.firstFragmentTag
                    c.navigationBar.selectedItemId

                    // Despite its name, this is true whenever the tapped item is one of the sheet
                    // tab ids, whether or not it was already selected.
                    val wasReselected = sheetTabIds.indexOfKey(item.itemId) >= 0
                    val previousWasSheet = sheetTabIds.indexOfKey(c.navigationBar.selectedItemId) >= 0

                    // Sheet tabs fall back to the start destination's graph.
                    val itemId = if (wasReselected) c.startDestinationId.element else item.itemId

                    val mainActivity = c.activityHolder.activity
                    // Each known graph id triggers the matching tab navigator call, and the
                    // settings graph also opens settings. Any other id does nothing here, and the
                    // method still continues below.
                    when (itemId) {
                        R.id.map_nav_graph -> {
                            mainActivity.tabNavigator.tabMap(null, null, null)
                        }
                        R.id.trip_nav_graph -> {
                            mainActivity.tabNavigator.tabTrip(null, null, null)
                        }
                        R.id.search_nav_graph -> {
                            mainActivity.tabNavigator.tabDiscover(null, null, null)
                        }
                        R.id.saved_nav_graph -> {
                            mainActivity.tabNavigator.tabSaved(null, null, null)
                        }
                        R.id.settings_nav_graph -> {
                            mainActivity.tabNavigator.tabSettings(null, null, null)
                            mainActivity.tabNavigator.openSettings()
                        }
                        R.id.community_nav_graph -> {
                            mainActivity.tabNavigator.tabCommunity(null, null)
                        }

                        else -> {
                        }
                    }

                    // When S() is true, the method returns true here, before overlays are
                    // dismissed or graphs are switched.
                    if (fragmentManager.S()) {
                        return true
                    }
                    app.mainActivity?.dismissOverlays(true)

                    if (wasReselected) {
                        val activity = app.mainActivity
                        if (activity != null) {
                            val fragment = activity.getBottomSheetFragment(sheetTabIds.get(item.itemId))
                            if (fragment != null) {
                                // The first tap shows the sheet, later taps expand it, and
                                // sheetOpened records that it has been opened.
                                if (c.sheetOpened.element) {
                                    fragment.expand()
                                } else {
                                    fragment.show()
                                }
                                c.sheetOpened.element = true
                            }
                        }
                    }

                    // graphTags maps an item id to the tag of its nav host fragment. The graph is
                    // switched only when that tag differs from the currently stored one.
                    val graphActorId: String? = graphTags.get(itemId)
                    if (selectedTag.element != graphActorId) {
                        // Pop back to the first fragment before switching graphs.
                        fragmentManager.y(
                            j1_2(
                                fragmentManager,
                                firstFragmentTag,
                                -1,
                                1
                            ),
                            false
                        )

                        // If no fragment has the target tag, the method returns true and
                        // selectedTag keeps its old value.
                        val navHost = fragmentManager.F(graphActorId) ?: return true
                        val navHostFragment = navHost as NavHostFragment
                        // The transaction is built only when the target is not the first
                        // fragment's graph. Switching back to the first graph relies on the pop
                        // above.
                        if (firstFragmentTag != graphActorId) {
                            val transaction =
                                androidx.fragment.app.a_2(fragmentManager)
                            transaction.b(w1(navHostFragment, 7))
                            transaction.p(navHostFragment)

                            val size = graphTags.size()
                            // For each tag other than the target, the fragment found by
                            // firstFragmentTag is passed to i(). The `!!` throws if no fragment
                            // has that tag.
                            for (j in 0 until size) {
                                graphTags.keyAt(j)
                                if (graphTags.valueAt(j) != graphActorId) {
                                    val firstFragment = fragmentManager.F(firstFragmentTag)
                                    transaction.i(firstFragment!!)
                                }
                            }
                            transaction.c(firstFragmentTag)
                            transaction.p = true
                            transaction.f()
                        }

                        // Save reference for the last selected item.
                        selectedTag.element = graphActorId

                        // Lets other code know whether the first graph is the one now showing.
                        c.isOnFirstFragment.element = graphActorId == firstFragmentTag

                        // Publishes the new host's controller after selectedTag is updated, so
                        // observers see the controller that matches the stored tag.
                        c.selectedNavController.setValue(
                            navHostFragment.y()
                        )

                        return false
                    }
                    // Neither the tapped tab nor the previous tab is a sheet tab, and the graph
                    // did not change, so the method returns true. In every other case it falls
                    // through to return false.
                    if (!wasReselected && !previousWasSheet) {
                        return true
                    }
                }
                return false
            }

            // The selected item was tapped again.
            val coordinator = bottomNavigationView1.f as com.mapbox.common.module.okhttp.a_2
            // The reselection data lives in f's fields: a SparseIntArray of sheet ids, the
            // application, a SparseArray of fragment tags and an m1 used for lookup by tag.
            val d = coordinator.a as SparseIntArray
            val g = coordinator.b as MapApplication
            val f = coordinator.c as SparseArray<*>
            val e = coordinator.d as m1

            if (d.indexOfKey(item.itemId) >= 0) {
                // The `!!` throws when the application has no main activity. A sheet item with no
                // fragment falls through to the final return true.
                val fragment = g.mainActivity!!.getBottomSheetFragment(d.get(item.itemId))
                if (fragment != null) {
                    fragment.expand()
                    return true
                }
            } else {
                val fragment = e.F(f.get(item.itemId) as String?)
                val activeActorGraph = (fragment as NavHostFragment).y()
                // Pops back to the start destination of the graph, keeping that destination, and
                // notifies only when something was actually popped. Every path of this branch
                // returns true.
                val activeActorId = activeActorGraph.impl.getGraph().startDestination.id
                val controller = activeActorGraph.impl
                if (controller.popBackStack(activeActorId, false, false)) {
                    controller.notifyChanged()
                    return true
                }
            }
            return true
        }

        override fun onMenuModeChange(menu: MenuModel?) {}

        override fun m(i1: Int) {
        }

        override fun onSuccess(d: String?) {
            val test = delegate as FolderShareNotificationManager
            // The list is cleared before parsing, so a parse failure leaves it empty rather than
            // holding the previous results.
            val notifications = test.notifications
            try {
                notifications.clear()
                notifications.addAll(
                    Arrays.asList(
                        *test.objectMapper.readValue(d, Array<GaiaCloudFolderShareNotification>::class.java)
                    )
                )
                (test.appProvider.get() as MapApplication).runOnUiThread(p0_2(this, 19))
            } catch (e: IOException) {
                FolderShareNotificationManager.LOG.error("Unable to parse notification response", e)
            }

            // Runs even after a parse error, when the list is empty and nothing is shown. Entries
            // with a null message are skipped.
            for (notification in notifications) {
                val message = notification.message
                if (message != null) {
                    test.notificationPresenter.showInAppNotification(message, "summit cloud provider")
                }
            }
        }

        override fun h() {
            val googleApiClientImpl = delegate as s0_2
            // Calls disconnect on each value in r, then replaces y.p with an immutable empty set.
            for (client in googleApiClientImpl.r.values as Collection<g_2>) {
                client.disconnect()
            }
            googleApiClientImpl.y.p = Collections.emptySet()
        }

        override fun o(
            t: e_2
        ): e_2 {
            // Adds t to y.h and returns the same object to the caller.
            val googleApiClientImpl = delegate as s0_2?
            googleApiClientImpl!!.y.h.add(t)
            return t
        }

        override fun t(
            t: e_2
        ): e_2 {
            // Every call throws, whatever t is.
            throw IllegalStateException("GoogleApiClient is not connected yet.")
        }

        override fun j() {
            val googleApiClientImpl = delegate as s0_2?
            googleApiClientImpl!!.m.lock()
            try {
                googleApiClientImpl.w =
                    m0_2(
                        googleApiClientImpl, googleApiClientImpl.t, googleApiClientImpl.u,
                        googleApiClientImpl.p, googleApiClientImpl.v, googleApiClientImpl.m,
                        googleApiClientImpl.o
                    )
                // h() is called on the new m0_2 before waiting threads are woken, so they wake to
                // the new object already in place.
                googleApiClientImpl.w.h()
                // Condition.signalAll requires the associated lock to be held, which is why it
                // sits inside the locked section.
                googleApiClientImpl.n.signalAll()
            } finally {
                googleApiClientImpl.m.unlock()
            }
        }

        override fun l(
            connectionResult: ConnectionResult, api: i_2?, z: Boolean
        ) {
        }

        /**
         * Valid only when the lock constructor was used. Each lock call must be matched by an
         * unlock, because ReentrantLock counts holds.
         */
        override fun lock() {
            (delegate as ReentrantLock?)!!.lock()
        }

        override fun unlock() {
            (delegate as ReentrantLock?)!!.unlock()
        }

        override fun p(): Boolean {
            return true
        }

        override fun getScrollFactor(): Float {
            // The scroll view's vertical scroll factor, negated.
            return -(delegate as NestedScrollView?)!!.verticalScrollFactorCompat
        }

        override fun fling(deltaY: Float): Boolean {
            // A zero velocity starts no fling and returns false.
            if (deltaY == 0f) {
                return false
            }
            // Aborting the running animation first means the new fling starts from the current
            // position instead of competing with the old one.
            stopFling()
            (delegate as NestedScrollView?)!!.j(deltaY.toInt())
            return true
        }

        override fun stopFling() {
            (delegate as NestedScrollView?)!!.d.abortAnimation()
        }

        override fun onApplyInsets(
            view: View, insets: WindowInsetsState
        ): WindowInsetsState {
            val appBarLayout = delegate as AppBarLayout?
            val newInsets = if (appBarLayout!!.fitsSystemWindows) insets else null
            // Relayout happens only when the stored insets actually change, which avoids repeated
            // layouts for identical insets.
            if (!Objects.equals(appBarLayout.h, newInsets)) {
                appBarLayout.h = newInsets
                // Draw only when a background is set and there is a top inset.
                appBarLayout.setWillNotDraw(!(appBarLayout.C != null && appBarLayout.topInset > 0))
                appBarLayout.requestLayout()
            }
            return insets
        }

        companion object {
            /**
             * The log tag for every warning in the parameter getters.
             */
            private const val TAG = "NotificationParams"

            @JvmStatic
            public fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float {
                // Reads the distance only on API 31 and above. Older versions always report 0.
                if (Build.VERSION.SDK_INT >= 31) {
                    return androidx.core.widget.d_2.b(edgeEffect)
                }
                return 0f
            }

            @JvmStatic
            public fun isEventFlagSet(data: Bundle): Boolean {
                // Checks both key forms, so a "1" under either "gcm.n.e" or "gcm.notification.e"
                // counts as set.
                return "1" == data.getString("gcm.n.e") || "1" == data.getString(
                    "gcm.n.e".replace("gcm.n.", "gcm.notification.")
                )
            }

            @JvmStatic
            public fun pullEdgeEffect(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
                // On API 31 and above the helper's result is returned. Below 31 the full
                // deltaDistance is always reported as consumed.
                if (Build.VERSION.SDK_INT >= 31) {
                    return androidx.core.widget.d_2.c(edgeEffect, deltaDistance, displacement)
                }
                androidx.core.widget.c_2.a(edgeEffect, deltaDistance, displacement)
                return deltaDistance
            }

            @JvmStatic
            fun stripNotificationPrefix(key: String): String {
                // Removes the six characters of "gcm.n.", so "gcm.n.title" becomes "title". Keys
                // such as "gcm.notification.title" are returned unchanged.
                return if (key.startsWith("gcm.n.")) key.substring(6) else key
            }

            @JvmStatic
            public fun createListenerHolder(looper: Looper?, listener: Any?, listenerKey: String?): p_2 {
                // The looper form passes all three arguments to c0_2.i, while the executor form
                // below passes only the listener and executor, not listenerKey.
                c0_2.i(listener, "Listener must not be null")
                c0_2.i(looper, "Looper must not be null")
                c0_2.i(listenerKey, "Listener type must not be null")
                return p_2(looper, listener, listenerKey)
            }

            @JvmStatic
            public fun createExecutorListenerHolder(listener: Any?, listenerKey: String?, executor: Executor?): p_2 {
                c0_2.i(listener, "Listener must not be null")
                c0_2.i(executor, "Executor must not be null")
                return p_2(listener, listenerKey, executor)
            }

            @JvmStatic
            public fun createListenerKey(listener: Any?, type: String?): n_2 {
                // The type goes to c0_2.f rather than c0_2.i, with the message "Listener type must
                // not be empty".
                c0_2.i(listener, "Listener must not be null")
                c0_2.f(type, "Listener type must not be empty")
                return n_2(listener, type)
            }
        }
    }
