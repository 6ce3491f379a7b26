/*
 * Outcomes of executing an operation, ranging from success through several kinds of failure;
 * getEntries exposes every constant as a Kotlin EnumEntries list built once from values().
 */
package operations;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OperationResult {
    SUCCESS,
    SUCCESS_STARTING_ONLY,
    FAIL_RETRY,
    FAIL_NORETRY,
    FAIL_UNAUTHORIZED,
    FAIL_CONFLICT,
    FAIL_PAUSE_OPREPO;

    @NotNull
    public static final EnumEntries<OperationResult> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<OperationResult> ENTRIES = EnumEntriesKt.enumEntries(values());
}
