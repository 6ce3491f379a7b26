/*
 * Renders the section headers of a SectionedAdapter, each with an add button. For header position
 * i it looks up an ImportStatusAction in the sectioned adapter's headers. The button is shown and
 * wired to that action only when an action exists and notifyEnabled is set.
 */
package app.details;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalsatix.android.gaiagps.pro.R;

import app.sections.FilterableListAdapter;

public final class FolderListAdapter extends FilterableListAdapter {
    public final SectionedAdapter adapter;

    public FolderListAdapter(SectionedAdapter sectionedAdapter, Context context) {
        super(R.layout.folder_list_title, context, R.id.folder_list_title);
        this.adapter = sectionedAdapter;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View bindView = super.bindView(i, view, viewGroup, this.resourceId);
        ImageView imageView = (ImageView) bindView.findViewById(R.id.folder_list_add);
        // Headers are indexed by the same position as this list, and each entry must be an
        // ImportStatusAction or null for the cast to succeed.
        ImportStatusAction importStatusAction = (ImportStatusAction) this.adapter.headers.get(i);
        if (importStatusAction == null || !this.adapter.notifyEnabled) {
            // 4 is View.INVISIBLE, which hides the button but keeps its layout space. The 0 below
            // is View.VISIBLE.
            imageView.setVisibility(4);
        } else {
            imageView.setVisibility(0);
            imageView.setOnClickListener(new androidx.appcompat.app.c_2(importStatusAction, 4));
        }
        return bindView;
    }
}
