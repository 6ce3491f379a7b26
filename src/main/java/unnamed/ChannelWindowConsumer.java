/*
 * Forwards each value it accepts into a coroutine producer's send channel with a non-blocking
 * try-send, so a callback-style listener can feed a flow. The kind chosen at construction only
 * selects the cast: kind 0 expects a List, and every other kind expects a WindowLayoutInfo.
 */
package unnamed;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class ChannelWindowConsumer implements Consumer {
    public final int kind;
    public final ProducerScope scope;

    public ChannelWindowConsumer(ProducerScope scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object t) {
        int i = this.kind;
        SendChannel channel = this.scope;
        switch (i) {
            case 0:
                channel.trySend_JP2dKIU((List) t);
                return;
            case 1:
                channel.trySend_JP2dKIU((WindowLayoutInfo) t);
                return;
            default:
                channel.trySend_JP2dKIU((WindowLayoutInfo) t);
                return;
        }
    }
}
