package routing

import com.dalsatix.util.http.AuthenticationInterceptor
import io.ktor.client.engine.okhttp.OkHttpConfig
import java.util.concurrent.TimeUnit

/**
 * Configures the OkHttp engine with an [AuthenticationInterceptor], redirect
 * following and a 30 second read timeout.
 */
class HttpClientConfigurer(
    private val interceptor: AuthenticationInterceptor,
) : (OkHttpConfig) -> Unit {
    /**
     * An application interceptor runs once per call, before any redirect is followed.
     */
    override fun invoke(config: OkHttpConfig) {
        config.config {
            addInterceptor(interceptor)
            followRedirects(true)
            readTimeout(30L, TimeUnit.SECONDS)
        }
    }
}
