package unnamed;

import android.view.View;

import com.dalsatix.subviews.SaveRouteDialog;

/** The title field: a click opens the list of suggested titles. */
public class TitleClickListener implements View.OnClickListener {
    public final SaveRouteDialog dialog;

    public TitleClickListener(SaveRouteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.titleEdit.showDropDown();
    }
}
