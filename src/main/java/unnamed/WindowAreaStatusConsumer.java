/*
 * Adapts the window-extensions Consumer callback to WindowAreaStatusHandler.onWindowAreaStatus.
 * Each status passed to accept is cast and forwarded together with the stored controller and
 * producer scope.
 */
package unnamed;

import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.extensions.area.ExtensionWindowAreaStatus;
import androidx.window.extensions.core.util.function.Consumer;

import kotlinx.coroutines.channels.ProducerScope;

public final class WindowAreaStatusConsumer implements Consumer {
    public final WindowAreaControllerImpl controller;
    public final ProducerScope scope;

    public WindowAreaStatusConsumer(WindowAreaControllerImpl controller, ProducerScope scope) {
        this.controller = controller;
        this.scope = scope;
    }

    @Override
    public final void accept(Object o) {
        // A value that is not an ExtensionWindowAreaStatus makes this cast throw
        // ClassCastException; null passes the cast.
        WindowAreaStatusHandler.onWindowAreaStatus(this.controller, this.scope, (ExtensionWindowAreaStatus) o);
    }
}
