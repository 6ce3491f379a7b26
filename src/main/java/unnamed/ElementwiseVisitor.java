/*
 * Lets a per-element handler work on a whole collection value. apply walks either an Iterable or a
 * Java array and hands each element, in order, to the delegate, always with the same builder.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

public final class ElementwiseVisitor extends AtomicHelper {
  public final int mType;
  public final AtomicHelper delegate;

  public ElementwiseVisitor(AtomicHelper delegate, int type) {
    mType = type;
    this.delegate = delegate;
  }

  // Type 0 applies the delegate to each element of an Iterable, any other type to each element of an array.
  @Override
  public final void apply(RequestBuilder builder, Object object) {
    int type =  mType;
    Object val = delegate;
    if (type != 0) {
      AtomicHelper handler = (AtomicHelper)val;
      // A null value is skipped with no delegate calls. Array.getLength also accepts primitive
      // arrays, whose elements Array.get boxes, and it throws IllegalArgumentException for a
      // non-array.
      if (object != null) {
        int length = Array.getLength(object);

        for(int index = 0; index < length; ++index) {
          handler.apply(builder, Array.get(object, index));
        }
      }
    } else {
      // A value that is not Iterable fails here with ClassCastException, before the null check.
      Iterable iterable = (Iterable)object;
      if (iterable != null) {
        Iterator iterator = iterable.iterator();
        while(iterator.hasNext()) {
          ((AtomicHelper)val).apply(builder, iterator.next());
        }
      }
    }
  }
}
