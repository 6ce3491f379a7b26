package unnamed;

import android.view.View;

import com.dalsatix.uiUtil.SavedListRow;

/**
 * Click listener of a saved-list row's optional views. Kind 0 is the enabled toggle and hands the
 * tap to the row's enabledToggled; any other kind is the row header, which only takes the tap so
 * that it does not reach the row.
 */
public final class SavedListRowClickListener implements View.OnClickListener {
    public final SavedListRow row;
    public final int kind;

    public SavedListRowClickListener(SavedListRow row, int kind) {
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            row.enabledToggled();
        }
    }
}
