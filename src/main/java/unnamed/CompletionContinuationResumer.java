/*
 * Adapts a (result, throwable) completion callback to a Kotlin continuation. A success resumes the
 * continuation with the result value, and a failure resumes it with a failure Result. The function
 * always returns Unit.
 */
package unnamed;

import java.util.concurrent.CompletionException;
import java.util.function.BiFunction;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class CompletionContinuationResumer implements BiFunction {

    @JvmField
    @Nullable
    public volatile Continuation<Object> cont;

    @Override
    public final Object apply(Object result, Object throwable) {
        Throwable exception = (Throwable) throwable;
        // The volatile field is read once, so the null check and the resume use the same reference
        // even if another thread clears the field. With no continuation nothing is resumed.
        Continuation<Object> cont = this.cont;
        if (cont != null) {
            if (exception == null) {
                cont.resumeWith((result));
            } else {
                Result.Companion companion2 = Result.Companion;
                Throwable throwable2 = exception;
                // Unwrap the original failure from a CompletionException when it carries one
                if (exception instanceof CompletionException) {
                    Throwable cause = exception.getCause();
                    if (cause != null) {
                        throwable2 = cause;
                    }
                }
                cont.resumeWith((ResultKt.createFailure(throwable2)));
            }
        }
        return Unit.INSTANCE;
    }

}
