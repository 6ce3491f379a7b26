/*
 * Reads through a list iterator over the wrapped list's a field and passes every navigation call
 * to it. remove, set and add always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

import kotlin.reflect.jvm.internal.impl.protobuf.UnmodifiableLazyStringList;

/** A read-only iterator over the strings of the wrapped list. */
public final class UnmodifiableStringListIterator implements ListIterator<String> {
  public final ListIterator<String> i;

  public UnmodifiableStringListIterator(UnmodifiableLazyStringList list, int index) {
    // index is the position of the element that next() returns first.
    i = list.a.listIterator(index);
  }

  @Override
  public boolean hasNext() {
    return i.hasNext();
  }

  @Override
  public String next() {
    return i.next();
  }

  @Override
  public boolean hasPrevious() {
    return i.hasPrevious();
  }

  @Override
  public String previous() {
    return i.previous();
  }

  @Override
  public int nextIndex() {
    return i.nextIndex();
  }

  @Override
  public int previousIndex() {
    return i.previousIndex();
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void set(String o) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void add(String o) {
    throw new UnsupportedOperationException();
  }
}
