/*
 * Acts as a no-argument Kotlin function that, when invoked, reads one of three dimension resources
 * through the owning behavior's application context and returns it as a boxed float. The offset
 * type chosen at construction decides which dimension is read.
 */
package app.maneuver;

import com.dalsatix.android.gaiagps.pro.R;

import kotlin.jvm.functions.Function0;

/**
 * supplies the drawer and steps view offsets
 */

public final class DrawerOffsetProvider implements Function0 {

    /**
     * 0 selects the hidden details drawer offset, 1 the fully hidden drawer offset, and any other
     * value the hidden steps view offset.
     */
    public final int offsetType;

    public final TurnByTurnRoutingBehavior owner;

    public DrawerOffsetProvider(TurnByTurnRoutingBehavior behavior, int value) {
        this.offsetType = value;
        this.owner = behavior;
    }

    @Override
    public final Object invoke() {
        float value;

        switch (this.offsetType) {
            case 0 :
                value =
                owner.getApp().context.getResources().getDimension(R.dimen.hidden_details_drawer_offset);
                break;
            case 1 :
                value =
                owner.getApp().context.getResources().getDimension(R.dimen.fully_hidden_details_drawer_offset);
                break;
            default :
                value =
                owner.getApp().context.getResources().getDimension(R.dimen.hidden_steps_view_offset);
        }

        return (float) value;
    }
}
