package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.dalsatix.R;
import com.dalsatix.activities.details.AbstractBaseDetails;
import com.dalsatix.activities.details.DetailsThumbnail;
import com.dalsatix.locations.Photo;

import java.io.File;

/**
 * Thumbnail of one photo on a details screen. Selecting it opens the photo (ActionConsumer kind 9).
 */
public final class PhotoHolder extends DetailsThumbnail {
    public final AbstractBaseDetails details;
    public final Photo photo;

    public PhotoHolder(AbstractBaseDetails details, Photo photo) {
        this.details = details;
        this.photo = photo;
    }

    @Override
    public View thumbnailView() {
        ImageView imageView = new ImageView(details.getActivity());
        File file = photo.getThumbnailFile();
        // A missing thumbnail file shows a white placeholder, as the photo row does.
        if (file.exists()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        } else {
            imageView.setImageResource(R.color.white);
        }
        return imageView;
    }

    @Override
    public void itemSelected() {
        details.ensureMainActivity(new ActionConsumer(9, this, photo));
    }
}
