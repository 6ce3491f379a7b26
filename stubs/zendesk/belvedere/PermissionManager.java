// Stand-in for Zendesk Belvedere (not served here): the permission helper, holding the picker fragment that asks.
package zendesk.belvedere;

import androidx.fragment.app.Fragment;

public class PermissionManager {
    private final Fragment fragment;
    public PermissionManager(Fragment fragment) { this.fragment = fragment; }
    public interface InternalPermissionCallback {}
}
