/*
 * SearchView base that places a small indeterminate ProgressBar in the search plate, hidden until
 * something shows it. Both constructors call initViews, which finds the plate and the autocomplete
 * text view by id, builds the bar with a 3dp horizontal margin and inserts it at child index 1.
 * Setting a CursorAdapter for suggestions is refused with an exception.
 */
package app.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;

import com.dalsatix.android.gaiagps.pro.R;

/**
 * Search view that shows an indeterminate progress indicator inside its search plate.
 */
public abstract class ProgressSearchView extends SearchView {
    public SearchAutoComplete autoCompleteView;
    public ViewGroup searchPlate;
    public ProgressBar progressBar;

    public ProgressSearchView(Context context) {
        super(context);
        initViews();
    }

    public ProgressSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        searchPlate = (ViewGroup) findViewById(R.id.search_plate);

        autoCompleteView = (SearchAutoComplete) findViewById(R.id.search_src_text);

        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        MarginLayoutParams barParams = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.MATCH_PARENT);
        // Converts 3dp to pixels: density 2.0 gives 6, and density 1.5 gives 4.5, which rounds to
        // 5.
        int margin = Math.round(3 * this.getResources().getDisplayMetrics().density); //converting to density px
        barParams.setMargins(margin, 0, margin, 0);
        progressBar.setLayoutParams(barParams);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        // Index 1 places the bar after the plate's first child and shifts the later children one
        // place.
        searchPlate.addView(progressBar, 1);
        // Must stay after the lookup of autoCompleteView, because setOnItemClickListener calls a
        // method on it; passing null removes any item click handler.
        setOnItemClickListener(null);
    }

    /**
     * Not supported; always throws.
     */
    @Override
    public void setSuggestionsAdapter(CursorAdapter adapter) {
        throw new RuntimeException("Intentionally not implemented");
    }

    /**
     * Set listener when autocomplete suggestion item clicked
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Delegates straight to the inner autocomplete view, so a listener set here sees clicks on
        // its suggestion items.
        autoCompleteView.setOnItemClickListener(listener);
    }
}
