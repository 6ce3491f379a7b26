/*
 * A suspendable no-argument function object; each call clears the client held by the experiment
 * controller and returns nothing.
 */
package unnamed

import com.dalsatix.experimentation.ExperimentController

/**
 * Clears the experiment controller's client.
 */
class ClearExperimentCacheLambda(private val experimentController: ExperimentController) : suspend () -> Unit {

    override suspend fun invoke() {
        experimentController.experimentClient.clear()
    }
}
