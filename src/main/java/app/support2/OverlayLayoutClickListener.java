package app.support2;

import android.content.SharedPreferences;
import android.view.View;

import com.dalsatix.settings.MapOverlayLayoutPreference;

/**
 * Type 0 writes true under the preference key. Every other type writes false.
 */
public final class OverlayLayoutClickListener implements View.OnClickListener {
  public final int type;

  public final MapOverlayLayoutPreference preference;

  public OverlayLayoutClickListener(MapOverlayLayoutPreference preference, int type) {
    this.type = type;
    this.preference = preference;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (type) {
      case 0: {
        MapOverlayLayoutPreference target = this.preference;
        SharedPreferences settings = target.getPreferences();
        // Each step is null-checked. Checkboxes are refreshed even when nothing was written.
        if (settings != null) {
          SharedPreferences.Editor editor = settings.edit();
          if (editor != null) {
            String key = target.key;
            SharedPreferences.Editor updated = editor.putBoolean(key, true);
            if (updated != null) {
              // apply() updates the in-memory value at once and writes to disk later, so
              // updateCheckboxes sees the new value.
              updated.apply();
            }
          }
        }
        target.updateCheckboxes();
        return;
      }
      default: {
        MapOverlayLayoutPreference target = this.preference;
        SharedPreferences settings = target.getPreferences();
        if (settings != null) {
          SharedPreferences.Editor editor = settings.edit();
          if (editor != null) {
            SharedPreferences.Editor updated = editor.putBoolean(target.key, false);
            if (updated != null) {
              updated.apply();
            }
          }
        }
        target.updateCheckboxes();
      }
    }
  }
}
