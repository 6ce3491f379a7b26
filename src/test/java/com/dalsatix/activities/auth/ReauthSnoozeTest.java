/*
 * Exercises the reauth screen's view model as Hilt's generated components build it. Setup takes
 * the settings controller from the application component and the view model from the generated map
 * of view-model providers; the tests check the snooze offer reported to a callback and the two
 * timestamps a snooze writes.
 */
package com.dalsatix.activities.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandle;

import com.dalsatix.ApplicationComponentImpl;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.ViewModelComponentImpl;
import com.dalsatix.settings.SettingsController;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reauth snooze, through the view model Hilt gives the reauth screen. */
@RunWith(RobolectricTestRunner.class)
public class ReauthSnoozeTest {
    private SettingsController settings;
    private ReauthViewModel viewModel;

    @Before
    public void setUp() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        // The cast reaches the generated component's provider fields.
        ApplicationComponentImpl component = (ApplicationComponentImpl) app.generatedComponent();
        settings = (SettingsController) component.settingsControllerProvider.get();
        // A view-model component built over the application component with an empty
        // SavedStateHandle.
        ViewModelComponentImpl viewModels = new ViewModelComponentImpl(component, null, new SavedStateHandle());
        // The map is keyed by view-model class; its provider builds the view model with its
        // injected parts.
        viewModel = (ReauthViewModel) ((Provider<?>) viewModels.getHiltViewModelMap().get(ReauthViewModel.class)).get();
    }

    @Test
    public void snoozeIsNotOfferedWhileTheSnoozeExperimentIsOff() {
        // One-slot array so the lambda can store the result; it stays null if the callback has not
        // run when asserted.
        Boolean[] canSnooze = {null};
        viewModel.checkCanSnooze(result -> {
            canSnooze[0] = result;
            return Unit.INSTANCE;
        });
        assertEquals(Boolean.FALSE, canSnooze[0]);
    }

    @Test
    public void aSnoozeStoresItsWindowAsTheStartCheckReadsIt() throws InterruptedException {
        long before = System.currentTimeMillis();
        viewModel.startSnooze(() -> Unit.INSTANCE);
        // Polls every 10 ms, up to 10 s, until the max key is written.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (settings.getLong(ReauthViewModel.SNOOZE_MAX_KEY, 0L) == 0L && System.nanoTime() < deadline) {
            Thread.sleep(10);
        }
        long after = System.currentTimeMillis();
        // MainActivity.navigateToFirstActivity reads both keys as longs.
        long last = settings.getLong(ReauthViewModel.SNOOZE_LAST_KEY, 0L);
        long max = settings.getLong(ReauthViewModel.SNOOZE_MAX_KEY, 0L);
        assertTrue(last >= before && last <= after);
        // The window is three days: max = last + 259,200,000 ms.
        assertEquals(last + TimeUnit.DAYS.toMillis(3), max);
    }
}
