package unnamed

import android.content.Context
import com.dalsatix.MapApplication
import com.dalsatix.util.FileUtil
import java.io.File

/**
 * The app's photos directory, where each photo's full-size file and thumbnail are kept (the
 * directory Photo.fullSizeFile and Photo.thumbnailFile read). CameraController calls it on its IO
 * dispatcher. Null when the app directory cannot be used.
 */
internal fun PhotoDirectoryResolver(context: Context): File? =
    (context.applicationContext as MapApplication).fileUtil.getSubDirInAppDir(FileUtil.UserData.PHOTOS_DIR)
