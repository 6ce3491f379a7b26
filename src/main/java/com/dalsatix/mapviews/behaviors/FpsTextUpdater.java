/*
 * Writes a frame rate to the host's fpsLabel with one decimal place; Locale.US keeps the decimal
 * point a period, so 29.96 shows as "30.0 fps".
 */
package com.dalsatix.mapviews.behaviors;

import java.util.Locale;

public final class FpsTextUpdater implements Runnable {
    public final double fps;
    public final MainMapBehavior host;

    public FpsTextUpdater(MainMapBehavior host, double fps) {
        this.host = host;
        this.fps = fps;
    }

    @Override
    public final void run() {
        host.fpsLabel.setText(String.format(Locale.US, "%.1f fps", fps));
    }
}
