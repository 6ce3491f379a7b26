// Stand-in for Zendesk Belvedere (not served here): asks the fragment's activity for the permissions media intents need and keeps which were granted.
package zendesk.belvedere;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    private final Fragment fragment;
    public PermissionManager(Fragment fragment) { this.fragment = fragment; }
    public List<String> missingPermissions(List<MediaIntent> intents) {
        List<String> missing = new ArrayList<>();
        for (MediaIntent i : intents) {
            String p = i.getPermission();
            if (p != null && !missing.contains(p) && ContextCompat.checkSelfPermission(fragment.requireContext(), p) != 0) missing.add(p);
        }
        return missing;
    }
    public void requestPermissions(List<String> permissions, int requestCode) { fragment.requestPermissions(permissions.toArray(new String[0]), requestCode); }
}
