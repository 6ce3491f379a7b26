/*
 * Shows a track's maximum grade as a percentage. isDeprecated() reports the stat as deprecated.
 */
package com.dalsatix.statViews.labelStats;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalsatix.locations.Track;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.statViews.LabelStatView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

@Keep
public class MaxGrade extends LabelStatView {
    /**
     * The % suffix makes DecimalFormat multiply by 100: 0.085 formats as 8.5% and 1.5 as 150.0%.
     * Because the pattern requires no integer digit, 0 formats as .0%.
     */
    private static final NumberFormat GRADE_FORMAT = new DecimalFormat("##.0%");

    public MaxGrade() {
        this(false);
    }

    public MaxGrade(boolean isNarrow) {
        super(isNarrow);
    }

    @Override
    public boolean isDeprecated() {
        return true;
    }

    @Override
    public MaxGrade newInstance(boolean isNarrow) {
        return new MaxGrade(isNarrow);
    }

    @Override
    public int title() {
        return R.string.max_grade;
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        // An infinite grade shows the unknown text instead of being passed to the formatter.
        if (Double.isInfinite(track.getStatistics().getMaxGrade())) {
            valueString = unknownValueString();
        } else {
            valueString = GRADE_FORMAT.format(track.getStatistics().getMaxGrade());
        }

        super.updateFromTrack(track);
    }
}
