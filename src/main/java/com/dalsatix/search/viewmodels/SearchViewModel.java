/*
 * Holds search screen state as LiveData for the UI to observe: a category search, a hike search
 * with filter options, and a recent-searches list. Each update method cancels the earlier job,
 * reads the current options model, sets the state to LOADING and starts a new job on searchLoader,
 * whose callback object gets the results. Recent searches are stored by the settings controller,
 * and every change builds a fresh adapter from its provider. app and searchLoader are set by field
 * injection after the constructor runs, so only later calls may use them.
 */
package com.dalsatix.search.viewmodels;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui2.FragmentAction;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.BottomSheetDrawerFragment;
import com.dalsatix.activities.search.SearchLocationType;
import com.dalsatix.activities.search.models.DiscoverOptionsModel;
import com.dalsatix.activities.search.models.SearchOptionsModel;
import com.dalsatix.search.CategorySearchAdapter;
import com.dalsatix.search.CategorySearchResultsAdapter;
import com.dalsatix.search.HikeSearchResultsAdapter;
import com.dalsatix.search.RecentSearchesAdapter;
import com.dalsatix.search.SearchCategory;
import com.dalsatix.search.SearchLoader;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.util.LogUtil;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.concurrent.CancellationException;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

import org.slf4j.Logger;

import unnamed.AnalyticsPropertiesMap;
import unnamed.SwitchCallback;
import unnamed.MultiCallbackDispatcher;

@HiltViewModel
public class SearchViewModel extends ViewModel implements CategorySearchResultsAdapter.OnResultSelectedListener {
    public static final Logger LOGGER = LogUtil.getLogger(SearchViewModel.class);
    public MapApplication app;
    /**
     * This is the running category search. It is kept so the next update can cancel it before
     * starting another.
     */
    public Job categorySearchJob;
    public final MutableLiveData<SearchOptionsModel> categorySearchOptionsModel = new MutableLiveData<>();
    /**
     * Maps each SearchCategory in CategorySearchAdapter.CATEGORIES to its own results LiveData. It
     * is filled once in the constructor, and a category outside that list has no entry.
     */
    public final AnalyticsPropertiesMap categorySearchResultsAdapters;
    public final Provider<CategorySearchResultsAdapter> categorySearchResultsAdapterProvider;
    /**
     * A null value means no category search has run since creation or since the last
     * clearCategorySearch; runCategorySearch starts a search only in that case.
     */
    public final MutableLiveData<SearchState> categorySearchState;
    /**
     * Id of the bottom drawer that drawerOpenListener is registered on; onCleared needs it to
     * remove the listener again.
     */
    public String drawerId;
    public final FragmentAction drawerOpenListener;
    public Job hikeSearchJob;
    public final MutableLiveData<DiscoverOptionsModel> hikeSearchOptionsModel;
    public final MutableLiveData<HikeSearchResultsAdapter> hikeSearchResultsAdapter;
    public final Provider<HikeSearchResultsAdapter> hikeSearchResultsAdapterProvider;
    public final MutableLiveData<SearchState> hikeSearchState;
    /**
     * Query text from the latest updateCategorySearchQuery call that had an options model;
     * clearCategorySearch resets it to null.
     */
    public String lastCategorySearchQuery;
    public SearchLoader searchLoader;
    /**
     * Kept so that each freshly built recent-searches adapter receives the same selection
     * listener.
     */
    public RecentSearchesAdapter.RecentSearchSelectedListener recentSearchSelectedListener;
    public final MutableLiveData<RecentSearchesAdapter> recentSearchesAdapter;
    public final Provider<RecentSearchesAdapter> recentSearchesAdapterProvider;
    public final SettingsController settingsController;

    public enum SearchState {
        EMPTY,
        LOADED,
        LOADING
    }

