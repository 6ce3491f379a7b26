/*
 * Supplies the square-meter area scale, with factor 1.0 and its plural and unit resources. Each
 * call builds a new ConversionScale.
 */
package unnamed

import app.util3.ConversionScale
import com.dalsatix.R

object SquareMetersScaleProvider : () -> ConversionScale {
    override operator fun invoke(): ConversionScale {
        return ConversionScale(
            R.plurals.area_square_meters,
            R.string.area_square_meters_unit,
            1.0,
        )
    }
}
