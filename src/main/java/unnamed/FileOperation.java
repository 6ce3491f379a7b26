/*
 * Lists three file actions, copy, retry and delete, in ordinal order.
 */
package unnamed;

public enum FileOperation {
    COPY,
    RETRY,
    DELETE
}
