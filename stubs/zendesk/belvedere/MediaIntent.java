// Stand-in for Zendesk Belvedere (not served here): an intent that picks or captures media, with the permission it needs.
package zendesk.belvedere;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaIntent implements Parcelable {
    private final int requestCode;
    private final Intent intent;
    private final String permission;
    private final boolean available;
    public MediaIntent(int requestCode, Intent intent, String permission, boolean available) {
        this.requestCode = requestCode; this.intent = intent; this.permission = permission; this.available = available;
    }
    public MediaIntent(Parcel in) {
        requestCode = in.readInt();
        intent = in.readParcelable(Intent.class.getClassLoader());
        permission = in.readString();
        available = in.readInt() == 1;
    }
    public int getRequestCode() { return requestCode; }
    public Intent getIntent() { return intent; }
    public String getPermission() { return permission; }
    public boolean isAvailable() { return available; }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeInt(requestCode);
        out.writeParcelable(intent, flags);
        out.writeString(permission);
        out.writeInt(available ? 1 : 0);
    }
}
