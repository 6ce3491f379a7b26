package com.dalsatix.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;

/**
 * A SearchView that adds a progress bar to its search plate and exposes the
 * search auto-complete text view to subclasses.
 */
public class CustomSearchView extends SearchView {

    /**
     * Assigned by setUpViews, which every constructor calls right after super, so these are set
     * once construction returns.
     */
    protected ViewGroup searchPlate;
    protected ProgressBar progressBar;
    protected SearchAutoComplete searchAutoComplete;

    /**
     * Each constructor calls setUpViews only after super, because the lookups need the layout that
     * SearchView builds in its constructor.
     */
    public CustomSearchView(Context context) {
        super(context);
        setUpViews();
    }

    public CustomSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setUpViews();
    }

    public CustomSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpViews();
    }

    /**
     * Touches a view, so it must run on the main thread. It relies on progressBar having been
     * created in setUpViews.
     */
    @MainThread
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Forwards to the auto-complete text view, so clicks on drop-down rows reach this listener.
     * Passing null clears it.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        searchAutoComplete.setOnItemClickListener(listener);
    }

    /**
     * Suggestion adapters are not supported by this view.
     */
    @Override
    public void setSuggestionsAdapter(CursorAdapter cursorAdapter) {
        // Throws for every argument, including null, so nothing may use the SearchView suggestions
        // API on this view.
        throw new RuntimeException("Intentionally not implemented");
    }

    /**
     * Adds a hidden progress bar to the search plate and looks up the auto-complete text view.
     */
    public final void setUpViews() {
        // This view (the container of the progress bar and the search view) enables us to insert a progress bar in the standard UI Hierarchy
        searchPlate = (ViewGroup) this.findViewById(R.id.search_plate);

        // Add a progress bar to the Search Plate
        progressBar = new ProgressBar(this.getContext(), null, android.R.attr.progressBarStyleSmall);

        // 3dp margin, rounded to whole pixels
        int margin = Math.round(this.getResources().getDisplayMetrics().density * 3.0F);

        // Wrap the width, match the height and add horizontal margins
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
        // Only left and right margins are set. For example, density 2.0 gives 6px on each side,
        // and density 1.5 gives 4.5, which rounds to 5px.
        params.setMargins(margin, 0, margin, 0);
        progressBar.setLayoutParams(params);

        // Indeterminate, so it spins without needing a progress value.
        progressBar.setIndeterminate(true);

        // Hidden by default
        progressBar.setVisibility(View.GONE);

        // Insert the progress bar within the searchPlate
        searchPlate.addView(progressBar, 1);

        // Get the SearchAutoComplete view in order to access event listener methods not exposed outside typical implementations of SearchView
        searchAutoComplete = (SearchAutoComplete) this.findViewById(R.id.search_src_text);

        // No item click listener by default
        setOnItemClickListener(null);
    }
}
