/*
 * Bundles three callbacks for a map app that records GPS tracks, and each reads its inputs by
 * casting the untyped target, arg1 and arg2 fields, so the caller must fill them with the types
 * that method expects. exec handles a record button press: it offers a pause or unpause menu for a
 * track in progress, starts a new recording when GPS is available, and otherwise only reports that
 * recording cannot start. get builds an OkHttp client with the given SSL socket factory and trust
 * manager. run removes from a shared style map every style used by an offline region, then counts
 * down a latch.
 */
package unnamed

import android.app.AlertDialog
import android.os.PowerManager
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupMenu


import com.amplitude.util.Provider
import com.google.common.collect.ImmutableSet
import com.mapbox.bindgen.Expected
import com.mapbox.maps.OfflineRegion
import com.mapbox.maps.OfflineRegionCallback
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.locations.LocationRequestManager
import com.dalsatix.locations.Track
import com.dalsatix.mapbox.mapstyles.MapStyleLoader
import com.dalsatix.services.TrackRecordingState
import com.dalsatix.statViews.RecordButtonOnClickListener
import com.dalsatix.tutorials.TrackTutorialController
import com.dalsatix.uiUtil.UIUtils

import java.util.concurrent.CountDownLatch

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager


import okhttp3.OkHttpClient

import org.slf4j.Logger

/**
 * What the three fields hold depends on the callback: for exec they are the record button
 * listener, the application and the anchor view; for get a client provider, socket factory and
 * trust manager; for run a style loader, latch and style map.
 */
