/*
 * Produces one of several image-loader defaults chosen by variant. Variants 4 and 6 both give
 * CacheStrategy.DEFAULT, 5 wraps a new OkHttpClient as a network client, and 9 gives Unit.
 */
package unnamed

import coil3.disk.DiskCache
import coil3.disk.singletonDiskCache
import coil3.network.CacheStrategy
import coil3.network.okhttp.asNetworkClient
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry
import coil3.util.toImmutableList
import java.util.ServiceLoader
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import okhttp3.OkHttpClient
import okio.FileSystem

class ImageLoaderDefaultsProvider(private val variant: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (variant) {
            0 -> singletonDiskCache()
            // Fetcher targets are ordered highest priority first, with ties keeping registry
            // order, and any target lacking a factory or a type is dropped, leaving
            // factory-to-type pairs.
            1 -> ServiceLoaderComponentRegistry.fetchers
                .sortedByDescending { it.priority() }
                .mapNotNull {
                    @Suppress("UNCHECKED_CAST")
                    val target = it as FetcherServiceLoaderTarget<Any>
                    val factory = target.factory() ?: return@mapNotNull null
                    val type = target.type() ?: return@mapNotNull null
                    factory to type
                }
            2 -> ServiceLoaderComponentRegistry.decoders
                .sortedByDescending { it.priority() }
                .mapNotNull { it.factory() }
            // Builds a disk cache in the system temp directory under coil3_disk_cache.
            3 -> DiskCache.Builder()
                .directory(FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache"))
                .build()
            4 -> CacheStrategy.DEFAULT
            5 -> OkHttpClient().asNetworkClient()
            6 -> CacheStrategy.DEFAULT
            // Discovers implementations with ServiceLoader through the interface's own class
            // loader and returns them as an immutable list; variant 8 does the same for decoders.
            7 -> ServiceLoader.load(FetcherServiceLoaderTarget::class.java, FetcherServiceLoaderTarget::class.java.classLoader)
                .iterator().asSequence().toList().toImmutableList()
            8 -> ServiceLoader.load(DecoderServiceLoaderTarget::class.java, DecoderServiceLoaderTarget::class.java.classLoader)
                .iterator().asSequence().toList().toImmutableList()
            9 -> Unit
            else -> {
                // Any other variant runs this loop on the calling thread and returns Unit only
                // after it returns.
                DebugProbesImpl.i.runWeakRefQueueCleaningLoopUntilInterrupted()
                Unit
            }
        }
    }
}
