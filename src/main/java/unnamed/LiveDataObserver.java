package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.statViews.RecordingControlStat;
import com.dalsatix.tutorials.TrackTutorialController;

import java.util.Locale;

/**
 * MainMapBehavior's live data observers, by kind: 0 the "arrow follows course" setting (whether
 * the GPS course may drive the bearing in HEADING mode), 1 the stat bar's recording control (the
 * running track tutorial points at it once it exists), 2 the debug FPS display setting.
 */
public final class LiveDataObserver implements Observer<Object> {
    public final MainMapBehavior behavior;
    public final int kind;

    public LiveDataObserver(MainMapBehavior behavior, int kind) {
        this.behavior = behavior;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                behavior.useHeadingBearing = Boolean.TRUE.equals(value);
                break;
            case 1: {
                // Like startTrackTutorial, which attaches the view only if the stat already exists.
                RecordingControlStat stat = (RecordingControlStat) value;
                if (stat != null && stat.getView() != null
                        && behavior.trackTutorialController.getTutorialProgress()
                                != TrackTutorialController.TrackTutorialPrompt.NOT_RUNNING) {
                    behavior.trackTutorialController.setRecordingControlStat(stat.getView());
                }
                break;
            }
            default: {
                // The label shows the renderer's frame rate while the setting is on.
                if (behavior.fpsLabel == null) {
                    return;
                }
                if (Boolean.TRUE.equals(value)) {
                    behavior.getMapView().setOnFpsChangedListener(fps -> behavior.fpsLabel.post(() ->
                            behavior.fpsLabel.setText(String.format(Locale.US, "%.1f fps", fps))));
                    behavior.fpsLabel.setVisibility(View.VISIBLE);
                } else {
                    behavior.getMapView().setOnFpsChangedListener(null);
                    behavior.fpsLabel.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
