/*
 * A three-button rating row (bad, ok, love) inflated from a layout into this LinearLayout. The
 * widget handles each tap itself, keeping only the tapped button selected. It then forwards the
 * tapped view to the single FeedbackClickListener registered through setFeedbackClickListener.
 */
package com.dalsatix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalsatix.R;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

public class FeedbackWidget extends LinearLayout implements View.OnClickListener {

    public static final Logger logger = LogUtil.getLogger(FeedbackWidget.class);

    public final ImageButton badButton;
    public final ImageButton okButton;
    public final ImageButton loveButton;
    
    public interface FeedbackClickListener {
        void onFeedbackButtonClick(View view);
    }
    
    /**
     * The single receiver of taps; each call to setFeedbackClickListener replaces it.
     */
    public FeedbackClickListener clickListener = null;

    public FeedbackWidget(Context context) {
        this(context, null);
    }

    public FeedbackWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedbackWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors chain here, passing null or 0 for any argument they lack.
     */
    public FeedbackWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attaching to this view makes the layout's buttons children of the widget, which the
        // findViewById calls below search, so those calls must follow the inflate.
        LayoutInflater.from(context).inflate(R.layout.feedback_widget, this, true);
        badButton = findViewById(R.id.button_bad);
        okButton = findViewById(R.id.button_ok);
        loveButton = findViewById(R.id.button_love);

        badButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        loveButton.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View view) {
        // Clearing all three first leaves only the tapped button selected, so tapping ok after
        // love deselects love.
        loveButton.setSelected(false);
        okButton.setSelected(false);
        badButton.setSelected(false);
        if (view.getId() == R.id.button_love) {
            loveButton.setSelected(true);
        } else if (view.getId() == R.id.button_ok) {
            okButton.setSelected(true);
        } else if (view.getId() == R.id.button_bad) {
            badButton.setSelected(true);
        }
        // The caller receives the view itself and can tell the buttons apart by id.
        clickListener.onFeedbackButtonClick(view);
    }
    
    public void setFeedbackClickListener(FeedbackClickListener feedbackClickListener) {
        clickListener = feedbackClickListener;
    }
}
