/*
 * Click handler on a CarSearchScreen that opens its filter screen for variant 0 and its sort
 * screen for any other variant. Each click asks the matching provider on the search screen for a
 * screen and pushes it onto that search screen's manager.
 */
package app.auto;

import androidx.car.app.Screen;
import androidx.car.app.model.OnClickListener;

public final class PushScreenAction implements OnClickListener {
    public final int variant;
    public final CarSearchScreen this$0;

    public PushScreenAction(CarSearchScreen carSearchScreen, int i) {
        this.variant = i;
        this.this$0 = carSearchScreen;
    }

    @Override // androidx.car.app.model.OnClickListener
    public final void onClick() {
        switch (this.variant) {
            case 0:
                CarSearchScreen carSearchScreen = this.this$0;
                carSearchScreen.getScreenManager().push((Screen) carSearchScreen.searchFilterScreenProvider.get());
                return;
            default:
                CarSearchScreen carSearchScreen2 = this.this$0;
                carSearchScreen2.getScreenManager().push((Screen) carSearchScreen2.searchSortScreenProvider.get());
                return;
        }
    }
}
