/*
 * EmojiCompat init callback that tells a SwitchCompat to refresh its text once emoji setup ends,
 * whether setup succeeded or failed.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;
import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class SwitchEmojiCallback extends EmojiCompat.InitCallback {
    /**
     * The weak reference lets the switch be collected while initialization is pending, and once it
     * is cleared both callbacks do nothing.
     */
    public final WeakReference switchRef;

    public SwitchEmojiCallback(SwitchCompat switchCompat) {
        super();
        this.switchRef = new WeakReference(switchCompat);
    }

    @Override
    public void onInitialized() {
        SwitchCompat switchInstance = (SwitchCompat)this.switchRef.get();
        if (switchInstance != null) {
            switchInstance.onEmojiCompatInitializedForSwitchText();
        }

    }

    @Override
    public void onFailed(Throwable throwable) {
        SwitchCompat switchInstance = (SwitchCompat)this.switchRef.get();
        if (switchInstance != null) {
            switchInstance.onEmojiCompatInitializedForSwitchText();
        }

    }
}
