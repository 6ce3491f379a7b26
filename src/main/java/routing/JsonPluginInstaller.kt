/*
 * Installs Ktor ContentNegotiation on a client configuration, using the injected Json for request
 * and response bodies.
 */
package routing

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class JsonPluginInstaller(
    private val json: Json,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation) {
            json(json)
        }
    }
}
