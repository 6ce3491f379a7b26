package unnamed

/**
 * Combines two values into a [Pair].
 */
val pairFactory: (Any?, Any?) -> Pair<Any?, Any?> = { first, second -> first to second }

/**
 * Behaves exactly like pairFactory; the two are separate lambda instances.
 */
val secondPairFactory: (Any?, Any?) -> Pair<Any?, Any?> = { first, second -> first to second }
