/*
 * The two list kinds that NodeRenderDispatcher stores under MarkdownKeys.listItemType for each
 * item.
 */
package app.markdown;

public enum ListType {
    BULLET,
    ORDERED
}
