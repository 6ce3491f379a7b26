/*
 * Static helpers that turn raw values into display strings using settings from
 * MapApplication.instance.getTaskManager(). isMetricUnits chooses metric or imperial output.
 * isDeveloperModeEnabled switches speeds and long distances to nautical units. formatDistance,
 * convertDistance and distanceUnitResource share the 500 m and 1000 ft thresholds, so the number,
 * the converted value and the unit label agree for a given distance in meters.
 */
package app.util3;

import android.location.Location;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import unnamed.StringHelpers;

public abstract class UnitFormat {
   /**
    * Shared format with exactly one decimal; formatDistance uses it when fractionDigits is 1.
    */
   public static final DecimalFormat oneDecimalFormat = new DecimalFormat();
   /**
    * Shared format with exactly two decimals; formatDistance uses it when fractionDigits is 2.
    */
   public static final DecimalFormat twoDecimalFormat = new DecimalFormat();


   static {
      oneDecimalFormat.setMaximumFractionDigits(1);
      oneDecimalFormat.setMinimumFractionDigits(1);
      twoDecimalFormat.setMaximumFractionDigits(2);
      twoDecimalFormat.setMinimumFractionDigits(2);
   }

   public static String formatPace(double speed) {
      // Multiplying by 3600 and dividing by 1000 gives a per-hour value; imperial then scales it
      // to miles.
      double perHour = speed * 3600.0 / 1000.0;
      if(!MapApplication.instance.getTaskManager().isMetricUnits()) {
         perHour *= 0.621371192;
      }

      // Example: speed 2.5 gives perHour 9.0 in metric, so 400 seconds, which is passed on as
      // 400000 milliseconds.
      double secondsPerUnit = 60.0 / perHour * 60.0;
      String pace;
      // A zero speed makes the division above infinite, so that result is discarded and an empty
      // string is returned.
      if(speed == 0.0) {
         pace = "";
      } else {
         // The cast to long binds before the multiply, so fractional seconds are dropped.
         pace = DateFormats.formatDuration((long)secondsPerUnit * 1000L, false);
      }

      return pace;
   }

   public static String formatSpeed(double speed, boolean rounded) {
      double perHour = speed * 3600.0 / 1000.0;
      // Developer mode takes precedence over the unit setting and gives nautical values even when
      // metric is on.
      if(MapApplication.instance.getTaskManager().isDeveloperModeEnabled()) {
         perHour *= 0.539957;
      } else if(!MapApplication.instance.getTaskManager().isMetricUnits()) {
         perHour *= 0.6213711931818182;
      }

      String result;
      if(rounded) {
         // Rounded output uses Math.round, so perHour 9.6 prints 10; unrounded output keeps one
         // decimal in the default locale.
         result = String.format("%d", new Object[]{Integer.valueOf((int)Math.round(perHour))});
      } else {
         result = String.format("%.1f", new Object[]{Double.valueOf(perHour)});
      }

      return result;
   }

   public static String formatBearing(double bearing) {
      // Adding 360 before the modulo maps bearings from -360 to 0 into 0 to 359. For example,
      // -90.7 truncates to -90 and becomes 270, which is W. A value below -360 stays negative and
      // is labeled N.
      int degrees = ((int)bearing + 360) % 360;
      String direction = "N";
      // Sectors are centered on the cardinal points: 315 to 44 is N, 45 to 134 E, 135 to 224 S and
      // the rest W.
      if(degrees < 315 && degrees >= 45) {
         if(degrees >= 45 && degrees < 135) {
            direction = "E";
         } else if(degrees >= 135 && degrees < 225) {
            direction = "S";
         } else {
            direction = "W";
         }
      }

      StringBuilder builder = new StringBuilder();
      builder.append(degrees);
      builder.append("°");
      builder.append(direction);
      return builder.toString();
   }

