/*
 * safeStringToColorInt turns "#FF0000" into opaque 0xFFFF0000, gives the fallback for text it
 * cannot parse and null for null with no fallback; getDefaultUsername keeps the part before '@' of
 * an address, but returns "@handle" whole. The plain Application config runs without the app's own
 * application class.
 */
package com.dalsatix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Waypoint and track colours come from stored hex strings; a bad one falls back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StringColorTest {
    @Test
    public void parsesHexAndFallsBackOnBadInput() {
        assertEquals(Integer.valueOf(0xFFFF0000), String_KtKt.safeStringToColorInt("#FF0000", 7));
        assertEquals(Integer.valueOf(7), String_KtKt.safeStringToColorInt("not a colour", 7));
        assertNull(String_KtKt.safeStringToColorInt(null, null));
        assertEquals("walker", String_KtKt.getDefaultUsername("walker@example.org"));
        assertEquals("@handle", String_KtKt.getDefaultUsername("@handle"));
    }
}
