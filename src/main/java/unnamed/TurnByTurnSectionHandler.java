/*
 * Clicking the turn-by-turn settings entry opens a sub-screen that carries the clicked entry's own
 * title, and the click is then reported as handled.
 */
package unnamed;

import androidx.preference.Preference;
import com.dalsatix.R;
import com.dalsatix.settings.PreferenceListFragment;

/**
 * Opens the "section.turnbyturn" entry as its own screen (preference_section_turn_by_turn).
 */
public final class TurnByTurnSectionHandler extends PreferenceListFragment.PreferenceHandler<Preference> {
    public TurnByTurnSectionHandler(PreferenceListFragment fragment) {
        // The qualified super call makes the given fragment the enclosing instance of this inner
        // handler class.
        fragment.super();
    }

    @Override
    public Boolean isClickHandled(Preference preference) {
        PreferenceListFragment.showPreferenceScreen(fragment, R.xml.preference_section_turn_by_turn, preference.getTitle());
        return Boolean.TRUE;
    }
}
