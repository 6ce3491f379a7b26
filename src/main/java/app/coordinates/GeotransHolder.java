/*
 * Holds the GeotransJni converter that the MGRS input and watcher call.
 */
package app.coordinates;

import com.dalsatix.jni.GeotransJni;

public final class GeotransHolder {
   public GeotransJni geotrans;
}
