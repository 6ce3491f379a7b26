/*
 * Suspend lambda whose mode picks one of two file results. Mode 0 returns the photos directory
 * under the app's internal files dir, creating it if absent. Any other mode creates a new empty
 * file ending in _large.jpg in the app's external pictures directory. create copies the context
 * and mode into a fresh instance bound to the given completion. invoke calls create, then runs
 * invokeSuspend on the new instance with Unit.
 */
package app.photo;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhotoFileCreator extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 selects the photos directory; every other value takes the temp-file branch.
     */
    public final int mode;

    public final Context context;

    public PhotoFileCreator(Context context, kotlin.coroutines.Continuation continuation, int mode) {
        super(2, continuation);

        this.mode = mode;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        kotlin.coroutines.Continuation created;
        switch (mode) {
            case 0:
                created = new PhotoFileCreator(this.context, completion, 0);
                break;
            default:
                created = new PhotoFileCreator(this.context, completion, 1);
        }

        return created;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Object result;
        switch (mode) {
            case 0:
                result = ((PhotoFileCreator) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                break;
            default:
                result = ((PhotoFileCreator) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        return result;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object suspendCoroutineUninterceptedOrReturn = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        try {
            File file;
            switch (mode) {
                case 0:
                    // Throws if the incoming value is a failed Result; otherwise that value is not
                    // used.
                    kotlin.ResultKt.throwOnFailure(value);
                    file = new File(context.getFilesDir(), "photos");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    break;
                default:
                    kotlin.ResultKt.throwOnFailure(value);
                    // Locale.US keeps the digits ASCII on any device. The stamp has only second
                    // resolution, so createTempFile's own random part keeps names unique within
                    // one second.
                    String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)).format(new Date());
                    // If getExternalFilesDir returns null, createTempFile uses the system
                    // temporary directory instead. An IOException from it passes through the catch
                    // below.
                    File filename = File.createTempFile(timeStamp, "_large.jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                    if (filename == null) {
                        filename = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), timeStamp + "_large.jpg");
                    }

                    file = filename;
            }

            return file;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this cast is never checked at
        // runtime, and the original Throwable leaves with its own type.
        throw (T) thrown;
    }
}
