package unnamed

import app.util3.ConversionScale
import com.dalsatix.R
import kotlin.jvm.internal.Lambda

object AreaAcresUnitLambda : Lambda<ConversionScale>(0), Function0<ConversionScale> {
    /**
     * Factor 0.000247105 per square metre: 10,000 m² gives about 2.47 acres.
     */
    override fun invoke(): ConversionScale = ConversionScale(0.000247105, R.plurals.area_acres, R.string.area_acres_unit)
}
