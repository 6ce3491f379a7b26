/*
 * Implements eleven small coroutine blocks as one class, chosen by kind, each reporting an import
 * outcome through the controller's app. invoke builds a fresh instance for the same kind with
 * create and runs invokeSuspend on it at once; invokeSuspend never suspends and returns
 * Unit.INSTANCE from every branch. Kinds 0 and 5 pass toast_map_source_added to d4_2.S, 2 and 6
 * record an ImportFile button click, 4 and 9 show a file-size alert, and every other kind passes
 * error_importing_file to d4_2.S.
 */
package app.util3;

import com.google.android.gms.internal.measurement.d4_2;
import com.dalsatix.android.gaiagps.pro.R;

import kn.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ln.a_2;
import mn.i_2;
import app.sections.ViewUtils;
import app.newsletter.AnalyticsButton;
import u9.b_2;
import vq.c0_2;

public final class ImportStatusAction extends i_2 implements Function2 {
    /**
     * Selects the branch in all three methods; values outside 0 to 9 behave like 10.
     */
    public final int kind;
    /**
     * Supplies the app whose strings, main activity and context each branch uses.
     */
    public final MapImportController controller;

    @Override
    public final Object invokeSuspend(Object $result) {
        MapImportController controller = this.controller;
        // kind is final, so one instance always runs the same branch.
        switch (kind) {
            case 0:
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                // Every branch starts by passing $result to b_2.H before its own work.
                b_2.H($result);
                d4_2.S(R.string.toast_map_source_added, controller.getApp(), false);
                return Unit.INSTANCE;
            case 1:
                a_2 coroutineSingletons2 = a_2.COROUTINE_SUSPENDED;
                b_2.H($result);
                d4_2.S(R.string.error_importing_file, controller.getApp(), false);
                return Unit.INSTANCE;
            case 2:
                a_2 coroutineSingletons3 = a_2.COROUTINE_SUSPENDED;
                b_2.H($result);
                // Kinds 2 and 6 show nothing; they only call trackButtonClick with
                // AnalyticsButton.ImportFile on the main activity.
                controller.getApp().mainActivity.trackButtonClick(AnalyticsButton.ImportFile);
                return Unit.INSTANCE;
            case 3:
                a_2 coroutineSingletons4 = a_2.COROUTINE_SUSPENDED;
                b_2.H($result);
                d4_2.S(R.string.error_importing_file, controller.getApp(), false);
                return Unit.INSTANCE;
            case 4:
                a_2 coroutineSingletons5 = a_2.COROUTINE_SUSPENDED;
                b_2.H($result);
                // The limit shown is 4194304 bytes, that is 4 × 1024 × 1024, formatted by
                // UnitFormat.formatFileSize and inserted into import_error_invalid_file_size under
                // an error title.
                ViewUtils.showAlert(controller.getApp().getString(R.string.error), controller.getApp().getString(R.string.import_error_invalid_file_size, UnitFormat.formatFileSize(4194304L)));
                return Unit.INSTANCE;
            case 5:
                a_2 coroutineSingletons6 = a_2.COROUTINE_SUSPENDED;
                b_2.H($result);
                d4_2.S(R.string.toast_map_source_added, controller.getApp(), false);
                return Unit.INSTANCE;
            case 6:
                a_2 coroutineSingletons7 = a_2.COROUTINE_SUSPENDED;
                b_2.H($result);
                controller.getApp().mainActivity.trackButtonClick(AnalyticsButton.ImportFile);
                return Unit.INSTANCE;
            case 7:
                a_2 coroutineSingletons8 = a_2.COROUTINE_SUSPENDED;
                b_2.H($result);
                d4_2.S(R.string.error_importing_file, controller.getApp(), false);
                return Unit.INSTANCE;
            case 8:
                a_2 coroutineSingletons9 = a_2.COROUTINE_SUSPENDED;
                b_2.H($result);
                d4_2.S(R.string.error_importing_file, controller.getApp(), false);
                return Unit.INSTANCE;
            case 9:
                a_2 coroutineSingletons10 = a_2.COROUTINE_SUSPENDED;
                b_2.H($result);
                // Same alert as kind 4, but with a limit of 1048576 bytes, that is 1024 × 1024.
                ViewUtils.showAlert(controller.getApp().getString(R.string.error), controller.getApp().getString(R.string.import_error_invalid_file_size, UnitFormat.formatFileSize(1048576L)));
                return Unit.INSTANCE;
            default:
                a_2 coroutineSingletons11 = a_2.COROUTINE_SUSPENDED;
                b_2.H($result);
                // Any kind not listed, including 10 from create and negative values, takes this
                // error_importing_file branch.
                d4_2.S(R.string.error_importing_file, controller.getApp(), false);
                return Unit.INSTANCE;
        }
    }

    /**
     * kind and controller are both final, and create copies both into each new instance along with
     * the given completion.
     */
    public ImportStatusAction(MapImportController controller, d_2 $completion, int kind) {
        super(2, $completion);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        switch (this.kind) {
            case 0:
                return new ImportStatusAction(this.controller, completion, 0);
            case 1:
                return new ImportStatusAction(this.controller, completion, 1);
            case 2:
                return new ImportStatusAction(this.controller, completion, 2);
            case 3:
                return new ImportStatusAction(this.controller, completion, 3);
            case 4:
                return new ImportStatusAction(this.controller, completion, 4);
            case 5:
                return new ImportStatusAction(this.controller, completion, 5);
            case 6:
                return new ImportStatusAction(this.controller, completion, 6);
            case 7:
                return new ImportStatusAction(this.controller, completion, 7);
            case 8:
                return new ImportStatusAction(this.controller, completion, 8);
            case 9:
                return new ImportStatusAction(this.controller, completion, 9);
            default:
                // A kind outside 0 to 9 becomes 10, which reaches the same default branch in
                // invokeSuspend, so the outcome is unchanged.
                return new ImportStatusAction(this.controller, completion, 10);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The casts throw ClassCastException if the arguments are not a c0_2 and a d_2.
        c0_2 coroutineScope = (c0_2) value;
        d_2 continuation = (d_2) completion;
        // All branches are identical: a new instance bound to the given continuation runs
        // invokeSuspend with Unit.INSTANCE, so the receiver's own invokeSuspend is not run.
        switch (this.kind) {
            case 0:
                return ((ImportStatusAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ImportStatusAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ImportStatusAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ImportStatusAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ImportStatusAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ImportStatusAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ImportStatusAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ImportStatusAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ImportStatusAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ImportStatusAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ImportStatusAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
