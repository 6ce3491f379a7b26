/*
 * Supplies a single-row list whose row shows a photo's image. The row view is inflated once and
 * cached on the shared details object, so later calls reuse it and ignore convertView. For each
 * call, the code takes the first existing file among the full-size image and the thumbnail,
 * decodes it, and places it in the image view. Images much wider than the list are scaled down
 * first. A white color resource is shown when no file exists or decoding fails.
 */
package com.dalsatix.activities.details;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalsatix.R;
import com.dalsatix.locations.Photo;

import java.io.File;

public final class PhotoRowAdapter extends BaseAdapter {

    public final PhotoDetails details;

    public PhotoRowAdapter(PhotoDetails photoDetails) {
        this.details = photoDetails;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // The adapter always reports exactly one row, so getView is only asked for position 0.
        return 1;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // Callers get null for the single row; the data lives on the details object, not in the
        // adapter.
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (this.details.contentView == null) {
            PhotoDetails photoDetails = this.details;
            // The inflated view is stored on the details object, and this check keeps it from
            // being rebuilt on each getView call.
            photoDetails.contentView = LayoutInflater.from(photoDetails.getActivity()).inflate(R.layout.details_photo_row, parent, false);
        }
        // Prefer the full-size image, fall back to the thumbnail.
        File[] imageFiles = {((Photo) this.details.mapItem).getFullSizeFile(), ((Photo) this.details.mapItem).getThumbnailFile()};
        File file = null;
        int i = 0;
        while (true) {
            // Two is the length of imageFiles. The first existing file wins.
            if (i >= 2) {
                break;
            }
            File candidate = imageFiles[i];
            if (candidate.exists()) {
                file = candidate;
                break;
            }
            i++;
        }
        ImageView imageView = (ImageView) this.details.contentView.findViewById(R.id.photo_image_view);
        if (file == null) {
            imageView.setImageResource(R.color.white);
        } else {
            // decodeFile yields null for a file it cannot decode, which is handled next instead of
            // crashing on getWidth.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                imageView.setImageResource(R.color.white);
                return this.details.contentView;
            }
            int width = bitmap.getWidth();
            int listWidth = this.details.listView.getWidth();
            // Before the list has been laid out its width is 0, so 640 stands in as the reference
            // width.
            if (listWidth <= 0) {
                listWidth = 640;
            }
            // Downscale images more than twice as wide as the list.
            if (width > listWidth * 2) {
                // The height keeps the aspect ratio: a 2000x1500 bitmap against a 640-wide list
                // exceeds 1280, so it becomes 640 by (int)(640/2000*1500) = 480.
                imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, listWidth, (int) (listWidth * 1.0 / width * bitmap.getHeight()), true));
            } else {
                imageView.setImageBitmap(bitmap);
            }
        }
        return this.details.contentView;
    }
}
