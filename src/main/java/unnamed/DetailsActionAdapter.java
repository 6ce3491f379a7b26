/*
 * Shows each DetailsActionItem as one list row whose title comes from itemTitleString(), and
 * reuses a recycled row when the list passes one in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsatix.R;
import com.dalsatix.activities.details.DetailsActionItem;

public final class DetailsActionAdapter extends ArrayAdapter {
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            // Inflated with no parent, so the layout parameters on the row's root in XML are
            // ignored.
            view = LayoutInflater.from(this.getContext()).inflate(R.layout.detailts_action_row, (ViewGroup) null);
        }

        Object item = this.getItem(position);
        TextView textView = (TextView) view.findViewById(R.id.title);
        // Every item must be a DetailsActionItem, or this cast throws.
        textView.setText(((DetailsActionItem) item).itemTitleString());
        return view;
    }

    public DetailsActionAdapter(Context context, int resource) {
        super(context, resource);
    }
}
