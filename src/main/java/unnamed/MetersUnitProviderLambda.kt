/*
 * Supplies the meters length scale: factor 1.0, with the meter plural and unit resources.
 */
package unnamed

import app.util3.ConversionScale
import com.dalsatix.R

object MetersUnitProviderLambda : () -> ConversionScale {
  override fun invoke(): ConversionScale =
    ConversionScale(1.0, R.plurals.length_meters, R.string.length_meters_unit)
}
