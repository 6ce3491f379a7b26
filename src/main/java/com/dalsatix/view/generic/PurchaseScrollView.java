/*
 * Resizes the child with id headerImageView on every measure pass so that its background fills the
 * space given by the measure specs without distorting the drawable's proportions. The child is
 * looked up once in onFinishInflate. onMeasure then sets its size, padding and negative margins
 * before the normal ScrollView measuring runs.
 */
package com.dalsatix.view.generic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dalsatix.R;

public class PurchaseScrollView extends ScrollView {
    /**
     * This class allows you to declare a static height and width dimension for a background ImageView in a ScrollView,
     * but then grow/shrink that ImageView as the ScrollView gets other dimension set on it, to do a scale/crop without
     * changing the aspect ratio of the element.
     */


    public View headerImageView;

    public PurchaseScrollView(Context context) {
        super(context);
    }

    public PurchaseScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PurchaseScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Stays null when the layout has no such child; onMeasure then skips the resizing.
        headerImageView = findViewById(R.id.headerImageView);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (headerImageView != null) {
            final int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
            final int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
            float imageHeightToMaxWidth, imageWidthToMaxHeight;
            int finalWidth, finalHeight;
            int imageHeight = headerImageView.getBackground().getIntrinsicHeight();
            int imageWidth = headerImageView.getBackground().getIntrinsicWidth();

            // Compares aspect ratios by cross-multiplying instead of dividing. For a 1080x1920
            // space and a 400x300 image, 1080*300=324000 is not greater than 1920*400=768000, so
            // the else branch keeps height 1920 and widens to (int)(1.333*1920)=2560.
            if (maxWidth * imageHeight > maxHeight * imageWidth) {
                imageHeightToMaxWidth = (float) imageHeight / (float) imageWidth;
                finalWidth = maxWidth;
                finalHeight = (int) (imageHeightToMaxWidth * (float) maxWidth);
            } else {
                imageWidthToMaxHeight = (float) imageWidth / (float) imageHeight;
                finalHeight = maxHeight;
                finalWidth = (int) (imageWidthToMaxHeight * (float) maxHeight);
            }
            // Overflow past the available space; the axis that was matched gives zero. In the
            // example, 2560-1080=1480 on the width, which gives 740 on each side.
            int extraHorizontalSpace = finalWidth - maxWidth;
            int extraVerticalSpace = finalHeight - maxHeight;
            final int halfExtraHorizontalSpace = extraHorizontalSpace / 2;
            final int halfExtraVerticalSpace = extraVerticalSpace / 2;
            // Half the overflow goes into padding on both sides and into negative left and top
            // margins, shifting the enlarged view so its centre sits over the centre of the
            // visible area.
            headerImageView.setPadding(halfExtraHorizontalSpace, halfExtraVerticalSpace, halfExtraHorizontalSpace, halfExtraVerticalSpace);
            // The cast throws if the parent's layout params do not support margins. The values are
            // set before super.onMeasure so the child is measured at these sizes in the same pass.
            ViewGroup.MarginLayoutParams imageViewParams = (ViewGroup.MarginLayoutParams) headerImageView.getLayoutParams();
            imageViewParams.width = finalWidth;
            imageViewParams.height = finalHeight;
            imageViewParams.leftMargin = -halfExtraHorizontalSpace;
            imageViewParams.topMargin = -halfExtraVerticalSpace;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
