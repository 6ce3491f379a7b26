/*
 * Two-argument coroutine body that reports the end of routing for one segment. It logs through
 * RouteBuilder.logger how long the segment took, as "completed" for action 0 or "failed" for any
 * other code, and then passes the segment to the line's onRouted in both cases. create copies the
 * segment, start time and line into a new instance, and invoke runs that instance at once with
 * Unit.
 */
package com.dalsatix.mapviews.behaviors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.slf4j.Logger;

public final class RoutingCompletionCoroutine extends mn.i_2 implements Function2 {

    public final int action;

    public final RoutePlanningLineSegment segment;

    public final long startTime;

    public final RoutePlanningLine line;

    public RoutingCompletionCoroutine(RoutePlanningLineSegment routePlanningLineSegment, long startTime,
                                      RoutePlanningLine routePlanningLine,
                                      kn.d_2 continuation, int action) {
        super(2, continuation);
        this.action = action;
        this.segment = routePlanningLineSegment;
        this.startTime = startTime;
        this.line = routePlanningLine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        ln.a_2 coroutine_suspended = ln.a_2.COROUTINE_SUSPENDED;

        u9.b_2.H($result);

        Logger logger = RouteBuilder.logger;

        switch (action) {
            case 0: {
                // Elapsed time is the current wall clock minus startTime, so startTime must be a
                // System.currentTimeMillis value. For example, a startTime of 1000 and a current
                // time of 1250 log "completed in 250 ms".
                logger.info(new StringBuilder("Routing of segment ").append(segment.segmentId)
                        .append(" completed in ").append(System.currentTimeMillis() - startTime)
                        .append(" ms").toString());

                line.onRouted(segment);

                return Unit.INSTANCE;
            }
            default: {
                logger.info(new StringBuilder("Routing of segment ").append(segment.segmentId)
                        .append(" failed in ").append(System.currentTimeMillis() - startTime)
                        .append(" ms").toString());

                line.onRouted(segment);

                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final kn.d_2 create(Object object, kn.d_2 continuation) {
        switch (action) {
            case 0: {
                return new RoutingCompletionCoroutine(segment, startTime, line, continuation, 0);
            }
            default: {
                // Codes above 0 all become 1, which logs the same failure text.
                return new RoutingCompletionCoroutine(segment, startTime, line, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        switch (action) {
            case 0: {
                // Arguments of other types throw ClassCastException at the casts.
                return ((RoutingCompletionCoroutine) create((vq.c0_2) object1,
                        (kn.d_2) object2)).
                        invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((RoutingCompletionCoroutine) create((vq.c0_2) object1,
                        (kn.d_2) object2)).
                        invokeSuspend(Unit.INSTANCE);
            }
        }
    }

}
