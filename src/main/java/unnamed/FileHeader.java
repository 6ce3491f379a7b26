/*
 * A fixed 24-byte header of version, flags, offset and length, read from and written to the start
 * of a file in that order as big-endian values, with value equality over all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
   public final int flags;
   public final long length;
   public final long offset;
   public final int version;

   public final int hashCode() {
      return Objects.hash(this.flags, this.offset, this.version, this.length);
   }

   public FileHeader(int version, int flags, long offset, long length) {
      this.version = version;
      this.flags = flags;
      this.offset = offset;
      this.length = length;
   }

   public final boolean equals(Object other) {
      return this == other || other instanceof FileHeader && this.flags == ((FileHeader)other).flags && this.offset == ((FileHeader)other).offset && this.version == ((FileHeader)other).version && this.length == ((FileHeader)other).length;
   }

   public static FileHeader read(File file) throws IOException {
      try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
         // Arguments are evaluated left to right, so the read order matches the constructor's
         // version, flags, offset, length; a file under 24 bytes throws EOFException.
         return new FileHeader(stream.readInt(), stream.readInt(), stream.readLong(), stream.readLong());
      }
   }

   public final void write(File file) throws IOException {
      // The delete result is ignored, and opening the output stream creates or truncates the file
      // anyway.
      file.delete();
      try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
         stream.writeInt(this.version);
         stream.writeInt(this.flags);
         stream.writeLong(this.offset);
         stream.writeLong(this.length);
      }
   }
}
