/*
 * A singleton that holds one shared HashMap, created together with the enum constant.
 */
package app.chat;

import java.util.HashMap;

public enum ChatRegistry {
    INSTANCE;

    public final HashMap registry = new HashMap<>();

    ChatRegistry() {
    }
}
