/*
 * Holds one constant list of seven integer error codes, built once when the class is initialized.
 */
package app.subscription;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ErrorCodes {
    /**
     * Seven distinct values in the listed order. The list is raw-typed, so callers see its
     * elements as Object and must treat them as Integer.
     */
    public static final List errorCodes =
            ((List)
                    CollectionsKt.listOf(
                            new Integer[] {
                                Integer.valueOf(1030),
                                Integer.valueOf(1070),
                                Integer.valueOf(1040),
                                Integer.valueOf(1050),
                                Integer.valueOf(1031),
                                Integer.valueOf(1020),
                                Integer.valueOf(1071)
                            }));
}
