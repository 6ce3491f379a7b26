/*
 * Immutable value holding a conversion factor with a plurals resource id and a unit resource id.
 * Equality and hashing cover all three fields, and both constructors end in the same assignments.
 */
package app.util3;

import unnamed.StaticHelpers;

public final class ConversionScale {
   public final double conversion;
   public final int pluralsResourceId;
   public final int unitResourceId;

   public ConversionScale(int pluralsResourceId, int unitResourceId, double conversion) {
      this.conversion = conversion;
      this.pluralsResourceId = pluralsResourceId;
      this.unitResourceId = unitResourceId;
   }

   // The order the unit lambdas of unnamed/ pass: AreaAcresUnitLambda, KilometersUnitSupplier,
   // MetersUnitProviderLambda.
   public ConversionScale(double conversion, int pluralsResourceId, int unitResourceId) {
      this(pluralsResourceId, unitResourceId, conversion);
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ConversionScale) {
            ConversionScale scale = (ConversionScale)other;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // keeps equals consistent with Double.hashCode.
            if(Double.compare(this.conversion, scale.conversion) == 0 && this.pluralsResourceId == scale.pluralsResourceId && this.unitResourceId == scale.unitResourceId) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds in all three fields that equals compares, so equal scales give equal hashes.
      return StaticHelpers.hashCombine(this.pluralsResourceId, Double.hashCode(this.conversion) * 31, 31) + Integer.hashCode(this.unitResourceId);
   }

   @Override
   public final String toString() {
      return "ConversionScale(conversion=" + this.conversion + ", pluralsResourceId=" + this.pluralsResourceId + ", unitResourceId=" + this.unitResourceId + ")";
   }
}
