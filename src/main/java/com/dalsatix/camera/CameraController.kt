/*
 * Coordinates taking or picking photos and attaching them to waypoints for MainActivity. Entry
 * points such as showCameraForTrack, onCameraSuccess, onImagePicked and gotImagesFromMain pass the
 * work to helper objects, which receive the controller itself and read or write its shared fields
 * (trackId, waypointId, photoObserver, tempFile, photoUri). Background work runs on the injected
 * IO scope or dispatcher, while dialogs and toasts are launched on the main scope. When photos
 * need a new waypoint, a recent GPS fix is reused or a fresh one is awaited, and then a naming
 * dialog builds the waypoint and hands the photos to the saver. The companion holds the EXIF
 * helpers used to bake the orientation into a JPEG, plus a MediaStore permission check.
 */
package com.dalsatix.camera

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.location.Location
import android.net.Uri
import android.os.Build
import androidx.core.content.PermissionChecker
import androidx.exifinterface.media.ExifInterface
import coil3.ImageLoader
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.di.IoDispatcher
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.gps.LocationListener
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Photo
import com.dalsatix.locations.Waypoint
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subviews.EnterNameDialog
import com.dalsatix.util.FileUtil
import com.dalsatix.util.LogUtil
import com.dalsatix.util.MediaStoreUtils
import com.dalsatix.util.photoPermissionCheck
import dagger.hilt.android.scopes.ActivityRetainedScoped
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.imaging.ImageWriteException
import org.apache.commons.imaging.Imaging
import java.nio.ByteOrder
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata
import org.apache.commons.imaging.formats.jpeg.exif.ExifRewriter
import org.apache.commons.imaging.formats.tiff.write.TiffOutputDirectory
import org.apache.commons.imaging.formats.tiff.write.TiffOutputSet
import unnamed.RequestLocationLambda
import unnamed.TakePictureUriCoroutine
import unnamed.addPhotoToWaypoint
import unnamed.attachPhotoToWaypoint
import unnamed.cameraSharedPhotoUri
import unnamed.CameraPhotoSaver
import unnamed.DefaultToastCoroutine
import unnamed.importPickedPhotos
import unnamed.loadGalleryPhoto
import unnamed.LaunchCameraAction
import unnamed.LaunchGalleryAction
import unnamed.PhotoLocationPermissionCallback
import unnamed.PermissionResultHandler
import unnamed.PhotoDirectoryResolver
import unnamed.PhotoCaptureCoroutine
import unnamed.PhotoGalleryDialogAction
import unnamed.SharedPhotoFileResolver
import unnamed.ShowPhotoNameDialog
import unnamed.WaypointPhotosSaver

/**
 * One instance is kept for the retained activity scope, so the capture state in the fields below
 * survives while a camera or picker activity runs.
 */
@ActivityRetainedScoped
class CameraController @Inject constructor() {

    init {
        logger.info("New camera controller")
    }

    /**
     * Dependencies are field-injected after construction, so reading any of these lateinit
     * properties before Hilt has injected them throws.
     */
    @Inject
    lateinit var customGpsProvider: CustomGpsProvider
    @Inject
    lateinit var mediaStoreUtils: MediaStoreUtils
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var fileUtil: FileUtil
    @Inject
    lateinit var settingsController: SettingsController
    @Inject
    lateinit var settingsKeys: SettingsKeys
    @Inject
    lateinit var app: MapApplication
    @IoDispatcher
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
    @AppIoCoroutineScope
    @Inject
    lateinit var appIoCoroutineScope: CoroutineScope
    @AppMainCoroutineScope
    @Inject
    lateinit var appMainCoroutineScope: CoroutineScope
    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    /**
     * The shared state of a capture flow is set by the entry points or the helpers and read back
     * later by the helpers the controller passes itself to.
     */
    internal var tempFile: File? = null
    internal var photoUri: Uri? = null
    internal var photoObserver: PhotoCompletionObserver? = null
    internal var trackId: Long? = null
    internal var waypointId: Long? = null


    /**
     * These actions are created at construction and hold a reference to this controller, so they
     * see the same shared fields.
     */
    internal val launchGallery = LaunchGalleryAction(this)
    internal val launchCamera = LaunchCameraAction(this)

    /**
     * A null or empty list only logs a warning; otherwise every Uri is imported in a single
     * coroutine on the IO scope.
     */
    fun gotImagesFromMain(chosenUris: List<Uri>?, activity: MainActivity) {
        logger.debug("gotImagesFromMain {}", chosenUris)
        if (chosenUris.isNullOrEmpty()) {
            logger.warn("empty list of Uris from MainActivity")
            return
        }
        appIoCoroutineScope.launch {
            importPickedPhotos(activity, this@CameraController, chosenUris)
        }
    }

