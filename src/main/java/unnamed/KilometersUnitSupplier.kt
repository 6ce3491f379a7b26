/*
 * Supplies a new ConversionScale for kilometres on each call: factor 0.001 plus the kilometre
 * plural and unit resources.
 */
package unnamed

import app.util3.ConversionScale
import com.dalsatix.R

object KilometersUnitSupplier : () -> ConversionScale {
    override fun invoke(): ConversionScale {
        return ConversionScale(
            0.001,
            R.plurals.length_kilometers,
            R.string.length_kilometers_unit
        )
    }
}
