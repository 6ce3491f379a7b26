/*
 * Holds a single ExperimentController as a public read-only property.
 */
package app.webauth

import com.dalsatix.experimentation.ExperimentController

class ExperimentHolder(val experimentController: ExperimentController)
