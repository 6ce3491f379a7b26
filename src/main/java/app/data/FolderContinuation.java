/*
 * Holds the suspended state of Folder.syncRecursively and re-enters that method with itself when
 * resumed.
 */
package app.data;

import com.dalsatix.locations.Folder;

public final class FolderContinuation extends coroutineimpl.ContinuationImpl {
    public FolderContinuation(Folder folder, coroutineimpl.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = folder;
    }

    public final Folder this$0;
    public boolean flag;
    public int label;
    public Object savedState;
    public Object savedArg;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so syncRecursively can tell this resumed state object from a
        // fresh caller's continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncRecursively(false, this);
    }
}
