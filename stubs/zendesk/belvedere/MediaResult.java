// Stand-in for Zendesk Belvedere (not served here): a picked or stored file: its name and uri.
package zendesk.belvedere;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaResult implements Parcelable {
    private final Uri uri;
    private final String name;
    public MediaResult(Uri uri, String name) { this.uri = uri; this.name = name; }
    public MediaResult(Parcel in) { this(in.readParcelable(Uri.class.getClassLoader()), in.readString()); }
    public Uri getUri() { return uri; }
    public String getName() { return name; }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) { out.writeParcelable(uri, flags); out.writeString(name); }
}
