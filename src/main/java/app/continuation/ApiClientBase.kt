/*
 * Holds three values shared by subclasses, each built lazily through LazyFactory.create: a JSON
 * parser, an HTTP client and a helper.
 */
package app.continuation

import app.cache.JsonParserFactory
import app.engine.HttpEngineConfig
import app.fragments.LoggerAndConfigSuppliers
import app.lazy.LazyFactory
import com.dalsatix.maps.LambdaDispatcher
import routing.JsonPluginInstaller

abstract class ApiClientBase(
    httpEngineConfig: HttpEngineConfig,
    jsonPluginInstaller: JsonPluginInstaller,
) {
    val jsonParserLazy = LazyFactory.create(
        JsonParserFactory(jsonPluginInstaller, 28)
    )

    /**
     * The client's factory gets the engine config and this instance, which is passed before any
     * subclass constructor body has run.
     */
    val httpClientLazy = LazyFactory.create(LambdaDispatcher(17, httpEngineConfig, this))

    val helperLazy = LazyFactory.create(LoggerAndConfigSuppliers(25))

    companion object {
        val contentTypeHeaders = listOf("Content-Type")
    }
}
