/*
 * Reads the bundled valhalla.json asset, points its mjolnir tile_dir at an absolute ValhallaTiles
 * folder, and builds ValhallaJni from the rewritten JSON text.
 */
package unnamed

import android.app.Application
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.dalsatix.di.ApplicationModule
import com.dalsatix.util.FileUtil
import com.weldatia.ValhallaJni
import java.io.File

/**
 * Builds the routing engine from the bundled valhalla.json, with its tile directory pointed at the
 * app's ValhallaTiles folder.
 */
class ValhallaJniLoader(
    private val app: Application,
    private val fileUtil: FileUtil,
    private val mapper: ObjectMapper,
) : () -> ValhallaJni {
    override fun invoke(): ValhallaJni {
        val configText = app.baseContext.assets.open("valhalla.json").use { stream ->
            stream.bufferedReader().use { it.readText() }
        }
        // The folder comes from FileUtil; when that gives null, an error is logged and a
        // ValhallaTiles folder under filesDir is used, created if absent.
        val valhallaTilesPath = fileUtil.getSubDirInAppDir("ValhallaTiles")?.absolutePath ?: run {
            ApplicationModule.logger.error("Unable to get subdir to inject ValhallaJni.")
            val subDir = File(app.filesDir, "ValhallaTiles")
            if (!subDir.exists()) subDir.mkdir()
            subDir.absolutePath
        }
        val jsonConfig = mapper.readTree(configText)
        // Throws if the config has no "mjolnir" key or it is not a JSON object.
        val mjolnir = jsonConfig["mjolnir"] as ObjectNode
        // Replaces any tile_dir already in the asset and leaves the other settings as they are.
        mjolnir.put("tile_dir", valhallaTilesPath)
        val updatedJson = mapper.writeValueAsString(jsonConfig)
        return ValhallaJni(updatedJson)
    }
}
