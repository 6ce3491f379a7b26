/*
 * List item for a generic file in a media stream. The constructor looks up the file by name under
 * "tmp" through Belvedere and, if the file is found, picks an activity able to view its URI.
 * bindView fills the row with the file name and that app's label and icon, or a fallback, and
 * wires selection back to the adapter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zendesk.belvedere.Belvedere;
import zendesk.belvedere.MediaResult;
import zendesk.belvedere.SelectableView;
import zendesk.belvedere.ui.R;

public final class FileMediaItem extends ListItem {
    public final MediaResult media;
    public final ResolveInfo resolveInfo;
    public final BelvedereStreamAdapter listener;

    public FileMediaItem(BelvedereStreamAdapter listener, MediaResult media, Context context) {
        super(R.layout.belvedere_stream_list_item_genric_file, media);
        this.media = media;
        String fileName = media.getName();
        PackageManager packageManager = context.getPackageManager();
        // A null result leaves resolveInfo null, which bindView shows as an unknown app with the
        // default icon.
        MediaResult mediaResult = Belvedere.from(context).getFile("tmp", fileName);
        ResolveInfo info = null;
        if (mediaResult != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(mediaResult.getUri());
            // MATCH_DEFAULT_ONLY limits results to activities declaring the default category, so
            // only apps a plain VIEW intent could launch are counted.
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            if (resolveInfoList != null && resolveInfoList.size() > 0) {
                // Only the first match is kept, so when several viewers exist the query's order
                // decides the app shown.
                info = resolveInfoList.get(0);
            }

        }
        this.resolveInfo = info;

        this.listener = listener;
    }

    @Override
    public final void bindView(View view) {
        Context context = view.getContext();
        ImageView icon = (ImageView)view.findViewById(R.id.list_item_file_icon);
        TextView title = (TextView)view.findViewById(R.id.list_item_file_title);
        TextView label = (TextView)view.findViewById(R.id.list_item_file_label);
        SelectableView holder = (SelectableView)view.findViewById(R.id.list_item_file_holder);
        String selectDesc = context.getString(R.string.belvedere_stream_item_select_file_desc, new Object[]{this.media.getName()});
        String unselectDesc = context.getString(R.string.belvedere_stream_item_unselect_file_desc, new Object[]{this.media.getName()});
        holder.setContentDescriptionStrings(unselectDesc, selectDesc);
        title.setText(this.media.getName());
        if (this.resolveInfo != null) {
            PackageManager packageManager = context.getPackageManager();
            label.setText(this.resolveInfo.loadLabel(packageManager));
            icon.setImageDrawable(this.resolveInfo.loadIcon(packageManager));
        } else {
            label.setText(R.string.belvedere_image_stream_unknown_app);
            icon.setImageResource(android.R.drawable.sym_def_app_icon);
        }

        // Applies this item's inherited selected flag to the view, then attaches a listener
        // adapter that refers back to this item.
        holder.setSelected(this.selected);
        holder.setSelectionListener(new SelectionListenerAdapter(this));
    }
}
