/*
 * Immutable pair of a billing response code and a canceled flag with value semantics: equals
 * compares both fields, and hashCode combines them as 31 times the code's hash plus the boolean's
 * hash. Example: code 0, not canceled, hashes to 0*31+1237 = 1237.
 */
package ai;

public final class BillingResultInfo {
    public final int responseCode;

    public final boolean canceled;

    public BillingResultInfo(int responseCode, boolean canceled) {
        this.responseCode = responseCode;
        this.canceled = canceled;
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof BillingResultInfo))
            return false;
        BillingResultInfo other = (BillingResultInfo) obj;
        if (this.responseCode != other.responseCode)
            return false;
        return this.canceled == other.canceled;
    }

    public final int hashCode() {
        int result = Integer.hashCode(this.responseCode);
        result = result * 31 + Boolean.hashCode(this.canceled);
        return result;
    }

    public final String toString() {
        return "BillingResultInformation(responseCode=" + this.responseCode + ", canceled=" + this.canceled + ')';
    }
}
