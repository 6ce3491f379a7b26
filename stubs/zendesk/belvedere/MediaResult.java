// Stand-in for Zendesk Belvedere (not served here): a picked or stored file: its file, uri, name and type.
package zendesk.belvedere;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import java.io.File;

public class MediaResult implements Parcelable {
    private final File file;
    private final Uri uri;
    private final String name, mimeType;
    public MediaResult(File file, Uri uri, String name, String mimeType) { this.file = file; this.uri = uri; this.name = name; this.mimeType = mimeType; }
    public MediaResult(Parcel in) {
        String path = in.readString();
        file = path == null ? null : new File(path);
        uri = in.readParcelable(Uri.class.getClassLoader());
        name = in.readString();
        mimeType = in.readString();
    }
    public File getFile() { return file; }
    public Uri getUri() { return uri; }
    public String getName() { return name; }
    public String getMimeType() { return mimeType; }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeString(file == null ? null : file.getPath());
        out.writeParcelable(uri, flags);
        out.writeString(name);
        out.writeString(mimeType);
    }
}
