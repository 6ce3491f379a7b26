/*
 * Weak reference that carries the handle of a native OGR geometry, so the native object can be
 * deleted separately from the Java object. All instances share a static ReferenceQueue and a
 * synchronized set, and a daemon CleanerThread is started once when the class loads. release
 * removes the reference from the set, deletes the native geometry when the handle is nonzero, and
 * then zeroes the handle.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.gdal.ogr.ogrJNI;

public final class GeometryReference extends WeakReference {
    public long nativeHandle;
    public static final ReferenceQueue referenceQueue = new ReferenceQueue();
    public static final Set liveReferences = Collections.synchronizedSet(new HashSet<>());

    public static CleanerThread cleanerThread;

    static {
        /*
         * Runs without the cleanup thread
         * if the security policy disallows changes to thread properties.
         */
        cleanerThread = null;
        CleanerThread cleaner = new CleanerThread(1);
        cleanerThread = cleaner;

        try {
            cleaner.setName("GeometryNativeObjectsCleaner");
            cleaner.setDaemon(true);
            cleaner.start();
        } catch (SecurityException e) {
            // If changing thread settings is refused, the field becomes null and the thread is
            // left unstarted.
            cleanerThread = null;
        }
    }

    public final void release() {
        liveReferences.remove(this);
        long g_address = this.nativeHandle;
        if (g_address != 0L) {
            ogrJNI.delete_Geometry(g_address);
        }
        // With the handle zeroed, a second release call skips the native delete.
        this.nativeHandle = 0L;
    }

    public GeometryReference(Object referant, ReferenceQueue q) {
        super(referant, q);
    }
}
