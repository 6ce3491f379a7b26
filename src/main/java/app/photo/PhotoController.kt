/*
 * Runs the flow of taking or picking a photo for a location. showPhotoChoiceDialog or startCapture
 * stores the request's ids and observer in fields, and startCapture waits for a recent GPS fix
 * when none is known. launchCamera then prepares the output URI and asks for the missing
 * permissions. The fields persist between these steps and are reset together by
 * clearPersistedFields on failure. syncWaypointForPhoto links a saved photo to its waypoint and
 * writes it on the IO dispatcher.
 */
package app.photo

import android.location.Location
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.car.app.utils.b_2
import app.compass.CustomGpsProvider
import app.compat.PermissionCompat
import app.data.LocationsDao
import app.data.Photo
import app.dialog.AlertDialogBuilder
import ai.LazyValueFactory
import app.search.DialogClickListener
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import app.util3.GalleryExporter
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.play_billing.i_2
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import java.io.File

class PhotoController {
    @Inject lateinit var app: MapApplication
    @Inject lateinit var customGpsProvider: CustomGpsProvider
    @Inject lateinit var photoFilenameFactory: GalleryExporter
    @Inject lateinit var settingsController: SettingsStore
    @Inject lateinit var locationsDao: LocationsDao
    @Inject lateinit var settingsKeys: PreferenceKeys
    @Inject lateinit var ioDispatcher: CoroutineDispatcher
    @Inject lateinit var mainDispatcher: CoroutineDispatcher
    @Inject lateinit var appIoCoroutineScope: CoroutineScope
    @Inject lateinit var appMainCoroutineScope: CoroutineScope

    var observer: PhotoObserver? = null
    var photoUri: Uri? = null

    // Setting the file also refreshes its exported URI
    var photoFile: File? = null
        set(value) {
            field = value
            photoUri =
                    if (value != null) i_2.x(value, app, log) else null
        }

    var dispatchCallback: b_2? = null

    var requestId: Long? = null

    var requestTime: Long? = null

    var lastLocation: Location? = null

    var cameraLaunched: Boolean = false

    var gpsWaitPending: Boolean = false

    val logLazy: Lazy<Logger> = lazy(LazyValueFactory(2))

    val log: Logger by logLazy

    /**
     * Request for the system media picker, limited to images.
     */
    val imageOptions: PickVisualMediaRequest

    /**
     * Starts the camera flow on the main scope, so non-suspending callers can trigger it.
     */
    val captureLauncher: (MainActivity) -> Unit = { activity ->
        appMainCoroutineScope.launch { launchCamera(activity) }
    }

    /**
     * Points the photo at the waypoint's row id and location, pushes the waypoint's changes, then
     * saves the photo on ioDispatcher.
     */
    suspend fun syncWaypointForPhoto(photo: Photo, waypoint: Waypoint) {
        log.debug("syncWaypointForPhoto waypoint.rowId=${waypoint.rowId}")
        waypoint.type = 2
        photo.waypointId = waypoint.rowId
        photo.location = waypoint.location
        waypoint.uploadChanges(true, false)
        withContext(ioDispatcher) {
            locationsDao.savePhoto(photo)
        }
    }

    suspend fun launchCamera(activity: MainActivity) {
        // createPhotoExportUri runs on ioDispatcher. A null or Uri.EMPTY result aborts the
        // capture, resets all request state and shows an error message.
        val destUri: Uri? = withContext(ioDispatcher) { createPhotoExportUri() }
        if (destUri == null || destUri == Uri.EMPTY) {
            log.error("File I/O error getting exported URI for taking a picture")
            clearPersistedFields()
            showMessage(R.string.error_unknown, false)
            return
        }
        val permissions = d4_2.y(activity)
        val required = permissions + "android.permission.CAMERA"
        // Keeps only the permissions, CAMERA included, whose check does not return 0, so
        // permissions already granted are not requested again.
        val missingPermissions = required.filter { PermissionCompat.checkSelfPermission(activity, it) != 0 }
        // The permission request goes through the activity, so it is made on mainDispatcher.
        withContext(mainDispatcher) {
            requestCameraPermissions(
                    missingPermissions.toTypedArray(),
                    activity,
                    destUri
            )
        }
    }

    fun clearPersistedFields() {
        log.info("clearPersistedFields, camera controller reset")
        requestId = null
        requestTime = null
        observer = null
        photoFile = null
        photoUri = null
        lastLocation = null
        cameraLaunched = false
        dispatchCallback = null
    }

    fun showPhotoChoiceDialog(
        caller: Long?,
        request: Long?,
        observer: PhotoObserver,
        mainActivity: MainActivity?,
    ) {
        // caller goes to requestId and request goes to requestTime; both stay set until
        // clearPersistedFields.
        requestId = caller
        requestTime = request
        this.observer = observer
        val activity = mainActivity ?: app.mainActivity
        val builder = AlertDialogBuilder(activity, 0)
        builder.setTitle(R.string.image_dialog_title)
        builder.setMessage(R.string.take_or_pick_photo_dialog_message)
        builder.setPositiveButton(R.string.take_photo_button, DialogClickListener(1, this, activity))
        builder.setNegativeButton(R.string.cancel, DismissClickListener(0))
        builder.setNeutralButton(R.string.pick_photo_button, MainDialogClickListener(activity, 0))
        builder.show()
    }

    fun showMessage(resId: Int, isError: Boolean) {
        appMainCoroutineScope.launch { handleMessage(resId, isError) }
    }

    fun startCapture(
        caller: Long?,
        observer: PhotoObserver,
        mainActivity: MainActivity?,
    ) {
        requestId = null
        requestTime = caller
        this.observer = observer
        val activity = mainActivity ?: app.mainActivity
        // Prefers the GPS provider's last fix and falls back to the cached lastLocation. A
        // candidate is stored only if its time is within 30000 ms of now, so a fix that is 45 s
        // old is not stored.
        var locationCandidate: Location? = customGpsProvider.lastLocation
        if (locationCandidate == null) {
            locationCandidate = lastLocation
        }
        if (locationCandidate != null && Math.abs(locationCandidate.time - System.currentTimeMillis()) < 30000) {
            lastLocation = locationCandidate
        }
        if (lastLocation == null) {
            showMessage(R.string.toast_waiting_for_gps, false)
            // gpsWaitPending stops repeated calls from starting a second awaitGpsThenCapture
            // coroutine; the waiting message is still shown each time.
            if (gpsWaitPending) {
                log.debug("startCapture: GPS wait already pending, ignoring duplicate")
            } else {
                gpsWaitPending = true
                appMainCoroutineScope.launch { awaitGpsThenCapture(activity) }
            }
        } else {
            captureLauncher.invoke(activity!!)
        }
    }

    init {
        imageOptions = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    }
}
