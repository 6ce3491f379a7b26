/*
 * Holds one AmplitudeOptions value, exposed as the read-only amplitude property.
 */
package ly.iterative.itly

class DestinationsOptions(val amplitude: AmplitudeOptions)
