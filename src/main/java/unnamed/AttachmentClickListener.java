/*
 * Toggles the attachment picker when clicked. If the image stream popup is hidden, it sets up a
 * Belvedere image stream for the activity with camera and document sources and the media already
 * held by the holder marked as selected. If the popup is showing, it dismisses it.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.PinkiePie;

import zendesk.belvedere.BelvedereUi;
import zendesk.belvedere.ImageStream;
import zendesk.classic.messaging.BelvedereMediaHolder;
import zendesk.classic.messaging.R;

public final class AttachmentClickListener implements View.OnClickListener {
  public final AppCompatActivity activity;
  public final ImageStream imageStream;
  public final BelvedereMediaHolder mediaHolder;

  public AttachmentClickListener(AppCompatActivity activity, ImageStream imageStream, BelvedereMediaHolder holder) {
    this.activity = activity;
    this.imageStream = imageStream;
    mediaHolder = holder;
  }

  @Override
  public void onClick(View view) {
    if (!imageStream.isAttachmentsPopupVisible()) {
      // The attachments indicator and the send button are listed as touchable items. Document
      // intents accept any MIME type.
      BelvedereUi.imageStream(activity)
            .withCameraIntent()
            .withDocumentIntent("*/*", true)
            .withSelectedItems(mediaHolder.getSelectedMedia())
            .withTouchableItems(R.id.input_box_attachments_indicator, R.id.input_box_send_btn)
            .withFullScreenOnly(true);
      PinkiePie.DianePie();
    } else {
      // Reached only while the popup is visible, so a second click closes what the first one
      // opened.
      imageStream.dismiss();
    }
  }
}