    /**
     * The saving runs on the IO scope, which is not tied to the activity's lifecycle.
     */
    fun onCameraSuccess(activity: MainActivity) {
        appIoCoroutineScope.launch {
            CameraPhotoSaver(this@CameraController, activity)(this)
        }
    }

    /**
     * A null Uri is not filtered here; it is passed through to loadGalleryPhoto as it is.
     */
    fun onImagePicked(chosenUri: Uri?, activity: MainActivity) {
        logger.debug("onImagePicked {}", chosenUri)
        appIoCoroutineScope.launch {
            loadGalleryPhoto(chosenUri, this@CameraController, activity)
        }
    }

    /**
     * A null activity returns silently, and a finishing one logs an error; in both cases the
     * fields are left untouched.
     */
    fun showCameraForTrack(trackId: Long?, observer: PhotoCompletionObserver?, mainActivity: MainActivity?) {
        if (mainActivity == null) return
        if (mainActivity.isFinishing) {
            logger.error("can't show camera if not in the foreground")
            return
        }
        // The track and observer are stored before the permission check, so the callbacks that run
        // after permission is granted can read them from the controller.
        this.trackId = trackId
        this.photoObserver = observer
        val onPermissionGranted = PhotoLocationPermissionCallback(mainActivity, this)
        // The handler gets request code 0 and the callback to run once the photo permissions are
        // granted.
        photoPermissionCheck(mainActivity, PermissionResultHandler(mainActivity, 0, onPermissionGranted, this))
    }

    /**
     * Resets the waypoint, track, observer and temp file fields to null; photoUri is not touched
     * here.
     */
    internal fun clearPersistedFields() {
        waypointId = null
        trackId = null
        photoObserver = null
        tempFile = null
    }

    /**
     * Builds a waypoint with type 2 whose name defaults to the photo's name; the naming dialog may
     * later replace it.
     */
    internal fun createEmptyWaypoint(photo: Photo): Waypoint {
        return Waypoint().apply {
            type = 2
            name = photo.name
        }
    }

    /**
     * The dialog is shown from the main scope, since the location may arrive on another thread.
     */
    internal fun createNewWaypoint(activity: MainActivity, photos: List<Photo>, location: Location) {
        appMainCoroutineScope.launch {
            ShowPhotoNameDialog(activity, this@CameraController, photos, location).show()
        }
    }

    /**
     * Each suspend helper below switches to ioDispatcher itself, so callers may invoke it from the
     * main thread without blocking it.
     */
    internal suspend fun createPhotoObjectFromSelection(uri: Uri, context: Context) =
        withContext(ioDispatcher) {
            PhotoCaptureCoroutine(this@CameraController, uri, context)
        }

    internal suspend fun finishPhotosOnWaypoint(waypoint: Waypoint, photo: Photo, activity: MainActivity) {
        withContext(ioDispatcher) {
            photoSaveCoroutine(this@CameraController, waypoint, photo, activity)
        }
    }

    internal suspend fun getDirectory(context: Context) =
        withContext(ioDispatcher) {
            PhotoDirectoryResolver(context)
        }

    internal suspend fun getPhotoFileUri(context: Context) =
        withContext(ioDispatcher) {
            cameraSharedPhotoUri(this@CameraController, context)
        }

    internal suspend fun getSharedPhotoFile(context: Context) =
        withContext(ioDispatcher) {
            SharedPhotoFileResolver(context)
        }

    /**
     * Chooses between showing the naming dialog at once and waiting for a new fix, which arrives
     * through LocationCallback.
     */
    internal fun requestLocationForPhotoWaypoint(activity: MainActivity, photos: List<Photo>) {
        val location = customGpsProvider.location
        // Only reuse the current fix if it is less than 30 seconds old
        if (location != null && abs(location.time - System.currentTimeMillis()) < 30000L) {
            appMainCoroutineScope.launch {
                ShowPhotoNameDialog(activity, this@CameraController, photos, location).show()
            }
        } else {
            // The toast tells the user that a GPS fix is being waited for while the location
            // request is started.
            showToast(activity, R.string.toast_waiting_for_gps)
            appMainCoroutineScope.launch {
                with(RequestLocationLambda(activity, this@CameraController, photos)) { requestLocation() }
            }
        }
    }

