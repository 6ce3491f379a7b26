/*
 * Holds one TextView and one ImageView together; note that the constructor takes the text view
 * first.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextPair {
    public final ImageView imageView;
    public final TextView textView;

    public ImageTextPair(TextView textView, ImageView imageView) {
        this.imageView = imageView;
        this.textView = textView;
    }
}
