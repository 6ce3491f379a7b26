package com.dalsatix.locations;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A folder deleted as its details page's delete does it: its row goes from the store, and the
 * folder that held it no longer lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderDeleteTest {

    @Test
    public void aDeletedFolderLeavesTheStoreAndItsParent() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LocationsProviderUtils provider = app.getLocationProviderUtils();
        Folder parent = new Folder();
        parent.setName("Trips");
        parent.save(true, true);
        Folder child = new Folder();
        child.setName("Spring 2019");
        child.save(true, true);
        child.setParentFolder(parent);
        String parentGuid = parent.getGuid();
        String childGuid = child.getGuid();
        assertTrue(provider.getFolder(parentGuid).getFolderGuids().contains(childGuid));

        child.delete(true);

        assertNotNull(StubServer.await(() -> provider.getFolder(childGuid) == null
                && !provider.getFolder(parentGuid).getFolderGuids().contains(childGuid) ? true : null));
    }
}
