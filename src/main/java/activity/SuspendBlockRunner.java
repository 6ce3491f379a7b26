/*
 * Coroutine body that calls a stored Function0 and finishes with Unit without ever suspending. The
 * coroutine machinery calls create to get a fresh instance bound to a new continuation; invoke
 * chains create and then invokeSuspend with Unit as the starting result. Each fresh instance
 * carries the block and the variant number along.
 */
package activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

// Every variant runs the block once and completes.
public final class SuspendBlockRunner extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * create keeps variants 0 to 3 as they are; any other value becomes 4 in the copy, so a runner
    * built with 7 yields a copy with 4.
    */
   public final int variant;
   public final Function0 block;

   public SuspendBlockRunner(Function0 block, Continuation continuation, int variant) {
      // Arity 2 matches the Function2 shape of scope plus continuation.
      super(2, continuation);
      this.variant = variant;
      this.block = block;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch (variant) {
         case 0:
            return new SuspendBlockRunner(block, continuation, 0);
         case 1:
            return new SuspendBlockRunner(block, continuation, 1);
         case 2:
            return new SuspendBlockRunner(block, continuation, 2);
         case 3:
            return new SuspendBlockRunner(block, continuation, 3);
         default:
            return new SuspendBlockRunner(block, continuation, 4);
      }
   }

   @Override
   public final Object invoke(Object scopeArg, Object continuationArg) {
      int variant = this.variant;
      // The arguments must be a CoroutineScope and a Continuation, or these casts throw
      // ClassCastException.
      CoroutineScope scope = (CoroutineScope) scopeArg;
      Continuation continuation = (Continuation) continuationArg;
      switch (variant) {
         case 0:
            // Runs on a new instance from create, so this one's coroutine state is never reused.
            return ((SuspendBlockRunner) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((SuspendBlockRunner) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((SuspendBlockRunner) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
         case 3:
            return ((SuspendBlockRunner) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((SuspendBlockRunner) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int variant = this.variant;
      Function0 block = this.block;
      switch (variant) {
         case 0:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               // Rethrows if the resumption result is a failure, so the block does not run after a
               // failed start.
               ResultKt.throwOnFailure(result);
               // The block's return value is discarded; the caller always receives Unit.
               block.invoke();
               return Unit.INSTANCE;
            }
         case 1:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               block.invoke();
               return Unit.INSTANCE;
            }
         case 2:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               block.invoke();
               return Unit.INSTANCE;
            }
         case 3:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               block.invoke();
               return Unit.INSTANCE;
            }
         default:
            {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               block.invoke();
               return Unit.INSTANCE;
            }
      }
   }
}
