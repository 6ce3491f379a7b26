/*
 * A row click runs three steps in order: hide the keyboard through the parent view, flip the row's
 * switch, then ask the adapter to toggle the source.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.dalsatix.maps.MapSource;
import com.dalsatix.subviews.SaveRouteDialog;
import com.dalsatix.uiUtil.UIUtils;

/** A map source row: flips its switch (a row click does not) and adds or removes the source. */
public class SourceRowClickListener implements View.OnClickListener {
    public final SaveRouteDialog.MapSourceAdapter adapter;
    public final ViewGroup parent;
    public final Switch checkbox;
    public final MapSource source;

    public SourceRowClickListener(SaveRouteDialog.MapSourceAdapter adapter, ViewGroup parent, Switch checkbox, MapSource source) {
        this.adapter = adapter;
        this.parent = parent;
        this.checkbox = checkbox;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        UIUtils.hideKeyboard(parent);
        // The switch is flipped before toggleSource runs, so the switch passed to it already shows
        // the new state.
        checkbox.setChecked(!checkbox.isChecked());
        adapter.toggleSource(source, checkbox);
    }
}
