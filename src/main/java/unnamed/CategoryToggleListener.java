package unnamed;

import android.widget.CompoundButton;

import com.dalsatix.activities.MapMenuFragment;
import com.dalsatix.search.MarkerCategory;

/**
 * Switch of one marker category row in the map menu: turns the category on or off and redraws the
 * rows of its group, so the group's selection count follows.
 */
public final class CategoryToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MapMenuFragment.MarkerCategoryGroupAdapter adapter;
    public final MarkerCategory category;

    public CategoryToggleListener(MapMenuFragment.MarkerCategoryGroupAdapter adapter, MarkerCategory category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        category.setEnabled(isChecked);
        adapter.notifyDataSetChanged();
    }
}
