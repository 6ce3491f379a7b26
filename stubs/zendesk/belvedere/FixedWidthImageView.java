// Stand-in for Zendesk Belvedere (not served here): an image view whose height follows its width and the image's aspect ratio.
package zendesk.belvedere;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class FixedWidthImageView extends AppCompatImageView {
    public FixedWidthImageView(Context context, AttributeSet attrs) { super(context, attrs); }
    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        if (getDrawable() == null || getDrawable().getIntrinsicWidth() <= 0) { super.onMeasure(widthSpec, heightSpec); return; }
        setMeasuredDimension(width, width * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth());
    }
}
