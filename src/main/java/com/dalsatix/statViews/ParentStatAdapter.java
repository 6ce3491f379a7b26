/*
 * Builds a list of stat pickers, where each row of the outer RecyclerView holds its own vertical,
 * snapping RecyclerView over the whole statViews list. instantiateList must run before rows bind,
 * since pickerStats fixes both the row count and the stat each row scrolls to. On every bind a
 * holder rebuilds its child list and replaces the snap helper and scroll listener left from an
 * earlier bind. Scrolling is recorded in the default SharedPreferences and in selectedPicker,
 * which all rows share.
 */
package com.dalsatix.statViews;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;

import java.util.ArrayList;
import java.util.List;

public class ParentStatAdapter extends RecyclerView.Adapter<ParentStatAdapter.ParentViewHolder> {
    public Context context;
    /**
     * Prefix of the preference key; the row position is appended, so row 2 saves under
     * childAdapterPosition2.
     */
    public static final String CHILD_ADAPTER_POSITION = "childAdapterPosition";
    // index of the picker that was scrolled last
    public int selectedPicker;
    public ArrayList<StatView> statViews;
    /**
     * Sized to pickerStats in instantiateList; only its length is read, as the item count, giving
     * one row per picker stat.
     */
    public int[] itemPositions;
    // stat shown by each picker
    public List<StatView> pickerStats;

    public ParentStatAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Zero until instantiateList has run.
        return itemPositions == null ? 0 : itemPositions.length;
    }

    public int getSelectedPicker() {
        return this.selectedPicker;
    }

    public void instantiateList(ArrayList<StatView> statViews, List<StatView> pickerStats) {
        this.statViews = statViews;
        itemPositions = new int[pickerStats.size()];
        this.pickerStats = pickerStats;
    }

    @Override
    public void onBindViewHolder(@NonNull ParentStatAdapter.ParentViewHolder holder, int position) {
        holder.bindViews(position);
    }

    @NonNull
    @Override
    public ParentStatAdapter.ParentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.stat_picker_parent_item, viewGroup, false);
        return new ParentStatAdapter.ParentViewHolder(view);
    }

    public class ParentViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView childRecyclerView;
        /**
         * Index in statViews of the stat this row shows; it is set only when a name matches in
         * bindViews.
         */
        public int matchedPosition = -1;
        public ChildStatAdapter childAdapter;
        public LinearSnapHelper snapHelper;
        private RecyclerView.OnScrollListener scrollListener;
        /**
         * One editor per holder, created with the holder and reused for every scroll write.
         */
        public SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        public ParentViewHolder(@NonNull View itemView) {
            super(itemView);
            childRecyclerView = (RecyclerView) itemView.findViewById(R.id.stat_picker_child_recycler_view);
        }

        public int firstVisiblePosition;

        public void bindViews(int position) {
            // A new layout manager and child adapter are made on every bind, so neither carries
            // state from the row's previous position.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false);
            childAdapter = new ChildStatAdapter(context);
            childRecyclerView.setLayoutManager(linearLayoutManager);
            childRecyclerView.setAdapter(childAdapter);
            childAdapter.instantiateList(statViews);
            // detach the previous snap helper before creating a new one
            if (snapHelper != null) {
                snapHelper.attachToRecyclerView(null);
            }
            // Holders are recycled, so the previous bind's listener is removed; otherwise it would
            // keep writing under its old position's key and setting selectedPicker to that old
            // position.
            if (scrollListener != null) {
                childRecyclerView.removeOnScrollListener(scrollListener);
            }
            snapHelper = new LinearSnapHelper();
            RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Runs on every onScrolled callback, including layout-only ones, so the stored
                    // position also follows layout changes; apply writes asynchronously.
                    firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // persist the first visible position of this picker's child list
                    prefsEditor.putInt(CHILD_ADAPTER_POSITION + position, firstVisiblePosition);
                    prefsEditor.apply();

                    // onScrolled also fires with dx and dy of 0 after a layout changes the visible
                    // range, so only a real scroll changes this.
                    if (dx != 0 || dy != 0) {
                        selectedPicker = position;
                    }
                }
            };
            // play the fall-down layout animation on the child list
            final int resId = R.anim.layout_animation_fall_down;
            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(childRecyclerView.getContext(), resId);
            childRecyclerView.setLayoutAnimation(animation);
            // The data change and scheduleLayoutAnimation make the fall-down animation play on the
            // next layout pass.
            childRecyclerView.getAdapter().notifyDataSetChanged();
            childRecyclerView.scheduleLayoutAnimation();

            childRecyclerView.addOnScrollListener(onScrollListener);
            scrollListener = onScrollListener;
            // attach the snap helper once the child list has been laid out
            childRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs once after the first layout: the listener removes itself, so later
                    // layouts don't attach the helper again.
                    snapHelper.attachToRecyclerView(childRecyclerView);
                    childRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            // Matching is by name(): the picker stat for this row is searched for among statViews,
            // and its index becomes the scroll target.
            String pickerStat = pickerStats.get(position).name();
            childRecyclerView.setVisibility(View.VISIBLE);
            for (StatView statView : statViews) {
                if (statView.name().equals(pickerStat)) {
                    matchedPosition = statViews.indexOf(statView);
                    continue;
                }
                // With an empty picker stat name, the first statView whose name isn't empty hides
                // the list and returns, so the scroll below is skipped.
                if (TextUtils.isEmpty(pickerStat)) {
                    // hide the list for empty picker entries
                    childRecyclerView.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            // Jumps straight to the matched stat with no smooth scroll.
            childRecyclerView.scrollToPosition(matchedPosition);
        }
    }
}