    public SearchViewModel(Provider<CategorySearchResultsAdapter> categorySearchResultsAdapterProvider, Provider<HikeSearchResultsAdapter> provider, Provider<RecentSearchesAdapter> provider2, SettingsController settingsController) {
        // One results LiveData per search category
        AnalyticsPropertiesMap analyticsPropertiesMap = new AnalyticsPropertiesMap();
        for (SearchCategory searchCategory : CategorySearchAdapter.CATEGORIES) {
            analyticsPropertiesMap.put(searchCategory, new MutableLiveData<>());
        }
        this.categorySearchResultsAdapters = analyticsPropertiesMap;
        this.categorySearchState = new MutableLiveData<>();
        this.hikeSearchOptionsModel = new MutableLiveData<>();
        this.hikeSearchResultsAdapter = new MutableLiveData<>();
        this.hikeSearchState = new MutableLiveData<>();
        this.recentSearchesAdapter = new MutableLiveData<>();
        this.drawerOpenListener = new FragmentAction(this, 2);
        this.categorySearchResultsAdapterProvider = categorySearchResultsAdapterProvider;
        this.hikeSearchResultsAdapterProvider = provider;
        this.recentSearchesAdapterProvider = provider2;
        this.settingsController = settingsController;
        // This call uses recentSearchesAdapterProvider and settingsController, so it must come
        // after they are assigned.
        refreshRecentSearches();
        // The category search starts out centred on the map.
        this.categorySearchOptionsModel.setValue(new SearchOptionsModel.Builder().setLocationType(SearchLocationType.MAP_CENTER).build());
        MutableLiveData<DiscoverOptionsModel> mutableLiveData = this.hikeSearchOptionsModel;
        SettingsController settingsController2 = this.settingsController;
        DiscoverOptionsModel.Builder builder = new DiscoverOptionsModel.Builder();
        // The settings controller turns these map-centre defaults into the starting hike options
        // model.
        mutableLiveData.setValue(settingsController2.getSearchOptionsModel(builder.setLocationType(SearchLocationType.MAP_CENTER).build()));
    }

    /**
     * Replaces the adapter rather than updating it. The old adapter loses its listener so it can
     * no longer report selections, and a new one from the provider gets the stored recent searches
     * and the current listener before observers are notified.
     */
    public final void refreshRecentSearches() {
        if (this.recentSearchesAdapter.getValue() != null) {
            (this.recentSearchesAdapter.getValue()).setRecentSearchSelectedListener(null);
        }
        RecentSearchesAdapter recentSearchesAdapter = this.recentSearchesAdapterProvider.get();
        recentSearchesAdapter.setRecentSearches(this.settingsController.getSearchRecentSearches());
        recentSearchesAdapter.setRecentSearchSelectedListener(this.recentSearchSelectedListener);
        this.recentSearchesAdapter.setValue(recentSearchesAdapter);
    }

    /**
     * Null and empty text is ignored, so a blank query never enters the history; the list is
     * rebuilt so observers see the new entry at once.
     */
    public void addRecentSearch(@Nullable String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        this.settingsController.addRecentSearch(query);
        refreshRecentSearches();
    }

    /**
     * Setting the state back to null makes the next runCategorySearch start a new search.
     */
    public void clearCategorySearch() {
        this.categorySearchState.setValue(null);
        this.lastCategorySearchQuery = null;
    }

    public LiveData<CategorySearchResultsAdapter> getCategorySearchResultsAdapter(SearchCategory searchCategory) {
        // The values put into the map in the constructor are MutableLiveData, so this cast holds
        // for those categories.
        return (LiveData) this.categorySearchResultsAdapters.get(searchCategory);
    }

    public MutableLiveData<SearchState> getCategorySearchState() {
        return this.categorySearchState;
    }

    public MutableLiveData<DiscoverOptionsModel> getHikeSearchOptionsModel() {
        return this.hikeSearchOptionsModel;
    }

    public MutableLiveData<HikeSearchResultsAdapter> getHikeSearchResultsAdapter() {
        return this.hikeSearchResultsAdapter;
    }

    public MutableLiveData<SearchState> getHikeSearchState() {
        return this.hikeSearchState;
    }

    public String getLastCategorySearchQuery() {
        return this.lastCategorySearchQuery;
    }

    public MutableLiveData<RecentSearchesAdapter> getRecentSearchesAdapter() {
        return this.recentSearchesAdapter;
    }

    @Override
    public void onCleared() {
        if (this.drawerId != null) {
            BottomSheetDrawerFragment bottomDrawerForId = this.app.getMainActivity().getBottomDrawerForId(this.drawerId);
            if (bottomDrawerForId != null) {
                bottomDrawerForId.removeDrawerOpenListener(this.drawerOpenListener);
            }
        }
        super.onCleared();
    }

    @Override // com.dalsatix.search.CategorySearchResultsAdapter.OnResultSelectedListener
    public void onResultSelected() {
        SearchOptionsModel value = this.categorySearchOptionsModel.getValue();
        if (value == null) {
            return;
        }
        addRecentSearch(value.getQuery());
    }

    /**
     * A search starts only if none has run since creation or the last clear, so returning to the
     * screen keeps results that are loading or already loaded.
     */
    public void runCategorySearch() {
        if (this.categorySearchState.getValue() == null) {
            updateCategorySearch();
        }
    }

