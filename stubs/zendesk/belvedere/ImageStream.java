// Stand-in for Zendesk Belvedere (not served here): the media picker fragment; its attachments popup shows or hides.
package zendesk.belvedere;

import androidx.fragment.app.Fragment;

public class ImageStream extends Fragment {
    boolean popupVisible;
    public boolean isAttachmentsPopupVisible() { return popupVisible; }
    public void dismiss() { popupVisible = false; }
}
