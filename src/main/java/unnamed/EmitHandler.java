/*
 * Collects flow values in one of two ways chosen by kind. Kind 0 treats each value as a Rect and
 * sets it as the picture-in-picture source hint on the target Activity. Any other kind adds each
 * value to the target Collection. Both return Unit at once and never suspend.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import androidx.activity.Api26Impl;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitHandler implements FlowCollector {
    public final Object target;
    public final int kind;

    public EmitHandler(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Rect rect = (Rect) value;
                Api26Impl.INSTANCE.setPipParamsSourceRectHint((Activity) this.target, rect);
                return Unit.INSTANCE;
            }

            default: {
                Collection collection = (Collection) this.target;
                collection.add(value);
                return Unit.INSTANCE;
            }
        }
    }
}
