// Stand-in for Zendesk Belvedere (not served here): asks for the permissions media intents need, through the picker's fragment.
package zendesk.belvedere;

import androidx.fragment.app.Fragment;

public class PermissionManager {
    private final Fragment fragment;
    public PermissionManager(Fragment fragment) { this.fragment = fragment; }
}
