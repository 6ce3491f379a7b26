package com.amplitude.ampli

import android.content.Context
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.IngestionMetadata
import com.amplitude.core.events.Plan
import com.amplitude.core.platform.Plugin
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration

/**
 * What load() reads: an environment (picks the API_KEY entry), the disabled flag, and the client to
 * use or build.
 */
class LoadOptions(
    val environment: Ampli.Environment? = null,
    val disabled: Boolean? = null,
    val client: LoadClientOptions? = null,
)

/**
 * instance wins over configuration, and configuration over apiKey.
 */
class LoadClientOptions(
    val apiKey: String? = null,
    val instance: Amplitude? = null,
    val configuration: Configuration? = null,
)

/**
 * The configuration load() builds when it is handed only a key.
 */
class DefaultConfiguration(apiKey: String, appContext: Context) {
    val config: Configuration = Configuration(apiKey = apiKey, context = appContext)
}

/**
 * The plan load() puts on a client whose configuration has none.
 */
val defaultObservePlan: Plan = Plan(source = AMPLI_SOURCE_NAME)

private const val AMPLI_SOURCE_NAME = "android-kotlin-ampli"

/**
 * Marks each event that passes through the client as sent by this wrapper, unless it already
 * carries ingestion metadata.
 */
class SetAmpliExtrasPlugin : Plugin {
    override val type: Plugin.Type = Plugin.Type.Enrichment
    override lateinit var amplitude: com.amplitude.core.Amplitude

    override fun execute(event: BaseEvent): BaseEvent {
        if (event.ingestionMetadata == null) {
            event.ingestionMetadata = IngestionMetadata(sourceName = AMPLI_SOURCE_NAME)
        }
        return event
    }
}
