/*
 * Turns seek bar moves into map opacity. During user drags it updates the row's icon alpha and the
 * source's opacity and re-applies the opacity after larger steps; on release it saves the source
 * and applies the opacity again. Every kind value takes the same branch.
 */
package unnamed;

import android.widget.SeekBar;


import com.dalsatix.listviewRows.MapSourceRow;

import org.slf4j.Logger;

/**
 * Drives a MapSourceRow opacity bar. The target must be a MapSourceRow, or the casts below throw
 * ClassCastException.
 */
public final class SeekBarChangeAdapter implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public SeekBarChangeAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            default:
                if (fromUser) {
                    // Progress is read as 0 to 100, so 40 gives 0.4.
                    float opacity = ((float) progress) / 100.0f;
                    MapSourceRow mapSourceRow = (MapSourceRow) this.target;
                    Logger logger = MapSourceRow.logger;
                    // Icon alpha spans 0.5 to 1, so 0.4 gives 0.7 and the icon never fully fades.
                    mapSourceRow.icon.setAlpha((opacity * 0.5f) + 0.5f);
                    mapSourceRow.mapSource.setOpacity(opacity);
                    // The stored row opacity changes only on steps above 0.05: from 0.40, a move
                    // to 0.44 is skipped and a move to 0.46 is stored. Vector maps are never
                    // applied here.
                    if (Math.abs(mapSourceRow.opacity - opacity) > 0.05d) {
                        mapSourceRow.opacity = opacity;
                        if (!mapSourceRow.mapSource.isVectorMap()) {
                            MapSourceRow.applyOpacity(mapSourceRow, mapSourceRow.mapSource);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            default:
                MapSourceRow mapSourceRow = (MapSourceRow) this.target;
                // Release applies the opacity even for vector maps and after small steps.
                mapSourceRow.mapSource.save(true, false);
                MapSourceRow.applyOpacity(mapSourceRow, mapSourceRow.mapSource);
                return;
        }
    }
}
