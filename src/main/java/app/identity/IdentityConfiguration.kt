package app.identity

import com.amplitude.common.Logger
import com.amplitude.id.IdentityStorageProvider
import java.io.File

/**
 * Configuration required to add identity to your Amplitude project.
 *
 * @property [instanceName] Amplitude instance name for multiple instance framework.
 * @property [apiKey] Amplitude API key.
 * @property [experimentApiKey] Amplitude Experiment API Key.
 * @property [identityStorageProvider] the identity storage to use.
 * @property [storageDirectory] the storage directory.
 * @property [fileName] the file to persist Identity into.
 * @property [logger] the logger to use, if any.
 */
data class IdentityConfiguration(
    val instanceName: String,
    val apiKey: String?,
    val experimentApiKey: String? = null,
    val identityStorageProvider: IdentityStorageProvider,
    val storageDirectory: File,
    val fileName: String,
    val logger: Logger?,
)
