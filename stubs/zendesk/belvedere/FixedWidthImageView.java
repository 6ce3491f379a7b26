// Stand-in for Zendesk Belvedere (not served here): an image view of the picker's grid.
package zendesk.belvedere;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class FixedWidthImageView extends AppCompatImageView {
    public FixedWidthImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
