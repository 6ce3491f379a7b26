/*
 * Handles failures of element-model coroutines as a coroutine context element keyed by z_2.a. q
 * logs the throwable with a message chosen by kind, then passes a failure update for the stored
 * target to f0_2.x together with the store's mainScope.
 */
package app.elements;

import app.tasks.SuspendTask;
import kotlin.coroutines.AbstractCoroutineContextElement;
import status.ElementResultListener;
import vq.a0_2;
import vq.f0_2;
import vq.z_2;

public final class ElementModelExceptionHandler extends AbstractCoroutineContextElement implements a0_2 {
   /**
    * 0 selects the delete branch and 1 the save branch, and both cast target to
    * ElementResultListener; any other value, including the 2 set by the callback constructor,
    * takes the retrieve branch, which casts target to ElementModelStatusCallback.
    */
   public final int kind;
   public final PublicObjectActions store;
   public final Object target;

    public ElementModelExceptionHandler(PublicObjectActions store, ElementResultListener listener, int kind) {
      super(z_2.a);
      this.kind = kind;
      this.store = store;
      this.target = listener;
   }

   public ElementModelExceptionHandler(PublicObjectActions store, ElementModelStatusCallback callback) {
      super(z_2.a);
      this.kind = 2;
      this.store = store;
      this.target = callback;
   }

   @Override
   public void q(Throwable exception) {
      switch(this.kind) {
      case 0:
         PublicObjectActions.LOGGER.error("Exception while deleting element model", exception);
         // The update is built with kind 0, so the listener receives DELETE_FAILED; the save
         // branch below passes 1 and yields SAVE_FAILED.
         f0_2.x(this.store.mainScope, null, null, new ElementStatusUpdate((ElementResultListener)this.target, null, 0), 3);
         break;
      case 1:
         PublicObjectActions.LOGGER.error("Exception while saving element model", exception);
         f0_2.x(this.store.mainScope, null, null, new ElementStatusUpdate((ElementResultListener)this.target, null, 1), 3);
         break;
      default:
         PublicObjectActions.LOGGER.error("Exception while retrieving element model", exception);
         f0_2.x(this.store.mainScope, null, null, new SuspendTask((ElementModelStatusCallback)this.target, null, 22), 3);
      }

   }
}
