/*
 * Each invoke builds a new square-feet ConversionScale from the plural and unit string resources
 * and the factor 10.7639.
 */
package unnamed

import app.util3.ConversionScale
import com.dalsatix.R

object SquareFeetUnitProvider : () -> ConversionScale {
    override fun invoke(): ConversionScale {
        return ConversionScale(R.plurals.area_square_feet, R.string.area_square_feet_unit, 10.7639)
    }
}
