package com.dalsatix.maps;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.activities.LauncherTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Map download work as WorkManager creates it with the application's configuration (its Hilt worker factory). */
@RunWith(RobolectricTestRunner.class)
public class MapDownloadWorkTest {

    @Test
    public void aDownloadThatIsNotFoundFailsWithoutThrowing() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        ListenableWorker work = TestListenableWorkerBuilder.from(app, MapDownloadWork.class)
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory())
                .setInputData(new Data.Builder().putLong("downloadid", 404L).build())
                .build();

        assertEquals(ListenableWorker.Result.failure(), work.startWork().get());
    }
}
