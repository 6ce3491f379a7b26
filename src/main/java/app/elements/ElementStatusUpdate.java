/*
 * Reports a failed delete or save to an ElementResultListener from a coroutine body. invokeSuspend
 * sends DELETE_FAILED when kind is 0 and SAVE_FAILED for any other kind. invoke builds a fresh
 * copy through create and runs that body once, with Unit as the resumed value.
 */
package app.elements;

import continuation.Continuation;
import coroutines.CoroutineScope;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import status.DeleteResult;
import status.ElementResultListener;
import u9.b_2;

public final class ElementStatusUpdate extends SuspendLambda implements Function2 {
   public final int kind;
   public final ElementResultListener element;

   public ElementStatusUpdate(ElementResultListener element, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.element = element;
   }

   @Override
   public Object invokeSuspend(Object result) {
      switch(this.kind) {
      case 0:
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         b_2.H(result);
         this.element.onResult(DeleteResult.DELETE_FAILED);
         return Unit.INSTANCE;
      default:
         suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         b_2.H(result);
         this.element.onResult(DeleteResult.SAVE_FAILED);
         return Unit.INSTANCE;
      }

   }

   @Override
    public Continuation create(Object value, Continuation completion) {
      // The copy keeps the listener and ignores value, and it folds any non-zero kind into 1,
      // which invokeSuspend treats like every other non-zero kind.
      switch(this.kind) {
      case 0:
         return (Continuation)(new ElementStatusUpdate(this.element, completion, 0));
      default:
         return (Continuation)(new ElementStatusUpdate(this.element, completion, 1));
      }

   }

   @Override
   public Object invoke(Object scope, Object completion) {
      // invokeSuspend here returns Unit without suspending, so the listener is called directly on
      // the thread that calls invoke.
      return ((ElementStatusUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
