package unnamed;

import com.dalsatix.util.DeviceUtils_Factory;

/** Holds a shared instance of DeviceUtils_Factory. */
public abstract class DeviceUtilsHolder {

  /**
   * One factory instance, created when the class loads, shared by every user.
   */
  public static final DeviceUtils_Factory deviceUtilsFactory = new DeviceUtils_Factory();
}
