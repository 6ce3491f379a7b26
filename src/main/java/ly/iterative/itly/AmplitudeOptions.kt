/*
 * Subclasses the amplitude AmplitudeOptions, passing the Android context straight through and
 * adding nothing.
 */
package ly.iterative.itly

class AmplitudeOptions(androidContext: android.content.Context) : ly.iterative.itly.amplitude.AmplitudeOptions(androidContext)
