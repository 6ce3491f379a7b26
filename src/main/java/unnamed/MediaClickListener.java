package unnamed;

import android.os.Build;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import zendesk.belvedere.ImageStream;

/**
 * The MediaClickListener opens a media intent or requests the needed permission,
 * depending on the mode it was created with.
 */

public final class MediaClickListener implements View.OnClickListener {
  /**
   * 0 opens the Google Photos intent. 1 asks for audio permission on API 33 and above, or opens
   * the document intent on older versions. Any other value hands the activity to
   * ActivityReferenceHandler.
   */
  public final int mode;
  public final zendesk.belvedere.g presenter;

  /**
   *
   * @param presenter the presenter whose intents and image stream are used
   * @param mode selects what a click does
   */

  public MediaClickListener(zendesk.belvedere.g presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    Object target = presenter;
    switch(mode) {
      case 0:
        ((zendesk.belvedere.g)target).b.openMediaIntent(((zendesk.belvedere.g)target).a.getGooglePhotosIntent(), ((zendesk.belvedere.g)target).c);
        break;
      case 1:
        // READ_MEDIA_AUDIO is a runtime permission only from API 33, so older versions open the
        // document intent directly.
        if (Build.VERSION.SDK_INT >= 33) {
          zendesk.belvedere.g current = (zendesk.belvedere.g)target;
          final List permissionList = Arrays.asList(new String[]{"android.permission.READ_MEDIA_AUDIO"});
          final SelectionListenerAdapter listener = new SelectionListenerAdapter(current);
          final ImageStream imageStream = current.c;
          MediaPermissions permissions = imageStream.h;
          // The callback must be set before requestPermissions so that the result reaches the
          // listener.
          permissions.permissionCallback = new PermissionCallback(6, permissions, listener);
          imageStream.requestPermissions((String[])permissionList.toArray(new String[permissionList.size()]), 9842);
        } else {
          ((zendesk.belvedere.g)target).b.openMediaIntent(((zendesk.belvedere.g)target).a.getDocumentIntent(), ((zendesk.belvedere.g)target).c);
        }
        break;
      default:
        // The weak reference keeps the handler from holding the activity alive.
        ActivityReferenceHandler.handle(new WeakReference(((zendesk.belvedere.g)target).c.getActivity()));
    }
  }
}
