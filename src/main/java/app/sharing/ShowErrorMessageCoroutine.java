/*
 * Coroutine body that shows one of two folder-relationship error messages through
 * FolderUtil.showInvalidRelationshipError. The field i picks the variant: 0 gives the
 * shared-folder-inside-shared-folder message, and any other value gives the relationship-loop
 * message. invoke builds a fresh instance with create and runs it at once by calling invokeSuspend
 * with Unit.
 */
package app.sharing;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class ShowErrorMessageCoroutine extends mn.i_2 implements Function2 {
    public final int i;
    public final FolderUtil host;
    public final Context context;

    public ShowErrorMessageCoroutine(FolderUtil host, Context context, kn.d_2 continuation, int i) {
        super(2, continuation);
        this.i = i;
        this.host = host;
        this.context = context;
    }

    @Override
    public final kn.d_2 create(Object data, kn.d_2 continuation) {
        // Copies host and context into a new instance for the given continuation. Any i other than
        // 0 becomes 1, so an i of 5 yields variant 1, which still shows the loop message.
        switch (this.i) {
            case 0: {
                Context requestedContext = this.context;
                return new ShowErrorMessageCoroutine(this.host, requestedContext, continuation, 0);
            }
            default: {
                Context requestedContext = this.context;
                return new ShowErrorMessageCoroutine(this.host, requestedContext, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object data, Object argument) {
        int id = this.i;
        vq.c0_2 target = (vq.c0_2) data;
        kn.d_2 callback = (kn.d_2) argument;
        switch (id) {
            case 0: {
                return ((ShowErrorMessageCoroutine) create(target,
                        callback)).invokeSuspend(kotlin.Unit.a);
            }
            default: {
                return ((ShowErrorMessageCoroutine) create(target,
                        callback)).invokeSuspend(kotlin.Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object data) {
        int id = this.i;
        Context requestedContext = this.context;
        // Neither branch suspends: each shows its message and returns Unit at once.
        switch (id) {
            case 0: {
                ln.a_2 token = ln.a_2.COROUTINE_SUSPENDED;
                u9.b_2.H(data);
                FolderUtil.showInvalidRelationshipError(requestedContext, com.dalsatix.android.gaiagps.pro.R.string.invalid_shared_folder_in_shared_folder_error_message);
                return kotlin.Unit.a;
            }
            default: {
                ln.a_2 token = ln.a_2.COROUTINE_SUSPENDED;
                u9.b_2.H(data);
                FolderUtil.showInvalidRelationshipError(requestedContext, com.dalsatix.android.gaiagps.pro.R.string.invalid_relationship_loop_error_message);
                return kotlin.Unit.a;
            }
        }
    }
}
