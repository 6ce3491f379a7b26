/*
 * Editor action listener that never consumes the action: every type returns false, so the text
 * view's default handling still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dalsatix.activities.mapmenu.MapPresetSearchView;
import com.dalsatix.search.LayerSearchView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int type;

    public SearchEditorActionListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Types 0 to 2 read a static field of MapPresetSearchView, and every other type reads one
        // of LayerSearchView. In every case the value read is discarded, and the result is false.
        switch (this.type) {
            case 0: {
                int marker = MapPresetSearchView.classInitTrigger;
                return false;
            }
            case 1: {
                int marker = MapPresetSearchView.classInitTrigger;
                return false;
            }
            case 2: {
                int marker = MapPresetSearchView.classInitTrigger;
                return false;
            }
            case 3: {
                int marker = LayerSearchView.classInitTrigger;
                return false;
            }
            case 4: {
                int marker = LayerSearchView.classInitTrigger;
                return false;
            }
            default: {
                int marker = LayerSearchView.classInitTrigger;
                return false;
            }
        }
    }
}
