/*
 * Kotlin coroutine continuation frame for FormatUtilsKt.getLocalizedDistance. Its fields keep
 * locals across suspension. invokeSuspend stores the result, sets label's top bit and re-enters
 * the function with this frame.
 */
package app.converter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountViewModel extends ContinuationImpl {
    public Object value;
    public FormatUtilsKt scale;
    public Object savedValue;
    public int label;
    public final FormatUtilsKt utils;

    public AccountViewModel(FormatUtilsKt utils, Continuation continuation) {
        super(continuation);
        this.utils = utils;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        label |= Integer.MIN_VALUE;
        return utils.getLocalizedDistance(null, this);
    }
}
