/*
 * Extends a nullable array adapter so that each row's add icon follows the entry at the same index
 * in a shared folder-details adapter. getView builds the row through the superclass and then reads
 * dataSource.items at that index. The icon is shown with a click listener only when that entry is
 * non-null and adding is enabled; otherwise it is made invisible, which keeps its space in the row
 * layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.dalsatix.R;
import com.dalsatix.uiUtil.NullableArrayAdapter;

public final class AddableFolderListAdapter extends NullableArrayAdapter {
    public final FolderDetailsAdapter dataSource;

    public AddableFolderListAdapter(FolderDetailsAdapter folderDetailsAdapter, FragmentActivity fragmentActivity, int resource, int textViewResourceId) {
        super(fragmentActivity, resource, textViewResourceId);
        this.dataSource = folderDetailsAdapter;
    }

    @Override
    public final View getView(int index, View view, ViewGroup viewGroup) {
        View itemView = super.getView(index, view, viewGroup);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.folder_list_add);
        FolderDetailsAdapter folderDetailsAdapter = this.dataSource;
        // The row index is used directly, so dataSource.items must hold at least index + 1
        // entries.
        ActionListener actionListener = (ActionListener) folderDetailsAdapter.items.get(index);

        if (actionListener != null && folderDetailsAdapter.addEnabled) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new IndexedClickListener(6, this, actionListener));
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
        return itemView;
    }
}
