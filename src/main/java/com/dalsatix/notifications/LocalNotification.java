package com.dalsatix.notifications;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Interface for {@link Notification} objects that can be saved and loaded from the database.
 *
 * <p>Local notifications have the same interface as other notifications. They have the
 * ability to be loaded and saved from the database.
 */
public interface LocalNotification extends Notification {

    /** Copies the local notification to a {@link ContentValues} object for insertion to database. */
    ContentValues createContentValues();

    /** Loads a local notification from a cursor from the database and stores it locally. */
    boolean loadFromCursor(Cursor cursor);
}
