/*
 * Opens a stream on zipUri through the ContentResolver of the view model's application. Variant 0
 * opens it for writing and any other variant for reading, and the stream is the coroutine's
 * result. invoke builds a fresh instance with create and runs invokeSuspend on it with Unit.
 * Checked exceptions thrown by the resolver, such as a missing file, leave through sneakyThrow as
 * they are, without being wrapped.
 */
package app.ui2;

import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenStreamSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final FileCopyViewModel viewModel;
    public final Uri zipUri;

    public OpenStreamSuspendLambda(FileCopyViewModel fileCopyViewModel, Uri zipUri, kotlin.coroutines.Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = fileCopyViewModel;
        this.zipUri = zipUri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Any variant other than 0 becomes 1, so the copy opens an input stream.
        switch (this.variant) {
            case 0:
                return new OpenStreamSuspendLambda(this.viewModel, this.zipUri, continuation, 0);
        }
        Uri zipUri = this.zipUri;
        return new OpenStreamSuspendLambda(this.viewModel, zipUri, continuation, 1);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.variant) {
            case 0:
                return ((OpenStreamSuspendLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
        return ((OpenStreamSuspendLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (this.variant) {
                case 0:
                    // A failed resumption is rethrown here before any stream is opened.
                    kotlin.ResultKt.throwOnFailure(result);
                    return this.viewModel.getApp().getContentResolver().openOutputStream(this.zipUri);
                default:
                    kotlin.ResultKt.throwOnFailure(result);
                    return this.viewModel.getApp().getContentResolver().openInputStream(this.zipUri);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions from the content resolver without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