   public static double convertDistance(double distance) {
      double factor;
      // Zero returns before any setting is read.
      if(distance == 0.0) {
         return 0.0;
      } else if(MapApplication.instance.getTaskManager().isMetricUnits()) {
         // Up to 500 m the value stays in meters; above that it becomes kilometers, or nautical
         // miles in developer mode.
         if(!(distance > 500.0)) {
            return distance;
         }

         if(!MapApplication.instance.getTaskManager().isDeveloperModeEnabled()) {
            return distance / 1000.0;
         }

         factor = 5.39957E-4;
      } else {
         // Imperial compares in feet. Example: 400 m is about 1312 ft, over 1000, so it returns
         // about 0.2485 miles.
         double feet = distance * 3.2808399;
         if(!(feet > 1000.0)) {
            return feet;
         }

         if(!MapApplication.instance.getTaskManager().isDeveloperModeEnabled()) {
            return distance / 1000.0 * 0.621371192;
         }

         factor = 5.39957E-4;
      }

      // Both systems use the same per-meter nautical factor in developer mode.
      return distance * factor;
   }

   public static String formatDistanceAndBearing(Location from, Location to) {
      String result;
      if(to != null && from != null) {
         // Android's bearingTo and distanceTo give degrees and meters. The distance is printed
         // with one decimal and its unit, without step rounding.
         double bearing = (double)from.bearingTo(to);
         result = StringHelpers.concatThreeStrings(formatDistance((double)from.distanceTo(to), true, 1, false), ", ", formatBearing(bearing));
      } else {
         result = "";
      }

      return result;
   }

   public static String formatDistance(double distance, boolean withUnit, int fractionDigits, boolean roundToStep) {
      NumberFormat format;
      // Counts 1 and 2 reuse the shared formats; any other count builds a new DecimalFormat on
      // each call.
      if(fractionDigits == 1) {
         format = oneDecimalFormat;
      } else if(fractionDigits == 2) {
         format = twoDecimalFormat;
      } else {
         DecimalFormat customFormat = new DecimalFormat();
         customFormat.setMaximumFractionDigits(fractionDigits);
         customFormat.setMinimumFractionDigits(fractionDigits);
         format = customFormat;
      }

      String unit;
      String value;
      if(MapApplication.instance.getTaskManager().isMetricUnits()) {
         // Short metric distances print whole meters. Example: 137 m with roundToStep prints 100.
         if(distance > 500.0) {
            if(MapApplication.instance.getTaskManager().isDeveloperModeEnabled()) {
               unit = MapApplication.instance.getString(R.string.unit_nautical_mile_abbreviation);
               value = format.format(distance * 5.39957E-4);
            } else {
               unit = MapApplication.instance.getString(R.string.unit_kilometer_abbreviation);
               value = format.format(distance / 1000.0);
            }
         } else {
            value = String.format("%.0f", new Object[]{Double.valueOf(roundToStep?roundToStep(distance).doubleValue():distance)});
            unit = MapApplication.instance.getString(R.string.unit_meter_abbreviation);
         }
      } else {
         double feet = 3.2808399 * distance;
         // Example: 250 m is 820.2 ft, under 1000, so it prints 820, or 800 with step rounding,
         // followed by the feet unit.
         if(feet > 1000.0) {
            if(MapApplication.instance.getTaskManager().isDeveloperModeEnabled()) {
               unit = MapApplication.instance.getString(R.string.unit_nautical_mile_abbreviation);
               value = format.format(distance * 5.39957E-4);
            } else {
               value = format.format(distance / 1000.0 * 0.621371192);
               unit = MapApplication.instance.getString(R.string.unit_mile_abbreviation);
            }
         } else {
            value = String.format("%.0f", new Object[]{Double.valueOf(roundToStep?roundToStep(feet).doubleValue():feet)});
            unit = MapApplication.instance.getString(R.string.unit_feet_abbreviation);
         }
      }

      String result;
      if(withUnit) {
         // With a unit, the output is the value, a space, then the unit string.
         result = StringHelpers.concatThreeStrings(value, " ", unit);
      } else {
         result = value;
      }

      return result;
   }

