/*
 * A suspending function that runs the given Runnable and does nothing when it is null.
 */
package unnamed

val RunRunnableLambda: suspend (Runnable?) -> Unit = { action ->
	action?.run()
}
