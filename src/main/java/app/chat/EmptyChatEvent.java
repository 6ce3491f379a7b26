/*
 * An abstract AreaEditor event whose type name and timestamp are both null.
 */
package app.chat;

public abstract class EmptyChatEvent extends AreaEditor {
    protected EmptyChatEvent() {
        super(null, null);
    }
}
