/*
 * Immutable, serializable chat bot settings: a title, an avatar resource id that may be null, a
 * bot name and an enabled flag, all set once by the constructor.
 */
package app.chat;

import java.io.Serializable;

public final class BotConfig
        implements Serializable {
    public final String title;
    public final Integer avatarRes;
    public final String botName;

    public BotConfig(String title, Integer avatarRes, String botName, boolean enabled) {
        this.title = title;
        this.botName = botName;
        this.enabled = enabled;
        this.avatarRes = avatarRes;
    }

    public final boolean enabled;

}
