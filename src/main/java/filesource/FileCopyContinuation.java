/*
 * Re-enters FileSystemOps.copy whenever resumed, passing itself so copy can read and update the
 * state it keeps in these public fields.
 */
package filesource;

import mn.c_2;

public final class FileCopyContinuation extends c_2 {
    public FileSystemOps systemOps;
    public FileSourceOps sourceOps;
    public boolean flag;
    public Object result;
    public int label;
    public final FileSystemOps ops;

    public FileCopyContinuation(FileSystemOps fileSystemOps, c_2 completion) {
        super(completion);
        this.ops = fileSystemOps;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set; the lower bits keep whatever step value copy stored.
        this.label |= 0x80000000;
        return this.ops.copy(null, this);
    }
}
