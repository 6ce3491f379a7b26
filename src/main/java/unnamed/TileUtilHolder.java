/*
 * Holds one shared TileUtil_Factory instance, created when the class is initialized.
 */
package unnamed;

import com.dalsatix.util.TileUtil_Factory;

public abstract class TileUtilHolder {

    public static final TileUtil_Factory FACTORY = new TileUtil_Factory();
}
