package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dalsatix.activities.details.AbstractBaseDetails;
import com.dalsatix.activities.details.DetailsThumbnail;

/**
 * Adapter of a details screen's thumbnail grid. Each cell is the view its thumbnail supplies.
 */
public final class ThumbnailAdapter extends ArrayAdapter<DetailsThumbnail> {
    public final AbstractBaseDetails details;

    public ThumbnailAdapter(AbstractBaseDetails details, Context context) {
        super(context, 0);
        this.details = details;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).thumbnailView();
    }
}
