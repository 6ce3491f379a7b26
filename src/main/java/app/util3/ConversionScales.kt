package app.util3

import com.dalsatix.android.gaiagps.pro.R
import unnamed.AreaAcresUnitLambda
import unnamed.KilometersUnitSupplier
import unnamed.MetersUnitProviderLambda

// The display units of UnitFormatter. Factors convert from metres, or from square metres for the
// area units. For example, 1000 m × 0.001 = 1 km, and 1 m² × 10.7639 ≈ 10.76 ft².
val Meters = MetersUnitProviderLambda()
val Yards = ConversionScale(R.plurals.length_yards, R.string.length_yards_unit, 1.09361)
val Feet = ConversionScale(R.plurals.length_feet, R.string.length_feet_unit, 3.28084)
val Kilometers = KilometersUnitSupplier()
val Miles = ConversionScale(R.plurals.length_miles, R.string.length_miles_unit, 0.000621371)
val NauticalMiles = ConversionScale(R.plurals.length_nautical_miles, R.string.length_nautical_miles_unit, 0.000539957)
val SquareMeters = ConversionScale(R.plurals.area_square_meters, R.string.area_square_meters_unit, 1.0)
val Acres = AreaAcresUnitLambda()
val Hectares = ConversionScale(R.plurals.area_hectares, R.string.area_hectares_unit, 0.0001)
val SquareFeet = ConversionScale(R.plurals.area_square_feet, R.string.area_square_feet_unit, 10.7639)
