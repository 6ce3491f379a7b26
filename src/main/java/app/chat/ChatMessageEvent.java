/*
 * A concrete AreaEditor event that carries just a type name and a timestamp.
 */
package app.chat;

import java.util.Date;

public final class ChatMessageEvent extends AreaEditor {
    public ChatMessageEvent(String type, Date timestamp) {
        super(type, timestamp);
    }
}
