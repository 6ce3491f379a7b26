/*
 * Resumes FileSourceOps.read by calling its static form with the stored ops instance and this
 * object, after recording the delivered value in result.
 */
package filesource;

import mn.c_2;
import okio.BufferedSource;

public final class SourceReadContinuation extends c_2 {
    public Object savedValue;
    public BufferedSource source;
    public Object result;
    public int label;
    public final FileSourceOps ops;

    public SourceReadContinuation(FileSourceOps fileSourceOps, c_2 completion) {
        super(completion);
        this.ops = fileSourceOps;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // read is static, so the ops instance goes in as an explicit argument.
        return FileSourceOps.read(this.ops, this);
    }
}
