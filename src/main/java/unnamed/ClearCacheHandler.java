/*
 * prepare installs a click listener that queues the clear on the fragment's disk executor; the
 * toast and summary refresh are posted to the main thread only after the clear finishes.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;
import com.dalsatix.uiUtil.UIUtils;

/**
 * Clear-cache entry: a tap clears the offline tile caches off the main thread, then confirms and
 * refreshes the summary.
 */
public final class ClearCacheHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public ClearCacheHandler(PreferenceListFragment fragment, Class<Preference> cl, Boolean clickable) {
        fragment.super(cl);
        this.clickable = clickable;
    }

    @Override
    public void prepare(Preference preference) {
        preference.setOnPreferenceClickListener(clicked -> {
            fragment.threadPoolExecutors.submitDisk(() -> {
                fragment.fileUtil.clearOfflineCache();
                fragment.mapApplication.runOnMainThread(() -> {
                    UIUtils.showDefaultToast(R.string.clear_cache_success);
                    // Recomputed after the clear, so the summary reflects the cache as it is then.
                    fragment.updateSummary(preference);
                });
            });
            // True reports the click handled at once, before the clear has run.
            return true;
        });
    }
}