    /**
     * Unlike the category search, a state of EMPTY also triggers a rerun here, while LOADED and
     * LOADING are left alone.
     */
    public void runHikeSearch() {
        if (this.hikeSearchState.getValue() == null || this.hikeSearchState.getValue() == SearchState.EMPTY) {
            updateHikeSearch();
        }
    }

    /**
     * Stores the id even when it is null, then registers drawerOpenListener on the drawer with
     * that id if the main activity has one. app must already be injected when this is called.
     */
    public void setDrawerId(@Nullable String drawerId) {
        this.drawerId = drawerId;
        if (drawerId != null) {
            BottomSheetDrawerFragment bottomDrawerForId = this.app.getMainActivity().getBottomDrawerForId(this.drawerId);
            if (bottomDrawerForId != null) {
                bottomDrawerForId.addDrawerOpenListener(this.drawerOpenListener);
            }
        }
    }

    /**
     * Rebuilds the adapter so the new listener reaches the visible list right away.
     */
    public void setRecentSearchSelectedListener(RecentSearchesAdapter.RecentSearchSelectedListener recentSearchSelectedListener) {
        this.recentSearchSelectedListener = recentSearchSelectedListener;
        refreshRecentSearches();
    }

    /**
     * Only a job that is still active is cancelled, so the earlier search is told to stop before
     * the new one starts. If the options model is missing, the error is logged and the state is
     * not changed.
     */
    public void updateCategorySearch() {
        Job job = this.categorySearchJob;
        if (job != null && job.isActive()) {
            this.categorySearchJob.cancel(new CancellationException());
        }
        SearchOptionsModel value = this.categorySearchOptionsModel.getValue();
        if (value == null) {
            LOGGER.error("Invalid categorySearchOptionsModel");
            return;
        }
        this.categorySearchState.setValue(SearchState.LOADING);
        // The returned job is kept so that the next update can cancel it.
        this.categorySearchJob = this.searchLoader.runCategorySearch(value, new MultiCallbackDispatcher(this, 15));
    }

    /**
     * With no options model the query is dropped and lastCategorySearchQuery is left unchanged.
     * Otherwise a copy of the model carrying the new query replaces it and a search starts at
     * once. For example, typing "lake" after "la" rebuilds the model with query "lake" and cancels
     * the "la" search if it is still active.
     */
    public void updateCategorySearchQuery(@Nullable String query) {
        SearchOptionsModel value = this.categorySearchOptionsModel.getValue();
        if (value == null) {
            return;
        }
        this.lastCategorySearchQuery = query;
        this.categorySearchOptionsModel.setValue(new SearchOptionsModel.Builder(value).setQuery(query).build());
        updateCategorySearch();
    }

    /**
     * Unlike updateCategorySearch, this cancels the previous job whether or not it is still
     * active; cancelling a finished coroutine job has no effect.
     */
    public void updateHikeSearch() {
        Job job = this.hikeSearchJob;
        if (job != null) {
            job.cancel(new CancellationException());
        }
        DiscoverOptionsModel value = this.hikeSearchOptionsModel.getValue();
        if (value == null) {
            LOGGER.error("Invalid hikeSearchOptionsModel");
            return;
        }
        this.hikeSearchState.setValue(SearchState.LOADING);
        this.hikeSearchJob = this.searchLoader.runHikeSearch(value, new SwitchCallback(21, this, value));
    }

    /**
     * Takes the filters that SearchFiltersFragment posts under REQUEST_KEY_SEARCH_FILTER; a result
     * without options changes nothing.
     */
    public void onFilterResult(Bundle bundle) {
        DiscoverOptionsModel discoverOptionsModel = bundle.getParcelable("KEY_SEARCH_FILTER");
        if (discoverOptionsModel != null) {
            updateSearchOptions(discoverOptionsModel);
        }
    }

    /**
     * Copies only the five filter values (elevation gain, difficulty, length, minimum rating and
     * result types) onto the current model, so its location and query stay as they were. While no
     * current model exists, nothing changes and no search starts.
     */
    public void updateSearchOptions(DiscoverOptionsModel discoverOptionsModel) {
        DiscoverOptionsModel value = this.hikeSearchOptionsModel.getValue();
        if (value != null) {
            this.hikeSearchOptionsModel.setValue(new DiscoverOptionsModel.Builder(value).setElevationGain(discoverOptionsModel.getElevationGain()).setHikeDifficulty(discoverOptionsModel.getHikeDifficulty()).setHikeLength(discoverOptionsModel.getHikeLength()).setMinimumRating(discoverOptionsModel.getMinimumRating()).setResultTypes(discoverOptionsModel.getResultTypes()).build());
            updateHikeSearch();
        }
    }
}
