/*
 * Continuation object that resumes RouteBuilder.routeSimplifiedSegments: on resumption it records
 * the result, sets the sign bit of flags and calls that method again with itself as the
 * continuation.
 */
package com.dalsatix.mapviews.behaviors;

public final class LoaderContinuation extends mn.c_2 {

    public final RouteBuilder outer;

    public int flags;

    public Object result;

    public LoaderContinuation(RouteBuilder routeBuilderParam, mn.c_2 continuation) {
        super(continuation);
        outer = routeBuilderParam;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return RouteBuilder.routeSimplifiedSegments(outer, null, false, this);
    }
}
