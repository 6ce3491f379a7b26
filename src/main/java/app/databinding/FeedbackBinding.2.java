package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.widget.FeedbackWidget;

/**
 * Abstract holder for the feedback screen's views. The constructor stores each view once in a
 * final field, and the class declares no variables or binding logic of its own.
 */
public abstract class FeedbackBinding extends androidx.databinding.l_2 {

  public static final int emptyStateId = 0;
  public final ImageButton backButton;
  public final FeedbackWidget feedbackWidget;
  public final MaterialTextView titleText;
  public final MaterialTextView subtitleText;
  public final MaterialTextView messageText;
  public final MaterialTextView actionText;

  public FeedbackBinding(final androidx.databinding.d_2 bindingComponent, final View root, 
      final ImageButton backButton, 
      final FeedbackWidget feedbackWidget, 
      final MaterialTextView titleText, 
      final MaterialTextView subtitleText, final MaterialTextView messageText, 
      final MaterialTextView actionText) {
    super(0, root, bindingComponent);
        this.backButton = backButton;
        this.feedbackWidget = feedbackWidget;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.actionText = actionText;
  }
}
