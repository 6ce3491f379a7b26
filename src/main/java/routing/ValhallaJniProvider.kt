/*
 * Reads the config text from assets, resolves a tile directory and overwrites one field of the
 * parsed JSON. The result is serialized again for the native constructor.
 */
package routing

import android.content.Context
import app.util3.StorageManager2
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.weldatia.ValhallaJni
import java.io.BufferedReader
import java.io.File

/**
 * Creates a [ValhallaJni] from the bundled `valhalla.json` config, with
 * its tile directory pointed at the app's Valhalla tile storage.
 */
class ValhallaJniProvider(
    private val context: Context,
    private val tileStorage: StorageManager2,
    private val router: ValhallaRouter,
    private val mapper: ObjectMapper
) : () -> ValhallaJni {

    override fun invoke(): ValhallaJni {
        val config = context.assets.open("valhalla.json").use { stream ->
            stream.bufferedReader().use(BufferedReader::readText)
        }
        // Null when the storage manager has no such subdirectory; the fallback is
        // filesDir/ValhallaTiles, created if it does not exist yet.
        var valhallaTileDir: String? = tileStorage.getSubdir("ValhallaTiles")?.absolutePath
        if (valhallaTileDir == null) {
            router.log.error("Unable to get subdir to inject ValhallaJni.")
            valhallaTileDir = File(context.filesDir, "ValhallaTiles").run {
                if (!exists()) mkdir()
                absolutePath
            }
        }

        // Inject dynamically selected tile path into config.
        val node = mapper.readTree(config)
        // The cast throws if the config has no object under "mjolnir", and put replaces any
        // existing tile_dir.
        val jsonObject = node["mjolnir"] as ObjectNode
        jsonObject.put("tile_dir", valhallaTileDir)
        val valhallaConfig = mapper.writeValueAsString(node)

        return ValhallaJni(valhallaConfig)
    }
}
