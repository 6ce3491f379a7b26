// Stand-in for AXEmojiView (not served here): a search field that narrows an emoji view to the emojis whose text matches.
package com.aghajari.emojiview.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aghajari.emojiview.view.AXEmojiBase;
import com.aghajari.emojiview.view.AXSingleEmojiView;

public class AXEmojiSearchView extends FrameLayout {
    protected final AXEmojiBase base;
    protected EditText editText;
    protected TextView noResultTextView;

    public AXEmojiSearchView(Context context, AXEmojiBase base) { super(context); this.base = base; init(); }

    protected void init() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        editText = new EditText(getContext());
        noResultTextView = new TextView(getContext());
        noResultTextView.setVisibility(GONE);
        column.addView(editText);
        column.addView(noResultTextView);
        addView(column);
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Only an AXSingleEmojiView base is narrowed; with any other base, typing changes
                // nothing and the no-result text stays hidden.
                if (!(base instanceof AXSingleEmojiView)) return;
                AXSingleEmojiView view = (AXSingleEmojiView) base;
                view.filter(s.toString());
                noResultTextView.setVisibility(view.getShownCount() == 0 ? VISIBLE : GONE);
            }
        });
    }
    public EditText getEditText() { return editText; }
    public TextView getNoResultTextView() { return noResultTextView; }
}
