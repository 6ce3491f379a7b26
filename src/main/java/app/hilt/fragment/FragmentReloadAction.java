/*
 * Kotlin function object that refreshes a saved-list fragment's sync status and returns Unit. Kind
 * 0 casts its argument to Integer and any other kind casts it to ScreenEvent, so a value of the
 * other type throws ClassCastException. Both variants then call updateSyncStatus.
 */
package app.hilt.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.sync3.ScreenEvent;

import org.slf4j.Logger;

public final class FragmentReloadAction implements Function1 {
    /**
     * Set at construction. It only decides which argument type invoke will accept.
     */
    public final int kind;
    public final BaseSavedListFragment fragment;

    public FragmentReloadAction(BaseSavedListFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        BaseSavedListFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Integer num = (Integer) obj;
                Logger logger = BaseSavedListFragment.logger;
                fragment.updateSyncStatus();
                return Unit.INSTANCE;
            default:
                ScreenEvent event = (ScreenEvent) obj;
                Logger logger2 = BaseSavedListFragment.logger;
                fragment.updateSyncStatus();
                return Unit.INSTANCE;
        }
    }
}
