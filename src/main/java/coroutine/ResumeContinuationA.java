/*
 * Saved state for one suspending call of DiscoverFilter.filter: a saved value, a MutexHolder, the
 * last result and a resume label.
 */
package coroutine;

import continuations.ContinuationImpl;
import sync.MutexHolder;

public final class ResumeContinuationA extends ContinuationImpl {
    public Object savedValue;
    public MutexHolder resumeSource;
    public Object result;
    public int label;
    public final DiscoverFilter owner;

    public ResumeContinuationA(DiscoverFilter discoverFilter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = discoverFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so filter receives this same object
        // back and can read the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.filter(this);
    }

}