   public static int distanceUnitResource(double distance) {
      int unitResource;
      if(MapApplication.instance.getTaskManager().isMetricUnits()) {
         if(!(distance > 500.0)) {
            return R.string.unit_meter_abbreviation;
         }

         if(MapApplication.instance.getTaskManager().isDeveloperModeEnabled()) {
            return R.string.unit_nautical_mile_abbreviation;
         }

         unitResource = R.string.unit_kilometer_abbreviation;
      } else {
         // Same feet threshold as formatDistance, so this label matches the number printed there.
         if(!(distance * 3.2808399 > 1000.0)) {
            return R.string.unit_feet_abbreviation;
         }

         if(MapApplication.instance.getTaskManager().isDeveloperModeEnabled()) {
            return R.string.unit_nautical_mile_abbreviation;
         }

         unitResource = R.string.unit_mile_abbreviation;
      }

      return unitResource;
   }

   public static String formatFileSize(long size) {
      DecimalFormat format = new DecimalFormat("#.#");
      format.setMinimumFractionDigits(1);
      format.setMaximumFractionDigits(1);
      // The size is divided by 1024 once and always labeled MB.
      float scaled = (float)size / 1024.0F;
      float shown = scaled;
      // A positive size that scales below 0.1 is shown as 0.1. Example: 50 gives about 0.049 and
      // is shown as 0.1. Zero or a negative size keeps its own scaled value.
      if(scaled < 0.1F) {
         if(size <= 0L) {
            shown = scaled;
         } else {
            shown = 0.1F;
         }
      }

      StringBuilder builder = new StringBuilder();
      builder.append(format.format((double)shown));
      builder.append(" MB");
      return builder.toString();
   }

   public static Double roundToStep(double value) {
      double step;
      // Values above 50 go down to a multiple of 50, others to a multiple of 10; 137 gives 100 and
      // 47 gives 40. The int cast truncates toward zero, so negatives move up.
      if(value > 50.0) {
         step = 50.0;
      } else {
         step = 10.0;
      }

      return Double.valueOf(Double.valueOf((double)((int)(value / step)) * step).doubleValue());
   }

   public static String formatPrecipitation(double amount, Double maxAmount) {
      String result;
      if(MapApplication.instance.getTaskManager().isMetricUnits()) {
         // Metric amounts are multiplied by 10 and rounded to whole numbers, so 1.26 gives 13.
         int rounded = (int)Math.round(amount * 10);
         if(maxAmount != null) {
            // When a maximum is given, the range string is returned instead of the singular one.
            String range = MapApplication.instance.getString(R.string.precip_amount_range_metric, new Object[]{Integer.valueOf(rounded), Integer.valueOf((int)Math.round(maxAmount.doubleValue() * 10))});
            return range;
         }

         result = MapApplication.instance.getString(R.string.precip_amount_singular_metric, new Object[]{Integer.valueOf(rounded)});
      } else {
         // Imperial multiplies by 0.3937 and keeps two decimals in the default locale, so 2.0
         // gives 0.79.
         String inches = String.format("%.2f", new Object[]{Double.valueOf(amount * 0.3937)});
         String maxInches;
         if(maxAmount != null) {
            maxInches = String.format("%.2f", new Object[]{Double.valueOf(maxAmount.doubleValue() * 0.3937)});
         } else {
            maxInches = null;
         }

         if(maxInches != null) {
            result = MapApplication.instance.getString(R.string.precip_amount_range_imperial, new Object[]{inches, maxInches});
         } else {
            result = MapApplication.instance.getString(R.string.precip_amount_singular_imperial, new Object[]{inches});
         }
      }

      return result;
   }

   public static String formatElevation(double elevation, boolean withUnit) {
      String result;
      // Metric prints the value as is; imperial multiplies by 3.2808399, so 1000 gives 3281.
      // Neither shows decimals.
      if(MapApplication.instance.getTaskManager().isMetricUnits()) {
         if(withUnit) {
            result = String.format("%.0f %s", new Object[]{Double.valueOf(elevation), MapApplication.instance.getString(R.string.unit_meter_abbreviation)});
         } else {
            result = String.format("%.0f", new Object[]{Double.valueOf(elevation)});
         }
      } else if(withUnit) {
         result = String.format("%.0f %s", new Object[]{Double.valueOf(elevation * 3.2808399), MapApplication.instance.getString(R.string.unit_feet_abbreviation)});
      } else {
         result = String.format("%.0f", new Object[]{Double.valueOf(elevation * 3.2808399)});
      }

      return result;
   }
}
