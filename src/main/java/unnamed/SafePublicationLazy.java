/*
 * Lazy value that may run its initializer on several threads at once but publishes one result. The
 * first compare-and-set from the uninitialized marker into b wins, and every caller then returns
 * that winner. After a successful store the initializer is dropped. Serializing replaces the
 * object with an already-initialized lazy that holds the current value.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.SafePublicationLazyImpl$Companion;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("serial")
public final class SafePublicationLazy<T> implements Lazy<T>, Serializable {
   /**
    * newUpdater fails at class load if the named field is missing or not volatile.
    */
   public static final AtomicReferenceFieldUpdater VALUE_UPDATER;
   /**
    * Cleared after a successful store, so the function and whatever it captures can be released.
    */
   public volatile Function0<? extends T> initializer;
   // Looked up by name through VALUE_UPDATER.
   public volatile Object b = UNINITIALIZED_VALUE.INSTANCE;

   static {
      new SafePublicationLazyImpl$Companion(null);
      VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazy.class, Object.class, "b");
   }

   private final Object writeReplace() {
      // getValue runs the initializer if needed, so serializing forces the value to be computed
      // first.
      return new InitializedLazyImpl<>(this.getValue());
   }

   @Override
   public boolean isInitialized() {
      boolean initialized;
      // Only the marker counts as unset; a stored null still counts as initialized.
      if (this.b != UNINITIALIZED_VALUE.INSTANCE) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   @Override
   public String toString() {
      String text;
      if (this.isInitialized()) {
         // isInitialized was checked first, so this read does not run the initializer.
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }

   @Override
   public T getValue() {
      Object current = this.b;
      Object uninitialized = UNINITIALIZED_VALUE.INSTANCE;
      // Fast path: a published value is returned without touching the initializer.
      if (current != uninitialized) {
         return (T) current;
      } else {
         current = this.initializer;
         if (current != null) {
            // Several threads can reach this line and each invoke the initializer; only one of the
            // results is kept.
            current = ((Function0<T>)current).invoke();
            AtomicReferenceFieldUpdater updater = VALUE_UPDATER;

            do {
               if (updater.compareAndSet(this, uninitialized, current)) {
                  this.initializer = null;
                  return (T) current;
               }
            } while (updater.get(this) == uninitialized);
         }

         return (T) this.b;
      }
   }
}
