/*
 * A commons-lang Diff recording the left and right arrays for one named field; getLeft and
 * getRight hand back these same array references.
 */
package unnamed;

import org.apache.commons.lang3.builder.Diff;

public final class ArrayDiff extends Diff {
   private static final long serialVersionUID = 1L;
   public final Object[] leftArray;
   public final Object[] rightArray;

   public final Object getLeft() {
      return this.leftArray;
   }

   public final Object getRight() {
      return this.rightArray;
   }

   public ArrayDiff(String fieldName, Object[] leftArray, Object[] rightArray) {
      super(fieldName);
      this.leftArray = leftArray;
      this.rightArray = rightArray;
   }
}
