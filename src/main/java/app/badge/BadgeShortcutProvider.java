/*
 * Contract for a launcher-specific badge setter: it names the launchers it supports and applies a
 * count to a component.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;

import com.onesignal.notifications.internal.badges.impl.shortcutbadger.ShortcutBadgeException;

import java.util.List;

public interface BadgeShortcutProvider {
   List<String> getSupportLaunchers();

   /**
    * Declared to throw ShortcutBadgeException when the badge cannot be applied.
    */
   void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;
}
