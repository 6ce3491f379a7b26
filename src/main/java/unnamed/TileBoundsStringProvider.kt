/*
 * Turns one entry of a lazily computed bounds array into a string of millionths, so each index
 * yields one coordinate as an integer; the array is computed on first access and reused by later
 * calls.
 */
package unnamed

public class TileBoundsStringProvider(
  private val featureArrayLazy: Lazy<DoubleArray>,
  private val index: Int,
) : Function0<String> {
  // Kinds 0-3 and 4-7 each read the bounds array from the last element to the first, scaled by 1e6.
  override fun invoke(): String = when (index) {
      // Example: 47.1234567 times 1e6 is 47123456.7, and toInt truncates toward zero to 47123456;
      // values beyond the Int range clamp to its limits, and an array shorter than four elements
      // throws.
      0 -> {
          ((featureArrayLazy.value[3] *
              1000000.0).toInt().toString())
      }
      1 -> {
          ((featureArrayLazy.value[2] *
              1000000.0).toInt().toString())
      }
      2 -> {
          ((featureArrayLazy.value[1] *
              1000000.0).toInt().toString())
      }
      3 -> {
          ((featureArrayLazy.value[0] *
              1000000.0).toInt().toString())
      }
      4 -> {
          ((featureArrayLazy.value[3] *
              1000000.0).toInt().toString())
      }
      5 -> {
          ((featureArrayLazy.value[2] *
              1000000.0).toInt().toString())
      }
      // After this case, index 7 and every other unmatched index, negatives included, read element
      // 0.
      6 -> {
          ((featureArrayLazy.value[1] *
              1000000.0).toInt().toString())
      }
      else -> {
          ((featureArrayLazy.value[0] *
              1000000.0).toInt().toString())
      }
  }
}
