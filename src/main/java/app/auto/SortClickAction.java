/*
 * Click handler for a CarSortScreen's options that sets the sort mode from the variant: 0
 * distance, 1 newest, 2 title, and any other value length. It only calls setSortMode, so any
 * re-sorting or redraw that follows depends on CarSortScreen.
 */
package app.auto;

import androidx.car.app.model.OnClickListener;

import app.car.SortMode;

public final class SortClickAction implements OnClickListener {
    public final int variant;
    public final CarSortScreen $sorter;

    public SortClickAction(CarSortScreen carSortScreen, int i) {
        this.variant = i;
        this.$sorter = carSortScreen;
    }

    @Override // androidx.car.app.model.OnClickListener
    public final void onClick() {
        int i = this.variant;
        CarSortScreen carSortScreen = this.$sorter;
        switch (i) {
            case 0:
                carSortScreen.setSortMode(SortMode.DISTANCE);
                break;
            case 1:
                carSortScreen.setSortMode(SortMode.NEWEST);
                break;
            case 2:
                carSortScreen.setSortMode(SortMode.TITLE);
                break;
            default:
                carSortScreen.setSortMode(SortMode.LENGTH);
                break;
        }
    }
}
