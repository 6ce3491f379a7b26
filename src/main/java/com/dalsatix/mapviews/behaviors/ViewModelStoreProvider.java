/*
 * Supplies a value by mode: 0 returns target as a MapBehavior, while any other mode expects target
 * to be another ViewModelStoreProvider wrapping a MapBehavior and returns that behavior's view
 * model store.
 */
package com.dalsatix.mapviews.behaviors;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider implements Function0 {
    public final int mode;
    public final Object target;

    public ViewModelStoreProvider(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return (MapBehavior) target;
            default:
                return ((MapBehavior) ((ViewModelStoreProvider) target).target).getViewModelStore();
        }
    }
}
