/*
 * A platform VolumeProvider that forwards each relative volume adjustment and each absolute volume
 * request to the ServiceHolder given at construction, which acts as its delegate.
 */
package unnamed;

import android.media.VolumeProvider;

import androidx.media.VolumeProviderCompatApi21;

public final class MediaVolumeProvider extends VolumeProvider {
    public final VolumeProviderCompatApi21.Delegate delegate;

    public MediaVolumeProvider(int volumeControl, int maxVolume, int currentVolume, ServiceHolder serviceHolder) {
        // Control type, maximum and current volume are passed to the platform provider unchanged.
        super(volumeControl, maxVolume, currentVolume);
        this.delegate = serviceHolder;
    }

    @Override
    public final void onAdjustVolume(int direction) {
        this.delegate.onAdjustVolume(direction);
    }

    @Override
    public final void onSetVolumeTo(int volume) {
        this.delegate.onSetVolumeTo(volume);
    }
}
