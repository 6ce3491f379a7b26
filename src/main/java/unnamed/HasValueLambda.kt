/*
 * Suspending check that answers true exactly when the passed value is not null.
 */
package unnamed

class HasValueLambda {

    suspend fun hasValue(value: Any?): Boolean {
        return value != null
    }
}
