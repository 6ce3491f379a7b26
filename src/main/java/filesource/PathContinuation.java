/*
 * Re-enters FileSystemOps.processPath on each resumption, passing itself so the ops, path and
 * saved values kept in these fields travel with the call.
 */
package filesource;

import mn.c_2;
import okio.Path;

public final class PathContinuation extends c_2 {
    public FileSystemOps systemOps;
    public Object savedValue;
    public Path path;
    public Object otherValue;
    public Object result;
    public int label;
    public final FileSystemOps ops;

    public PathContinuation(FileSystemOps fileSystemOps, c_2 completion) {
        super(completion);
        this.ops = fileSystemOps;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes label negative while its lower bits stay untouched.
        this.label |= 0x80000000;
        return this.ops.processPath(null, this);
    }
}
