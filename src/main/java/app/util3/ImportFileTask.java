/*
 * Shows one of two string resources on the MainActivity through d4_2.S, picked by the stage number
 * fixed at construction. invoke makes a copy through create for the given continuation and runs
 * invokeSuspend on it with Unit. create carries the stage into that copy, so the message depends
 * only on the stage. Stages 1 and 3 give the importing message, and every other stage gives the
 * error message.
 */
package app.util3;

import com.google.android.gms.internal.measurement.d4_2;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.android.gaiagps.pro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImportFileTask extends mn.i_2 implements Function2 {
    public final MainActivity $activity;
    public final int stage;

    public ImportFileTask(MainActivity mainActivity, kn.d_2 continuation, int stage) {
        super(2, continuation);
        this.$activity = mainActivity;
        this.stage = stage;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        vq.c0_2 scope = (vq.c0_2) coroutineScope;
        kn.d_2 completion = (kn.d_2) continuation;
        // All six branches do the same thing; the stage only matters later, in create and
        // invokeSuspend.
        switch (stage){
            case 0:
                return ((ImportFileTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ImportFileTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ImportFileTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ImportFileTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ImportFileTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ImportFileTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kn.d_2 create(Object value, kn.d_2 continuation) {
        // Stages 0 to 4 are copied as they are, and any other value, such as 7 or -1, becomes 5 in
        // the copy; either way the message stays the error one.
        switch (stage){
            case 0:
                return new ImportFileTask(this.$activity, continuation, 0);
            case 1:
                return new ImportFileTask(this.$activity, continuation, 1);
            case 2:
                return new ImportFileTask(this.$activity, continuation, 2);
            case 3:
                return new ImportFileTask(this.$activity, continuation, 3);
            case 4:
                return new ImportFileTask(this.$activity, continuation, 4);
            default:
                return new ImportFileTask(this.$activity, continuation, 5);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
        u9.b_2.H(result);

        MainActivity mainActivity = this.$activity;
        switch (stage) {
            case 1:
            case 3: {
                int i = R.string.importing_file;
                // The false argument is passed unchanged on both paths; only the resource differs.
                d4_2.S(i, mainActivity, false);
                break;
            }
            default: {
                int i = R.string.error_importing_file;
                d4_2.S(i, mainActivity, false);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
