/*
 * Starts the experiment client for a user built from the controller's settings and waits for that
 * start to finish. Exceptions are logged rather than rethrown, so the invoker does not see a
 * failed start.
 */
package unnamed

import com.dalsatix.experimentation.ExperimentController
import java.io.IOException
import java.util.concurrent.TimeoutException

internal class ExperimentInitializer(
    private val experimentController: ExperimentController,
) : () -> Unit {
    override fun invoke() {
        try {
            // get() blocks the calling thread until the start completes or fails.
            experimentController.client
                .start(
                    ExperimentController.createExperimentUserFromSettings(experimentController),
                ).get()
        } catch (e: IOException) {
            experimentController.log.error("IOException when trying to initialize Amplitude Experiments SDK", e)
        } catch (e: TimeoutException) {
            experimentController.log.error(
                "TimeoutException when trying to initialize Amplitude Experiments SDK",
                e,
            )
        } catch (e: Exception) {
            experimentController.log.error("Exception when trying to initialize Amplitude Experiments SDK", e)
        }
    }
}
