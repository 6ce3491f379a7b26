// Stand-in for AXEmojiView (not served here): all emojis of the installed provider in one grid, with a category bar above.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.aghajari.emojiview.AXEmojiManager;
import com.aghajari.emojiview.emoji.Emoji;
import com.aghajari.emojiview.emoji.EmojiCategory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AXSingleEmojiView extends AXEmojiBase {
    private final RecyclerView recyclerView;
    private final List<Emoji> all = new ArrayList<>();
    private final List<Emoji> shown = new ArrayList<>();

    public AXSingleEmojiView(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        AXEmojiLayout categories = new AXEmojiLayout(context);
        LinearLayout icons = new LinearLayout(context);
        categories.addView(icons);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(8, StaggeredGridLayoutManager.VERTICAL));
        if (AXEmojiManager.isInstalled()) {
            for (EmojiCategory c : AXEmojiManager.getInstance().getEmojiProvider().getCategories()) {
                final int start = all.size();
                all.addAll(Arrays.asList(c.getEmojis()));
                ImageView icon = new ImageView(context);
                icon.setImageResource(c.getIcon());
                icon.setContentDescription(c.getTitle());
                icon.setOnClickListener(v -> recyclerView.scrollToPosition(start));
                icons.addView(icon);
            }
        }
        shown.addAll(all);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) {};
            }
            @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView v = (ImageView) holder.itemView;
                Emoji e = shown.get(position);
                v.setImageDrawable(e.getDrawable(v));
                v.setContentDescription(e.getUnicode());
                // Only taps are wired, through emojiClicked; no long click opens a variant popup
                // here, as it does in the library's grid.
                v.setOnClickListener(view -> emojiClicked(view, e));
            }
            @Override public int getItemCount() { return shown.size(); }
        });
        column.addView(categories);
        column.addView(recyclerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(column);
    }

    public RecyclerView getRecyclerView() { return recyclerView; }
    public List<Emoji> getEmojis() { return all; }
    /** Shows only the emojis whose text holds [query] (all when empty). */
    public void filter(String query) {
        shown.clear();
        for (Emoji e : all) if (query == null || query.isEmpty() || e.getUnicode().toLowerCase().contains(query.toLowerCase())) shown.add(e);
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
    }
    public int getShownCount() { return shown.size(); }
}