    /**
     * Bakes the EXIF orientation into the pixels, so viewers that ignore the tag still show the
     * image upright.
     */
    internal fun rotateOriginal(photo: Photo) {
        try {
            val orientation = ExifInterface(photo.fullSizeFile.absolutePath)
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // ORIENTATION_ROTATE_90 maps to 90 degrees; flipped and transposed orientations fall
            // to 0 and leave the file unchanged.
            val rotation = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            if (rotation == 0) {
                return
            }
            // The first decode only fills in the bounds; the flag is cleared again so the second
            // call returns a real bitmap.
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(photo.fullSizeFile.absolutePath, options)
            options.inJustDecodeBounds = false
            // A file that cannot be decoded returns without changes.
            val bitmap = BitmapFactory.decodeFile(photo.fullSizeFile.absolutePath, options) ?: return
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            val absolutePath = photo.fullSizeFile.absolutePath
            // With a 90-degree rotation, a 4000x3000 bitmap becomes 3000x4000; passing true
            // filters the result.
            val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // The rotated image is written next to the original first, so the original stays
            // intact until the new file is complete.
            val rotatedFile = File("$absolutePath.rotated")
            FileOutputStream(rotatedFile).use {
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            // The pixels are already rotated, so the orientation tag must not be copied over
            copyExifData(photo.fullSizeFile, rotatedFile, listOf(ExifInterface.TAG_ORIENTATION))
            // The original must be deleted only after copyExifData has read its metadata. Because
            // copyExifData logs its errors instead of throwing, this swap happens even when the
            // metadata could not be copied.
            photo.fullSizeFile.delete()
            rotatedFile.renameTo(photo.fullSizeFile)
            // Both bitmaps are recycled only on the success path; an IOException skips this.
            rotatedBitmap.recycle()
            bitmap.recycle()
        } catch (e: IOException) {
            logger.error("Error rotating photo: " + e.message)
        }
    }

    internal suspend fun setPhotoFileAndCallCamera(activity: MainActivity) {
        withContext(ioDispatcher) {
            TakePictureUriCoroutine(this@CameraController, activity).run()
        }
    }

    /**
     * Copies the photo's full-size file into the MediaStore, once the permission for it has been
     * granted (PermissionResultHandler).
     */
    internal suspend fun savePhotoToMediaStore(photo: Photo) {
        // The insert result only decides whether a message is logged; a false result is not
        // reported to the caller.
        withContext(ioDispatcher) {
            if (mediaStoreUtils.insertPhotoInMediaStore(photo.fullSizeFile)) {
                logger.info("New Acme Maps photo copied to MediaStore")
            }
        }
    }

    internal suspend fun setPhotoInWaypoint(photo: Photo, waypoint: Waypoint) {
        withContext(ioDispatcher) {
            attachPhotoToWaypoint(photo, waypoint)
        }
    }

    internal suspend fun singleImageLogic(activity: MainActivity, photo: Photo) {
        withContext(ioDispatcher) {
            addPhotoToWaypoint(this@CameraController, activity, photo)
        }
    }

    /**
     * Turns the naming dialog's buttons into either a cancel toast or a waypoint saved with all
     * the given photos.
     */
    class NameDialogCallback(
        private val controller: CameraController,
        private val activity: MainActivity,
        private val photos: List<Photo>,
        private val location: Location
    ) : EnterNameDialog.NameDialogListener {

        override fun cancelButtonAction(dialog: EnterNameDialog) {
            controller.showToast(activity, R.string.cancel)
        }

        override fun saveButtonAction(dialog: EnterNameDialog) {
            // The photos list must not be empty; its first photo supplies the default name.
            val photo = photos[0]
            val waypoint = controller.createEmptyWaypoint(photo)
            waypoint.location = location

            // An empty title keeps the photo's name, while notes are copied whenever they are
            // non-null, even if empty.
            if (dialog.title != null && dialog.title.isNotEmpty()) {
                waypoint.name = dialog.title
            }
            if (dialog.notes != null) {
                waypoint.notes = dialog.notes
            }
            // Saving runs on the controller's IO scope, so it is not cancelled when the dialog
            // closes.
            controller.appIoCoroutineScope.launch {
                WaypointPhotosSaver(controller, waypoint, photos, activity)(this)
            }
        }
    }

    companion object {
        internal val logger = LogUtil.getLogger(CameraController::class.java)

        /**
         * Returns an empty set when the file has no JPEG metadata or no EXIF, so freshly
         * compressed files without EXIF can still be merged into.
         */
        internal fun readTiffOutputSet(imageFile: File): TiffOutputSet {
            return (Imaging.getMetadata(imageFile) as? JpegImageMetadata)?.exif?.outputSet
                ?: TiffOutputSet()
        }

        /**
         * Merges the source's EXIF into the destination file and rewrites it without re-encoding
         * the image. Any failure is logged and leaves the destination unchanged.
         */
        fun copyExifData(sourceFile: File, destFile: File, excludedFields: List<String>?) {
            val destTmp = File(destFile.absolutePath + ".tmp")
            try {
                val sourceTiff = readTiffOutputSet(sourceFile)
                val destTiff = readTiffOutputSet(destFile)

                // Merge the fields of every source directory into the destination, dropping excluded tags
                destTiff.getOrCreateExifDirectory()
                for (sourceDir in sourceTiff.directories) {
                    var destDir = destTiff.findDirectory(sourceDir.type)
                    if (destDir == null) {
                        // A directory that the destination lacks is created with big-endian order;
                        // if adding it fails, its fields are skipped.
                        destDir = TiffOutputDirectory(sourceDir.type, ByteOrder.BIG_ENDIAN)
                        try {
                            destTiff.addDirectory(destDir)
                        } catch (e: ImageWriteException) {
                            destDir = null
                        }
                    }

                    if (destDir == null) continue

                    for (field in sourceDir.fields) {
                        // Excluded tags are also removed from the destination, so an orientation
                        // tag already there is dropped too.
                        if (excludedFields != null && excludedFields.contains(field.tagInfo.name)) {
                            destDir.removeField(field.tagInfo)
                        } else {
                            // Removing the field before adding it replaces an existing value
                            // instead of leaving two fields with one tag.
                            destDir.removeField(field.tagInfo)
                            destDir.add(field)
                        }
                    }
                }

                BufferedOutputStream(destTmp.outputStream()).use {
                    // Writes the destination's image data with the merged metadata into the
                    // temporary file, not over the file being read.
                    ExifRewriter().updateExifMetadataLossless(destFile, it, destTiff)
                }

                // The temp file replaces the destination only if the delete succeeds; otherwise
                // the finally block removes it and the old file remains.
                if (destFile.delete()) {
                    destTmp.renameTo(destFile)
                }
            } catch (e: Exception) {
                logger.error("error", e)
            } finally {
                if (destTmp.exists()) {
                    destTmp.delete()
                }
            }
        }

        /**
         * Check whether we have permissions for media store (DCIM folder).
         * For versions < Tiramisu, we need write/read external storage.
         * For versions >= Tiramisu, we need READ_MEDIA_IMAGES.
         *
         * @param ctx
         * @return true if we have the necessary permissions to access media store on this device.
         */
        fun mediaStorePermissionCheck(ctx: Context): Boolean {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return PermissionChecker.checkSelfPermission(
                    ctx,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PermissionChecker.PERMISSION_GRANTED
            }

            if (PermissionChecker.checkSelfPermission(
                    ctx,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PermissionChecker.PERMISSION_GRANTED
            ) {
                return PermissionChecker.checkSelfPermission(
                    ctx,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PermissionChecker.PERMISSION_GRANTED
            }

            // Before Tiramisu, both the write and the read permission must be granted; having
            // write alone still gives false.
            return false
        }
    }

    /**
     * Waits for a single fix for the given photos and then opens the naming dialog with it.
     */
    class LocationCallback(
        private val controller: CameraController,
        private val activity: MainActivity,
        private val photos: List<Photo>
    ) : LocationListener {

        override fun setLocation(location: Location) {
            // The listener unregisters itself before creating the waypoint, so one request leads
            // to one dialog.
            controller.customGpsProvider.removeLocationListener(this)
            controller.createNewWaypoint(activity, photos, location)
        }
    }

    /**
     * A null activity is passed on to PhotoGalleryDialogAction unchecked; the dialog is launched
     * on the main scope.
     */
    fun showCameraOrPickerOnWaypoint(
        wpID: Long?,
        onPhotoCallback: PhotoCompletionObserver,
        mainActivity: MainActivity?
    ) {
        appMainCoroutineScope.launch {
            PhotoGalleryDialogAction(mainActivity, this@CameraController, wpID, onPhotoCallback).show()
        }
    }

    /**
     * The toast is posted through the main scope, so callers on IO coroutines, such as the
     * location path above, can use it.
     */
    fun showToast(ctx: Context, resId: Int, isLongDuration: Boolean = false) {
        appMainCoroutineScope.launch {
            DefaultToastCoroutine(ctx, resId, isLongDuration).run()
        }
    }
}
