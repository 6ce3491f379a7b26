/*
 * Maps each Relationship ordinal to a switch case: LEQ to 1, GEQ to 2, any other constant to 0.
 * Catching NoSuchFieldError lets the class load when a constant is absent at runtime.
 */
package unnamed;

import org.apache.commons.math3.optim.linear.Relationship;

/* Switch table over the ordinals of {@link Relationship}. */
public abstract class RelationshipSwitchMap {
   public static final int[] $SwitchMap$org$apache$commons$math3$optim$linear$Relationship = new int[Relationship.values().length];

   static {
      try {
         $SwitchMap$org$apache$commons$math3$optim$linear$Relationship[Relationship.LEQ.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$org$apache$commons$math3$optim$linear$Relationship[Relationship.GEQ.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
   }
}
