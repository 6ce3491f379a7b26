/*
 * Checks under Robolectric that initializing the application's map source controller produces a
 * default base map whose key matches the controller's default key. The test polls for that source
 * because it may appear only after initializeSources returns.
 */
package com.dalsatix.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalsatix.MapApplicationImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bundled mapsourcesV2.json gives the app its default base map once sources are initialized. */
@RunWith(RobolectricTestRunner.class)
public class MapSourcesAssetTest {

    @Test
    public void defaultBaseMapIsInstalledFromBundledSources() throws InterruptedException {
        MapSourceController controller =
                ((MapApplicationImpl) RuntimeEnvironment.getApplication()).getMapSourceController();
        controller.initializeSources();
        MapSource source = null;
        // Polls at most 300 times with 100 ms sleeps, about 30 seconds, and stops at the first
        // non-null source. A source still null after that fails the assertNotNull below.
        for (int i = 0; i < 300 && source == null; i++) {
            source = controller.getDefaultMapSource();
            if (source == null) Thread.sleep(100);
        }
        assertNotNull(source);
        assertEquals(controller.getDefaultSourceKey(), source.getSourceKey());
        assertTrue(source.isBasemap());
    }
}
