/*
 * Single-row list adapter that shows a delete button for a details screen. The row is inflated
 * once and cached in the details object's headerContainer, so every getView call returns that same
 * view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.dalsatix.R;
import com.dalsatix.activities.details.AbstractBaseDetails;

public final class DeleteRowAdapter extends BaseAdapter {

    public final AbstractBaseDetails details;

    public DeleteRowAdapter(AbstractBaseDetails abstractBaseDetails) {
        this.details = abstractBaseDetails;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return 1;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // The row carries no data item: getItem gives null and the id is always 0.
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        AbstractBaseDetails abstractBaseDetails = this.details;
        // The row is built on first request only; the recycled view argument is ignored because
        // the cached view is reused. The button's clicks go to a DispatchingClickListener built
        // from this adapter and the selector 7.
        if (abstractBaseDetails.headerContainer == null) {
            abstractBaseDetails.headerContainer = (ViewGroup) abstractBaseDetails.layoutInflater.inflate(R.layout.details_delete_row, viewGroup, false);
            ((Button) abstractBaseDetails.headerContainer.findViewById(R.id.deleteButton)).setOnClickListener(new DispatchingClickListener(this, 7));
        }
        return abstractBaseDetails.headerContainer;
    }
}
