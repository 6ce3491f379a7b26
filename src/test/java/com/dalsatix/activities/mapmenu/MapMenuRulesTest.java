package com.dalsatix.activities.mapmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import com.dalsatix.ApplicationComponentImpl;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.ViewModelComponentImpl;
import com.dalsatix.activities.FullScreenModalActivity;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.data.AppDatabase;
import com.dalsatix.data.MapOverlay;
import com.dalsatix.data.MapPreset;
import com.dalsatix.maps.MapSource;
import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map menu's view models, as Hilt gives them to its screens (the billing stand-in answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class MapMenuRulesTest {
    private MapApplicationImpl app;

    @Before
    public void setUp() {
        app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        shadowOf(app.backgroundHandler.getLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private <T> T viewModel(Class<T> type) {
        ViewModelComponentImpl viewModels = new ViewModelComponentImpl(
                (ApplicationComponentImpl) app.generatedComponent(), null, new SavedStateHandle());
        return (T) ((Provider<?>) viewModels.getHiltViewModelMap().get(type)).get();
    }

    /** Idles the main looper until the value is there, for at most 30 s. */
    public static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.call();
            if (result != null) return result;
            Thread.sleep(50);
        }
        return null;
    }

    /** A stored source of a paid dataset. */
    private static MapSource premiumSource() {
        MapSource source = new MapSource();
        source.setSourceKey("premium-topo");
        source.setSubscriptionDataset("premium");
        source.save(false, false);
        return source;
    }

    @Test
    public void addingAPaywalledLayerToAPresetShowsThePaywallInstead() throws Exception {
        MapPresetDetailsViewModel details = viewModel(MapPresetDetailsViewModel.class);
        details.setMapPresetId(null);
        MapPreset preset = details.getMapPresetLiveData().getValue().getPreset();
        details.addSource(premiumSource());
        assertEquals(Boolean.TRUE, await(details.getShowPaywallLiveData()::getValue));
        assertTrue(preset.getLayers().isEmpty());
    }

    @Test
    public void choosingAPresetOrOverlayWithAPaywalledSourceShowsThePaywallInstead() throws Exception {
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
        Robolectric.buildActivity(GaiaMainActivity.class).setup();
        premiumSource();
        MapPresetMenuViewModel menu = viewModel(MapPresetMenuViewModel.class);

        MapPreset preset = new MapPreset();
        preset.addLayer("premium-topo", 1.0, null);
        menu.onMapPresetSelected(preset);
        assertEquals(Boolean.TRUE, await(menu.getShowPaywallLiveData()::getValue));
        assertNotEquals(preset.getId(),
                app.settingsController.getString(app.settingsKeys.KEY_SELECTED_MAP_PRESET(), null));

        menu.getShowPaywallLiveData().setValue(null);
        menu.onOverlaySelectionChanged(new MapOverlay("overlay", "premium-topo", 1.0, 0L, 0L, 0L), true);
        assertEquals(Boolean.TRUE, await(menu.getShowPaywallLiveData()::getValue));
        Set<String> overlays = app.settingsController.getStringSet(app.settingsKeys.KEY_SELECTED_MAP_OVERLAYS(), null);
        assertTrue(overlays == null || !overlays.contains("premium-topo"));
    }

    @Test
    public void presetSearchFindsAPresetByTheActivityOfItsSource() throws Exception {
        // An activity list the app directory holds (it takes precedence over the bundled one).
        Files.write(new File(app.fileUtil.getAppDir(), "mapactivityv2.json").toPath(),
                "{\"categories\":[{\"name\":\"Hiking\",\"sources\":[\"GaiaTopoRasterFeet\"]}]}"
                        .getBytes(StandardCharsets.UTF_8));
        MapPreset preset = new MapPreset();
        preset.setName("Weekend");
        preset.addLayer("GaiaTopoRasterFeet", 1.0, null);
        AppDatabase db = (AppDatabase) ((ApplicationComponentImpl) app.generatedComponent()).binding42.get();
        Thread insert = new Thread(() -> db.mapPresetDao().insertWithLayers(preset));
        insert.start();
        insert.join();

        MapPresetSearchResultsViewModel search = viewModel(MapPresetSearchResultsViewModel.class);
        search.filter("hiking");
        List<DisplayMapPreset> found = await(search.getFilteredMapPresetsLiveData()::getValue);
        assertTrue(found.stream().anyMatch(p -> p.getPreset().getId().equals(preset.getId())));
    }

    @Test
    public void changingAnOverlaysOpacityAppliesTheOverlayToTheMaps() throws Exception {
        // The app's launch loads the map sources in the background and then applies the stored (here the default)
        // preset, which leaves on the maps only its layers and the stored overlays: an overlay put on before that
        // apply is taken off by it. The user moves the slider once the launch's background work has ended.
        SignedInStart.awaitIoWork(app);
        OverlayDetailsViewModel details = viewModel(OverlayDetailsViewModel.class);
        details.getOverlayLiveData().setValue(new MapOverlay("overlay", "air-quality-today", 1.0, 0L, 0L, 0L));
        details.updateOpacity(0.4);
        MapSource applied = await(() -> app.getMapSourceController().getVisibleSources().stream()
                .filter(s -> s.getSourceKey().equals("air-quality-today")).findFirst().orElse(null));
        assertNotNull(applied);
        assertEquals(0.4f, applied.getOpacity(), 0.001f);
    }

    @Test
    public void layerSearchListsAStoredSource() throws Exception {
        // The search reads the catalog once, and the launch's loading of the map sources rereads the catalog's file.
        SignedInStart.awaitIoWork(app);
        MapSource stored = new MapSource();
        stored.setSourceKey("my-trails");
        stored.setTitle("My Trails");
        stored.setUserAdded(true);
        stored.save(false, false);
        assertNotNull(listedInTheLayerCatalog("my-trails"));
    }

    /** The source that the layer catalog (the map menu's layer search) lists under that key, once it does. */
    private static MapSource listedInTheLayerCatalog(String key) throws Exception {
        FullScreenModalActivity activity = Robolectric.buildActivity(FullScreenModalActivity.class).setup().get();
        LayerSearchResultsFragment fragment = new LayerSearchResultsFragment();
        fragment.setArguments(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        SeparatedRecyclerViewAdapter<?> list = (SeparatedRecyclerViewAdapter<?>) fragment.getBinding().recycler.getAdapter();
        return await(() -> list.getCurrentList().stream()
                .filter(item -> item instanceof MapSourceRecyclerSection.Item
                        && ((MapSourceRecyclerSection.Item) item).getSource().getSourceKey().equals(key))
                .map(item -> ((MapSourceRecyclerSection.Item) item).getSource())
                .findFirst().orElse(null));
    }

    @Test
    public void choosingAFreePresetPutsItsLayersOnTheMainMap() throws Exception {
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
        app.settingsController.putBoolean(app.settingsKeys.KEY_DEFAULT_MAP_PRESETS_APPLIED(), true);
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        MapPresetMenuViewModel menu = viewModel(MapPresetMenuViewModel.class);
        await(menu.getSavedOverlaysLiveData()::getValue);
        // The start applies the stored (here the default) preset in the background; a choice made
        // before that has landed would be overwritten by it.
        await(() -> app.settingsController.getString(app.settingsKeys.KEY_SELECTED_MAP_PRESET(), null));
        // A user picks a preset once the map shows, its style loaded.
        await(() -> activity.getMapView().getMapboxMap().getStyle());

        // A stored preset, as the menu lists them: the start's style loading, which may end after the
        // choice, applies the selected preset again from storage.
        MapPreset preset = new MapPreset();
        preset.addLayer("air-quality-today", 0.6, null);
        AppDatabase db = (AppDatabase) ((ApplicationComponentImpl) app.generatedComponent()).binding42.get();
        Thread insert = new Thread(() -> db.mapPresetDao().insertWithLayers(preset));
        insert.start();
        insert.join();
        menu.onMapPresetSelected(preset);
        assertNotNull(await(() -> app.getMapSourceController().getVisibleSources().stream()
                .filter(s -> s.getSourceKey().equals("air-quality-today") && Math.abs(s.getOpacity() - 0.6f) < 0.001f)
                .findFirst().orElse(null)));
        assertEquals(preset.getId(), app.settingsController.getString(app.settingsKeys.KEY_SELECTED_MAP_PRESET(), null));
    }
}
