package app.continuation;

import coroutine.SuspendFunction;
import mn.c_2;

// Continuation for the owner's suspend function; each resume calls back into it.
public final class SuspendRunner extends c_2 {
    public final SuspendFunction owner;
    public java.lang.Object result;
    public int stateFlags;

    public SuspendRunner(SuspendFunction owner, c_2 context) {
        super(context);
        this.owner = owner;
    }

    @java.lang.Override
    public final java.lang.Object invokeSuspend(java.lang.Object data) {
        // Set before calling the owner, which receives this continuation and can read the resumed
        // value and flag from it.
        this.result = data;
        // High bit marks this continuation as being resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
