/*
 * Adapts one MapPreset to the CloudFolderSync contract so the cloud sync layer can handle presets
 * alongside folders. getMetadata turns the preset and its layers into a JSON object, and
 * applyRemoteChanges reads the same keys back onto the preset. uploadChanges hands this adapter to
 * the cloud controller on the IO dispatcher. Services are taken from the app component at
 * construction. Folder and version operations throw, and several status methods return fixed
 * values.
 */
package app.database.factories

import android.net.Uri
import app.di.AppComponent
import app.map.MapHostGroup
import app.sync3.CloudController
import app.sync3.CloudFolderSync
import app.sync3.CloudSyncNodeContinuation
import app.util.AppUtils
import app.util3.DateFormats
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.dalsatix.MapApplication
import com.dalsatix.locations.Folder
import com.dalsatix.maps.MapSourceCacheManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import routing.JacksonConfig

class MapPresetSource(preset: MapPreset): CloudFolderSync {
	private val logger: Logger by lazy { LoggerFactory.getLogger(MapPresetSource::class.java) }
	private val presetRepository by lazy { MapPresetDao.get() }
	private val mapManager: MapSourceCacheManager
	private val gaiaCloudController: CloudController
	private val syncSettings: MapHostGroup
	private lateinit var objectMapper: ObjectMapper
	private lateinit var ioDispatcher: CoroutineDispatcher

	init {
		// The unchecked cast throws ClassCastException if the application's component is not an
		// AppComponent, so construction fails before any field is set.
		val component = MapApplication.getAppComponent() as AppComponent
		objectMapper = JacksonConfig.createObjectMapper(component.context)
		mapManager = component.mapSourceCacheManager
		gaiaCloudController = component.gaiaCloudController
		syncSettings = component.syncSettings
		val appMainCoroutineScope = component.appMainCoroutineScope
		JacksonConfig.defaultDispatcher()
		ioDispatcher = JacksonConfig.ioDispatcher()
	}

	private val preset = preset

	/**
	 * True when dirty is true or null; only an explicit false reports not running.
	 */
	override fun isRunning() = preset.dirty != false

	override fun isCanceled(): Boolean {
		return true
	}

	override fun getFolder(): Folder {
		throw UnsupportedOperationException("MapPreset in folders not supported")
	}

	override fun listFolders(recurse: Boolean): List<Folder> {
		return emptyList()
	}

	override fun getRemoteId(): String {
		return preset.id
	}

	override fun getId(): Long? {
		return preset.numericId
	}

	override fun getSyncToken(): String? {
		// The same fixed string is passed as the item type to runSyncCoroutine in setSyncAll.
		return "mapPreset"
	}

	override fun setLastSyncToken(lastSyncedGuid: String) {
		// this should never happen
		throw RuntimeException("Guid cannot be updated, this method should only be called from an old migration that needs removed")
	}

	override fun getUri(): Uri? {
		return null
	}

	override fun hasChanges() = true

	override fun isSynced() = true

	override fun getParent(): CloudFolderSync {
		// Reading the parent clears the dirty flag as a side effect, so isRunning returns false
		// after any call here.
		preset.dirty = false
		return this
	}

	override fun setWifiOnly(wifiOnly: Boolean) {

	}

	override fun setMeteredAllowed(meteredAllowed: Boolean) {

	}

	override fun isSyncing() = false

	override fun setPaused(paused: Boolean) {
	}

	override fun getVersion(): Int {
		throw UnsupportedOperationException("MapPreset navigation not supported")
	}

	override fun getMetadata(): JsonNode {
		val metadata = objectMapper.createObjectNode()
		metadata.put("id", preset.id)
		// A missing timestamp is written as an empty string rather than leaving the key out.
		metadata.put("time_created", if (preset.createdTime != null) DateFormats.formatXmlTime(preset.createdTime!!) else "")
		metadata.put("updated_date", if (preset.updatedTime != null) DateFormats.formatXmlTime(preset.updatedTime!!) else "")
		metadata.put("title", preset.name)
		metadata.put("notes", preset.description)
		val layers = objectMapper.createArrayNode()
		preset.layers.forEach {
			val layerNode = objectMapper.createObjectNode()
			layerNode.put("key", it.key)
			// Opacity is stored as a float, so the double read back by applyRemoteChanges can
			// differ from the original in the low digits.
			layerNode.put("opacity", it.opacity.toFloat())
			layers.add(layerNode)
		}
		metadata.set("layers", layers)
		return metadata
	}

	/**
	 * Only keys present in the node overwrite fields, and absent keys keep their current values.
	 * Jackson's textValue() returns null for non-text nodes, so a present but numeric updated_date
	 * sets updatedTime to null.
	 */
	override fun applyRemoteChanges(jsonNode: JsonNode, continuation: CloudSyncNodeContinuation): Any {
		jsonNode["id"]?.let {
			preset.id = it.textValue()
		}
		jsonNode["updated_date"]?.let {
			preset.updatedTime = it.textValue()?.let {
				// An unparseable date is logged and stored as null instead of keeping the previous
				// value.
				try { DateFormats.parseXmlTime(it) }
				catch (e: IllegalArgumentException) {
					logger.error("Error parsing date string for updated_date: $it", e)
					null
				}
			}
		}
		jsonNode["time_created"]?.let {
			preset.createdTime = it.textValue()?.let {
				try { DateFormats.parseXmlTime(it) }
				catch (e: IllegalArgumentException) {
					logger.error("Error parsing date string for time_created: $it", e)
					null
				}
			}
		}
		jsonNode["title"]?.let {
			preset.name = it.textValue()
		}
		jsonNode["notes"]?.let {
			preset.description = it.textValue()
		}
		// Layers are replaced only by a non-empty array; a missing, non-array or empty value
		// leaves the current layers.
		jsonNode["layers"]?.let {
			it as? ArrayNode
		}?.takeIf {
			!it.isEmpty()
		}?.let {
			// The id is applied first, so each rebuilt layer carries the new preset id, a fresh
			// random id and its array index as order.
			try {
				val layers = it.mapIndexed { i, layerNode ->
					MapPresetLayer(
						AppUtils.randomUuid(), preset.id, layerNode["key"].textValue(), layerNode["opacity"].doubleValue(), layerOrder = i
					)
				}
				// The clear runs only after every layer is built. A layer missing "key" or
				// "opacity" makes get() return null, and the resulting NullPointerException skips
				// the clear, keeping the old layers.
				preset.layers.clear()
				preset.layers.addAll(layers)
			} catch (e: NullPointerException) {
				logger.error("Failed to parse layers for source ${preset.id}", e)
			}
		}
		return Unit
	}

	/**
	 * updatePreset runs on every call; the sync coroutine starts only when syncAll is true.
	 */
	override fun setSyncAll(syncAll: Boolean) {
		if (syncAll) {
			gaiaCloudController.runSyncCoroutine("mapPreset", preset.id, false)
		}
		presetRepository.updatePreset(preset.id)
	}

	override suspend fun uploadChanges(force: Boolean, metadataOnly: Boolean) {
		withContext(ioDispatcher) {
			gaiaCloudController.uploadItem(this@MapPresetSource, force, metadataOnly)
		}
	}

	/**
	 * Presets have no remote tree or folders, so these do nothing.
	 */
	override suspend fun fetchRemoteTree() { }

	override suspend fun syncFolder(folder: Folder, reset: Boolean) { }
}
