/*
 * Named vm.e_2 keys that the markdown renderers write values under, through b(builder, value), on
 * the g_2 builder before span factories are called.
 */
package app.markdown;

public abstract class MarkdownKeys {

    public static final vm.e_2 listItemType = new vm.e_2("list-item-type");

    public static final vm.e_2 bulletListItemLevel = new vm.e_2("bullet-list-item-level");

    public static final vm.e_2 orderedListItemNumber = new vm.e_2("ordered-list-item-number");

    public static final vm.e_2 headingLevel = new vm.e_2("heading-level");

    public static final vm.e_2 linkDestination = new vm.e_2("link-destination");

    /**
     * Holds a Boolean that is true only when the paragraph's grandparent is an o_2 whose g is
     * true.
     */
    public static final vm.e_2 paragraphInTightList = new vm.e_2("paragraph-is-in-tight-list");

    public static final vm.e_2 codeBlockInfo = new vm.e_2("code-block-info");
}
