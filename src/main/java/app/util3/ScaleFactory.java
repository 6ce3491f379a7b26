/*
 * Builds a ConversionScaleList of tiers for the unit kind picked by the type code fixed at
 * construction. Each tier pairs a ConversionScale taken from the UnitFormatter with a
 * number-pattern string and a number. Within every case the numbers start at 0 and rise. Scales
 * are read from the formatter on each invoke, so every call builds a new list.
 */
package app.util3;

import kotlin.jvm.functions.Function0;

public final class ScaleFactory implements Function0 {
   public final int type;
   public final UnitFormatter formatter;

   public ScaleFactory(UnitFormatter formatter, int type) {
      this.type = type;
      this.formatter = formatter;
   }

   @Override
   public final Object invoke() {
      ConversionScaleConfig[] configs;
      // Any type outside 0 to 9 falls to the default case, so an unexpected code still yields a
      // list rather than an error.
      switch(this.type) {
      case 0:
         // Case 0 mixes two scales, hoursScale for the first tier and secondsScale for the next
         // two. Each is read through getValue and cast.
         configs = new ConversionScaleConfig[]{new ConversionScaleConfig((ConversionScale)this.formatter.hoursScale.getValue(), "#,##0", 0), new ConversionScaleConfig((ConversionScale)this.formatter.secondsScale.getValue(), "#,##0.00", 10000), new ConversionScaleConfig((ConversionScale)this.formatter.secondsScale.getValue(), "#,##0", 10000000)};
         break;
      case 1:
         // Cases 1 and 2 have a single tier, so one scale and one whole-number pattern cover every
         // value.
         configs = new ConversionScaleConfig[]{new ConversionScaleConfig(this.formatter.getKilometersScale(), "#,##0", 0)};
         break;
      case 2:
         configs = new ConversionScaleConfig[]{new ConversionScaleConfig(this.formatter.getMetersScale(), "#,##0", 0)};
         break;
      case 3:
         // Case 3 switches from the meters scale to the miles scale at its third tier, so one list
         // spans two units.
         configs = new ConversionScaleConfig[]{new ConversionScaleConfig(this.formatter.getMetersScale(), "#,##0.00", 0), new ConversionScaleConfig(this.formatter.getMetersScale(), "#,##0.0", 10), new ConversionScaleConfig(this.formatter.getMilesScale(), "#,##0.0", 1000), new ConversionScaleConfig(this.formatter.getMilesScale(), "#,##0", 1000000)};
         break;
      case 4:
         // Case 4 stays on the miles scale and only drops one decimal per tier, from three down to
         // none.
         configs = new ConversionScaleConfig[]{new ConversionScaleConfig(this.formatter.getMilesScale(), "#,##0.000", 0), new ConversionScaleConfig(this.formatter.getMilesScale(), "#,##0.00", 10), new ConversionScaleConfig(this.formatter.getMilesScale(), "#,##0.0", 100), new ConversionScaleConfig(this.formatter.getMilesScale(), "#,##0", 1000)};
         break;
      case 5:
         configs = new ConversionScaleConfig[]{new ConversionScaleConfig(this.formatter.getMetersScale(), "#,##0.00", 0), new ConversionScaleConfig(this.formatter.getMetersScale(), "#,##0.0", 10), new ConversionScaleConfig(this.formatter.getMetersScale(), "#,##0", 100)};
         break;
      case 6:
         // Case 6 has six tiers, more than any other case: three on the kilometers scale, then
         // three on the feet scale.
         configs = new ConversionScaleConfig[]{new ConversionScaleConfig(this.formatter.getKilometersScale(), "#,##0.00", 0), new ConversionScaleConfig(this.formatter.getKilometersScale(), "#,##0.0", 10), new ConversionScaleConfig(this.formatter.getKilometersScale(), "#,##0", 100), new ConversionScaleConfig(this.formatter.getFeetScale(), "#,##0.00", 1000), new ConversionScaleConfig(this.formatter.getFeetScale(), "#,##0.0", 52800), new ConversionScaleConfig(this.formatter.getFeetScale(), "#,##0", 5280000)};
         break;
      case 7:
         configs = new ConversionScaleConfig[]{new ConversionScaleConfig(this.formatter.getFeetScale(), "#,##0.00", 0), new ConversionScaleConfig(this.formatter.getFeetScale(), "#,##0.0", 10), new ConversionScaleConfig(this.formatter.getFeetScale(), "#,##0", 1000)};
         break;
      case 8:
         // Case 8 calls yardsScale.getValue separately for each of its three tiers.
         configs = new ConversionScaleConfig[]{new ConversionScaleConfig((ConversionScale)this.formatter.yardsScale.getValue(), "#,##0.00", 0), new ConversionScaleConfig((ConversionScale)this.formatter.yardsScale.getValue(), "#,##0.0", 10), new ConversionScaleConfig((ConversionScale)this.formatter.yardsScale.getValue(), "#,##0", 100)};
         break;
      case 9:
         configs = new ConversionScaleConfig[]{new ConversionScaleConfig(this.formatter.getKilometersScale(), "#,##0.00", 0), new ConversionScaleConfig(this.formatter.getKilometersScale(), "#,##0.0", 10), new ConversionScaleConfig(this.formatter.getKilometersScale(), "#,##0", 100)};
         break;
      default:
         // The default uses daysScale for the first tier and minutesScale for the remaining two.
         configs = new ConversionScaleConfig[]{new ConversionScaleConfig((ConversionScale)this.formatter.daysScale.getValue(), "#,##0", 0), new ConversionScaleConfig((ConversionScale)this.formatter.minutesScale.getValue(), "#,##0.00", 43560), new ConversionScaleConfig((ConversionScale)this.formatter.minutesScale.getValue(), "#,##0", 43560000)};
      }

      // The tiers are passed on in the order listed, lowest number first.
      return new ConversionScaleList(configs);
   }
}