class ActionCallbackAdapter(
	@JvmField val target: Any?,
	@JvmField val type: Int,
	@JvmField val arg1: Any?,
	@JvmField val arg2: Any?
) : Provider<Any?>, OfflineRegionCallback,
	LocationRequestManager.RequireLocationPermissionCallback {
	override fun exec() {
		val listener = target as RecordButtonOnClickListener
		val app = arg1 as MapApplication
		val anchor = arg2 as View

		val logger: Logger = RecordButtonOnClickListener.LOGGER
		val mainBehavior = app.getMainActivity().getMapFragment().getMainBehavior()
		val trackRecordingController = app.getTrackRecordingController()
		val track: Track? = RecordButtonOnClickListener.getRecordingTrack()

		val wrapper = ContextThemeWrapper(app.getMainActivity(), R.style.AppTheme)

		val paused = trackRecordingController.isPaused()

		val menuItemListener = listener.recordingStatusUpdater

		// Paused is tested first, so the unpause menu is chosen whenever the controller reports
		// paused, whatever isRecording returns.
		if (paused) {
			// Without a recording track no menu is shown and the press has no effect.
			if (track != null) {
				val popupMenu = PopupMenu(wrapper, anchor)
				popupMenu.getMenuInflater().inflate(R.menu.recording_unpause_menu, popupMenu.getMenu())
				popupMenu.setOnMenuItemClickListener(menuItemListener)
				popupMenu.show()
			}
		} else if (trackRecordingController.isRecording()) {
			if (track != null) {
				val popupMenu = PopupMenu(wrapper, anchor)
				popupMenu.getMenuInflater().inflate(R.menu.recording_pause_menu, popupMenu.getMenu())
				popupMenu.setOnMenuItemClickListener(menuItemListener)
				popupMenu.show()
			}
		} else if (app.getGpsProvider().gpsAvailable()) {
			val instance = MapApplication.getInstance()
			val trackId = instance.getLocationProviderUtils().createNewTrack().getId()
			instance.getSettingsController().putString(
				"track.status.recording.last",
				TrackRecordingState.STARTED.name
			)
			instance.getSettingsController()
				.putLong("track.id.recording.last", trackId)
			val recordingController = instance.getTrackRecordingController()
			recordingController.recordTrack(trackId)
			recordingController.startRecording()
			// A failed map refresh is swallowed so it cannot stop the rest of the start sequence.
			try {
				instance.getMainActivity().getMapFragment().forceFetch()
			} catch (e: Exception) {
			}

			// The warning shows only in power save mode and while the never-show setting is false;
			// its negative button gets a DialogPositiveListener built from the app and 16, and any
			// exception here is swallowed.
			try {
				val powerManager =
					instance.getMainActivity().getSystemService("power") as PowerManager?

				if (powerManager != null && powerManager.isPowerSaveMode()
					&& !instance.getSettingsController()
						.getBoolean("warnings.low_power_mode.never_show", false)
				) {
					AlertDialog.Builder(instance.getMainActivity())
						.setTitle(R.string.power_save_warning_dialog_title)
						.setMessage(R.string.power_saving_warning_dialog_message)
						.setNeutralButton(instance.getString(R.string.ok), null)
						.setNegativeButton(
							instance.getString(R.string.dont_show_again),
							DialogPositiveListener(instance, 16)
						)
						.show()
				}
			} catch (e: Exception) {
			}

			// A null button listener means no start callback fires.
			val buttonListener = listener.buttonListener
			buttonListener?.onStartRecording()

			UIUtils.showDefaultToast(anchor.getContext(), R.string.recording_started)

			// The tutorial advances only if it is unfinished and waiting at
			// BEGIN_RECORDING_PROMPT, continuing with SELECT_ACTIVITY_PROMPT as the single listed
			// prompt.
			val tutorialDone = app.getSettingsController().getBoolean("track.tutorial.done", false)

			if (!tutorialDone
				&& mainBehavior != null
				&& mainBehavior.getTrackTutorialProgress()
				== TrackTutorialController.TrackTutorialPrompt.BEGIN_RECORDING_PROMPT
			) {
				val prompts = ArrayList<TrackTutorialController.TrackTutorialPrompt>()
				prompts.add(TrackTutorialController.TrackTutorialPrompt.SELECT_ACTIVITY_PROMPT)
				mainBehavior.continueToFinishTrackTutorial(prompts, false)
			}
		} else {
			// Reached when not paused, not recording and GPS is unavailable.
			RecordButtonOnClickListener.LOGGER.info("Cant start recording, gps not available")

			UIUtils.showDefaultToast(anchor.getContext(), R.string.cant_record_gps_not_available)
		}
	}

	override fun get(): Any? {
		val clientProvider = target as Provider<*>?
		val socketFactory = arg1 as SSLSocketFactory
		val trustManager = arg2 as X509TrustManager

		// With a provider the new client keeps that client's settings through newBuilder; without
		// one it starts from defaults, and in both cases just the SSL factory and trust manager
		// are set.
		val builder = if (clientProvider != null) (clientProvider.get() as OkHttpClient).newBuilder() else OkHttpClient.Builder()
		return builder.sslSocketFactory(socketFactory, trustManager).build()
	}

	/**
	 * Filters the style map against the stored offline regions.
	 */
	override fun run(expected: Expected<String, List<OfflineRegion>>) {
		when (type) {
			else -> {
				val loader = target as MapStyleLoader
				val latch = arg1 as CountDownLatch
				val map = arg2 as MutableMap<String?, Any?>
				val clusterLayerIds: ImmutableSet<*> = MapStyleLoader.clusterLayerIds
				// TextUtils.isEmpty treats null as empty, so only a non-empty error string aborts;
				// a null error goes on to the value check.
				val empty = TextUtils.isEmpty(expected.error)
				val logger: Logger = MapStyleLoader.logger
				if (!empty) {
					logger.error("Error when getting offline regions: " + expected.error)
					// Each exit, both failures and the normal end, counts the latch down once, so
					// a thread waiting on it is released.
					latch.countDown()
					return
				}

				val value = expected.value
				if (value == null) {
					logger.error("Failed to get offline regions.")
					latch.countDown()
					return
				}

				for (region in value) {
					val tilePyramidDefinition = region.tilePyramidDefinition
					// Regions without a tile pyramid definition are skipped and leave the map
					// untouched.
					if (tilePyramidDefinition != null) {
						val styleURL = tilePyramidDefinition.styleURL
						// For "a/b/c" the last slash is at 3 and the id is "c"; a URL with no
						// slash, a slash only at 0, or a trailing slash gives null and nothing is
						// removed.
						val lastIndexOf = styleURL.lastIndexOf("/")
						// Style id is the last path segment of the style URL
						val styleId: String? = if (lastIndexOf <= 0 || lastIndexOf >= styleURL.length - 1) null
						else styleURL.substring(lastIndexOf + 1)

						if (!TextUtils.isEmpty(styleId)) {
							map.remove(styleId)
						}
					}
				}

				latch.countDown()
			}
		}
	}
}
