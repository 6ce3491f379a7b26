package app.util3

import com.dalsatix.MapApplication
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AppContextHolder {
    private companion object {
        private val LOGGER: Logger = run {
            // Forces LogSetup to initialize before the logger is created
            LogSetup.initialized
            LoggerFactory.getLogger(AppContextHolder::class.java)
        }
    }
    /**
     * Must be assigned before it is first read. Otherwise lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: MapApplication
}
