/*
 * Repository contract whose methods each take a ResultCallback as the last argument and return
 * Object. One yields PendingData for a RywCondition, one resolves conditions by a string id, and
 * one stores RywData under a string and a RywKey.
 */
package app.ryw;

import awaiting.PendingData;

import coroutine.ResultCallback;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import rywdata.RywData;

public interface RywDataRepository {

    Object getRywDataFromAwaitableCondition(@NotNull RywCondition rywCondition, @NotNull ResultCallback<? super PendingData> continuation);

    Object resolveConditionsWithID(@NotNull String str, @NotNull ResultCallback<? super Unit> continuation);

    Object setRywData(@NotNull String str, @NotNull RywKey key, @NotNull RywData rywData, @NotNull ResultCallback<? super Unit> continuation);
}
