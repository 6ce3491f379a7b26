/*
 * Immutable UI state holding a single flag for showing the freemium alert. Two states are equal
 * exactly when their flags match, and hashCode and toString follow that same flag.
 */
package app.mapmenu;

public final class UiState {
    public final boolean showFreemiumAlert;

    public UiState(boolean showFreemiumAlert) {
        this.showFreemiumAlert = showFreemiumAlert;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UiState) {
                UiState that = (UiState) other;
                if (this.showFreemiumAlert == that.showFreemiumAlert) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal states always share a
        // hash.
        return Boolean.hashCode(this.showFreemiumAlert);
    }

    @Override
    public final String toString() {
        return "UiState(showFreemiumAlert=" + this.showFreemiumAlert + ")";
    }
}
