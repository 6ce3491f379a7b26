package app.util3;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.util.ActivityKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.sections.ViewUtils;

/**
 * One class serves several import stages. The stage is fixed at construction and chooses which
 * message invokeSuspend shows.
 * A task built with a controller instead shows the "not syncable" warning for fileName. Both kinds
 * show the same alert.
 */
public final class ImportFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $activity;
    public final int stage;
    public final int kind;
    public final MapImportController controller;
    public final String fileName;

    public ImportFileTask(MainActivity mainActivity, Continuation continuation, int stage) {
        super(2, continuation);
        this.$activity = mainActivity;
        this.stage = stage;
        this.kind = -1;
        this.controller = null;
        this.fileName = null;
    }

    public ImportFileTask(MapImportController controller, String fileName, Continuation $completion, int kind) {
        super(2, $completion);
        this.kind = kind;
        this.controller = controller;
        this.fileName = fileName;
        this.$activity = null;
        this.stage = -1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        if (this.controller != null) {
            CoroutineScope scope = (CoroutineScope) coroutineScope;
            Continuation p2 = (Continuation) continuation;
            switch (this.kind) {
                case 0:
                    return ((ImportFileTask) create(scope, p2)).invokeSuspend(Unit.INSTANCE);
                default:
                    return ((ImportFileTask) create(scope, p2)).invokeSuspend(Unit.INSTANCE);
            }
        }
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Continuation completion = (Continuation) continuation;
        // Every branch does the same thing; the stage matters only in create and invokeSuspend.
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
    public final Continuation create(Object value, Continuation continuation) {
        if (this.controller != null) {
            // Kind 0 stays 0. Any other kind becomes 1, which takes the default branch.
            switch (this.kind) {
                case 0:
                    return new ImportFileTask(this.controller, this.fileName, continuation, 0);
                default:
                    return new ImportFileTask(this.controller, this.fileName, continuation, 1);
            }
        }
        // Stages 0 to 4 are kept, but any other value becomes 5. A copy of a stage-7 task
        // therefore runs as stage 5, which invokeSuspend handles like 7 through its default
        // branch.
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
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.controller != null) {
            MapImportController mapImportController = this.controller;
            String string = this.fileName;
            switch (kind) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // fileName is the first format argument and the size is the second. 102400 bytes
                    // is 100 × 1024. Both branches hard-code this value, so each must be edited on its
                    // own.
                    ViewUtils.showAlert(mapImportController.getApp().getString(R.string.warning_title), mapImportController.getApp().getString(R.string.import_warning_not_syncable, string, UnitFormat.formatFileSize(102400L)));
                    break;
                default:
                    ResultKt.throwOnFailure(result);
                    ViewUtils.showAlert(mapImportController.getApp().getString(R.string.warning_title), mapImportController.getApp().getString(R.string.import_warning_not_syncable, string, UnitFormat.formatFileSize(102400L)));
                    break;
            }
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);

        MainActivity mainActivity = this.$activity;
        // Only stages 1 and 3 show the importing message. Every other stage, including 0, 2, 4 and
        // 5, shows the error message.
        switch (stage) {
            case 1:
            case 3: {
                int i = R.string.importing_file;
                ActivityKt.showDefaultToast(mainActivity, i, false);
                break;
            }
            default: {
                int i = R.string.error_importing_file;
                ActivityKt.showDefaultToast(mainActivity, i, false);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
