/*
 * Function values over lines: three identical CharSequence-to-String conversions and an identity
 * on String, all typed through one private alias.
 */
package unnamed

private typealias LineTransformer<T, R> = (T) -> R

val charSeqToString: LineTransformer<CharSequence, String> = { it.toString() }
val charSeqToStringTwo: LineTransformer<CharSequence, String> = { it.toString() }
val charSeqToStringThree: LineTransformer<CharSequence, String> = { it.toString() }

val lineIdentity: LineTransformer<String, String> = { it }
