/*
 * An IconData subclass whose isFlagged result is fixed by the boolean passed at construction.
 */
package unnamed;

public final class FlaggedWrapper extends IconData {

    public final boolean flag;

    public FlaggedWrapper(SdkPlatformHooks sdkPlatformHooks, boolean flag) {
        super(sdkPlatformHooks);
        this.flag = flag;
    }

    @Override
    public final boolean isFlagged() {
        return flag;
    }
}
