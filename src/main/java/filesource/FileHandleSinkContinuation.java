/*
 * Re-enters FileHandleOps.writeToHandle on each resumption, passing itself so that method can
 * reload the handles, sink and step value kept in these fields.
 */
package filesource;

import mn.c_2;
import okio.BufferedSink;
import okio.FileHandle;

public final class FileHandleSinkContinuation extends c_2 {
    public FileHandle handle;
    public FileHandle secondHandle;
    public BufferedSink sink;
    public Object result;
    public int label;
    public final FileHandleOps ops;

    public FileHandleSinkContinuation(FileHandleOps fileHandleOps, c_2 completion) {
        super(completion);
        this.ops = fileHandleOps;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // Null goes in as the first argument, and the method's return value is handed back
        // unchanged.
        return this.ops.writeToHandle(null, this);
    }
}
