// Stand-in for Zendesk Belvedere (not served here): an intent that picks or captures media, with the permission it needs.
package zendesk.belvedere;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaIntent implements Parcelable {
    private final String permission;
    private final boolean available;
    public MediaIntent(String permission, boolean available) { this.permission = permission; this.available = available; }
    public MediaIntent(Parcel in) { this(in.readString(), in.readInt() == 1); }
    public String getPermission() { return permission; }
    public boolean isAvailable() { return available; }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { out.writeString(permission); out.writeInt(available ? 1 : 0); }
}
