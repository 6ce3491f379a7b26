/*
 * Adapts a Kotlin callback to java.util.function.Consumer, routing each download result to
 * TrackDirectionDownloader's success or failure notifier according to the kind fixed at
 * construction.
 */
package com.dalsatix.directions;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

public final class TrackDirectionResultConsumer implements Consumer {
    public final Function1 callback;
    // 0 forwards the result as a success, anything else as a failure
    public final int kind;

    public TrackDirectionResultConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 callback = this.callback;
        // The cast happens before the switch, so an argument of another type throws
        // ClassCastException whichever kind is set.
        TrackDirectionDownloadResult result = (TrackDirectionDownloadResult) obj;
        switch (kind) {
            case 0:
                TrackDirectionDownloader.notifySuccess(callback, result);
                return;
            default:
                TrackDirectionDownloader.notifyFailure(callback, result);
                return;
        }
    }
}
