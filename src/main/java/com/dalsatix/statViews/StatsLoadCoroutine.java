/*
 * A suspend lambda that runs one of two fragment tasks, chosen by mode. Mode 0 copies the current
 * stat views, tries to add a routing stat view, lays out the copy if that fails, and then updates
 * every view. Mode 1 opens the second stat bar with the picker items. Neither branch suspends.
 */
package com.dalsatix.statViews;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.slf4j.Logger;

public final class StatsLoadCoroutine extends SuspendLambda implements Function2 {
    public final int mode;
    public final MapStatBarFragment owner;

    public StatsLoadCoroutine(MapStatBarFragment mapStatBarFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.owner = mapStatBarFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new StatsLoadCoroutine(this.owner, continuation, 0);
            default:
                return new StatsLoadCoroutine(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke calls create to get a fresh copy with the same owner and mode, then runs it with
        // Unit as the resume value.
        switch (this.mode) {
            case 0:
                return ((StatsLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StatsLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        MapStatBarFragment mapStatBarFragment = this.owner;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the resume value is a failed Result, so nothing after
                // it runs on a failed resumption.
                ResultKt.throwOnFailure(obj);
                Logger logger = MapStatBarFragment.LOGGER;
                // This is a copy, so baseStatViews keeps the list from before the routing view,
                // even if statViews later changes.
                mapStatBarFragment.baseStatViews = new ArrayList(mapStatBarFragment.statViews);
                // A false result means no routing view was added, so the base list is laid out
                // here; on true, this coroutine does no layout of its own.
                if (!mapStatBarFragment.addRoutingStatView()) {
                    mapStatBarFragment.layoutStatViews(mapStatBarFragment.baseStatViews);
                }
                mapStatBarFragment.updateStatViews();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Logger logger2 = MapStatBarFragment.LOGGER;
                mapStatBarFragment.openStatBar2(mapStatBarFragment.getStatPickerItems());
                return Unit.INSTANCE;
        }
    }
}
