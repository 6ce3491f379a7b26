package unnamed;

import android.view.View;
import android.widget.RadioButton;

import com.dalsatix.subviews.SaveRouteDialog;

/**
 * A resolution radio button: its zoom becomes the download's max zoom, only it stays checked, and
 * the rows and the total size are refreshed.
 */
public class ResolutionClickListener implements View.OnClickListener {
    public final SaveRouteDialog dialog;
    public final View view;
    public final int resId;

    public ResolutionClickListener(SaveRouteDialog dialog, View view, int resId) {
        this.dialog = dialog;
        this.view = view;
        this.resId = resId;
    }

    @Override
    public void onClick(View v) {
        dialog.getDownloader().setSelectedMaxZoom((short) SaveRouteDialog.resolutions.get(resId));
        for (int i = 0; i < SaveRouteDialog.resolutions.size(); i++) {
            int id = SaveRouteDialog.resolutions.keyAt(i);
            ((RadioButton) view.findViewById(id)).setChecked(id == resId);
        }
        dialog.listAdapter.notifyDataSetChanged();
        dialog.updateTotalSize();
    }
}
