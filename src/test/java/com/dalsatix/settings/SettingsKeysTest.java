/*
 * Uses reflection to check that every public, no-argument, String-returning KEY_ getter on the
 * app's SettingsKeys gives a non-empty key that no other getter shares. It also requires that more
 * than 100 such keys were checked.
 */
package com.dalsatix.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalsatix.ApplicationComponentImpl;
import com.dalsatix.MapApplicationImpl;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each setting has a key of its own. */
@RunWith(RobolectricTestRunner.class)
public class SettingsKeysTest {
    private SettingsKeys keys;

    @Before
    public void setUp() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        // The launch steps write settings of their own (the launch version among them): let them finish.
        shadowOf(app.backgroundHandler.getLooper()).idle();
        ApplicationComponentImpl component = (ApplicationComponentImpl) app.generatedComponent();
        // The keys object comes from the app's generated component, so the test reads the instance
        // the app itself uses.
        keys = (SettingsKeys) component.settingsKeysProvider.get();
    }

    @Test
    public void everySettingHasAKeyOfItsOwn() throws Exception {
        Map<String, String> settingByKey = new HashMap<>();
        // getMethods includes inherited public methods, so keys declared in a supertype are
        // checked too.
        for (Method getter : SettingsKeys.class.getMethods()) {
            if (getter.getName().startsWith("KEY_") && getter.getParameterCount() == 0
                    && getter.getReturnType() == String.class) {
                String key = (String) getter.invoke(keys);
                assertFalse(getter.getName(), key == null || key.isEmpty());
                // put returns the getter that already claimed this key. For example, if two
                // getters return the same string, the second one fails with a message naming both.
                String other = settingByKey.put(key, getter.getName());
                assertNull(getter.getName() + " and " + other + " share " + key, other);
            }
        }
        // Guards against a name filter that matches nothing, which would otherwise pass with no
        // keys checked.
        assertTrue(settingByKey.size() > 100);
    }
}
