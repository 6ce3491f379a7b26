package app.util3;

import com.dalsatix.android.gaiagps.pro.R;

import kn.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ln.a_2;
import mn.i_2;
import u9.b_2;
import vq.c0_2;

import app.sections.ViewUtils;

/**
 * Shows the "not syncable" warning for fileName. Both kinds show the same alert.
 */
public final class ImportFileTask extends i_2 implements Function2 {
    public final int kind;
    public final MapImportController controller;
    public final String fileName;

    public ImportFileTask(MapImportController controller, String fileName, d_2 $completion, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.fileName = fileName;
        super(2, $completion);
    }

    /**
     * Kind 0 stays 0. Any other kind becomes 1, which takes the default branch.
     */
    @Override
    public final d_2 create(Object value, d_2 completion) {
        switch (this.kind) {
            case 0:
                return new ImportFileTask(this.controller, this.fileName, completion, 0);
            default:
                return new ImportFileTask(this.controller, this.fileName, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        c0_2 coroutineScope = (c0_2) value;
        d_2 p2 = (d_2) completion;
        switch (this.kind) {
            case 0:
                return ((ImportFileTask) create(coroutineScope, p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ImportFileTask) create(coroutineScope, p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        MapImportController mapImportController = this.controller;
        String string = this.fileName;
        switch (kind) {
            case 0:
                b_2.H($result);
                // fileName is the first format argument and the size is the second. 102400 bytes
                // is 100 × 1024. Both branches hard-code this value, so each must be edited on its
                // own.
                ViewUtils.showAlert(mapImportController.getApp().getString(R.string.warning_title), mapImportController.getApp().getString(R.string.import_warning_not_syncable, string, UnitFormat.formatFileSize(102400L)));
                break;
            default:
                b_2.H($result);
                ViewUtils.showAlert(mapImportController.getApp().getString(R.string.warning_title), mapImportController.getApp().getString(R.string.import_warning_not_syncable, string, UnitFormat.formatFileSize(102400L)));
                break;
        }
        return Unit.INSTANCE;
    }
}
