/*
 * Captures the available processor count once, when the class is initialised.
 */
package unnamed;

public abstract class CpuInfo {
    public final static int processorCount = Runtime.getRuntime().availableProcessors();
}
