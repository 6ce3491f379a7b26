/*
 * Wraps a completion action so it can finish either a map SDK async operation or a Play services
 * task continuation. The SDK path runs the action only when the result carries no error text and
 * the action is non-null. The task path always runs the action and returns an already completed
 * task with a null result.
 */
package com.dalsatix.mapbox.mapstyles;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.AsyncOperationResultCallback;

import com.google.android.gms.tasks.Continuation;

import org.slf4j.Logger;

public final class StyleLoadCallback implements AsyncOperationResultCallback, Continuation {
    public final Runnable onComplete;

    public StyleLoadCallback(Runnable runnable) {
        this.onComplete = runnable;
    }

    public StyleLoadCallback(String label, Runnable runnable) {
        this.onComplete = runnable;
    }

    @Override
    public void run(Expected expected) {
        Logger logger = MapStyleLoader.logger;
        if (!TextUtils.isEmpty((CharSequence) expected.getError())) {
            String error = (String) expected.getError();
            logger.getClass();
        } else {
            logger.getClass();
            Runnable runnable = this.onComplete;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    @Override
    public Object then(Task task) {
        this.onComplete.run();
        return Tasks.forResult(null);
    }
}
