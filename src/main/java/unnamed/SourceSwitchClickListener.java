/*
 * Handles a click on the switch itself: it only hides the keyboard and calls the adapter's toggle,
 * because the switch has already changed its state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.dalsatix.maps.MapSource;
import com.dalsatix.subviews.SaveRouteDialog;
import com.dalsatix.uiUtil.UIUtils;

/** A map source row's switch, already flipped by the click: adds or removes the source. */
public class SourceSwitchClickListener implements View.OnClickListener {
    public final SaveRouteDialog.MapSourceAdapter adapter;
    public final ViewGroup parent;
    public final MapSource source;
    public final Switch checkbox;

    public SourceSwitchClickListener(SaveRouteDialog.MapSourceAdapter adapter, ViewGroup parent, MapSource source, Switch checkbox) {
        this.adapter = adapter;
        this.parent = parent;
        this.source = source;
        this.checkbox = checkbox;
    }

    @Override
    public void onClick(View v) {
        UIUtils.hideKeyboard(parent);
        // Flipping the switch here as well would undo the user's tap, so the switch is passed on
        // unchanged.
        adapter.toggleSource(source, checkbox);
    }
}
