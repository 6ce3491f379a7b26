/*
 * Shows a track's minimum grade as a percentage, with 0 used when statistics are missing. Like the
 * maximum grade, it reports itself as deprecated.
 */
package com.dalsatix.statViews.labelStats;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.statViews.LabelStatView;

import com.dalsatix.locations.Track;

import java.text.DecimalFormat;
import java.text.NumberFormat;

@Keep
public class MinGrade extends LabelStatView {
    /**
     * Same pattern as the maximum grade: -0.04 formats as -4.0%, and 0 formats as .0% because no
     * integer digit is required.
     */
    private static final NumberFormat GRADE_FORMAT = new DecimalFormat("##.0%");

    public MinGrade() {
        this(false);
    }

    public MinGrade(boolean isNarrow) {
        super(isNarrow);
    }

    @Override
    public boolean isDeprecated() {
        return true;
    }

    @Override
    public MinGrade newInstance(boolean isNarrow) {
        return new MinGrade(isNarrow);
    }

    @Override
    public int title() {
        return R.string.min_grade;
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        double minGrade = track.getStatistics() != null ? track.getStatistics().getMinGrade(): 0;
        // Only infinity is screened out here; any finite grade, however large or small, is
        // formatted.
        if (Double.isInfinite(minGrade)) {
            valueString = unknownValueString();
        } else {
            valueString = GRADE_FORMAT.format(minGrade);
        }
        super.updateFromTrack(track);
    }
}
